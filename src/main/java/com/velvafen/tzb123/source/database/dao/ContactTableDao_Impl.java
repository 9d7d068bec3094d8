/*
 * Implements ContactTableDao over a RoomDatabase. Inserts and updates share one binder for the six
 * columns. Each write runs inside a transaction that rolls back on any failure. The three queries
 * bind their arguments into pooled RoomSQLiteQuery objects, and their Singles run on subscription
 * through RxRoom. Rows map back to ContactTable objects through a cursor converter that skips
 * columns absent from the result and keeps NULL numbers as null.
 */
package com.velvafen.tzb123.source.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvafen.tzb123.source.database.table.ContactTable;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactTableDao_Impl implements ContactTableDao {
  private final RoomDatabase __db;

  // Compiled INSERT OR REPLACE, bound through __bindAll.
  private final EntityInsertionAdapter<ContactTable> __insertionAdapterOfContactTable;

  private final EntityDeletionOrUpdateAdapter<ContactTable> __deletionAdapterOfContactTable;

  private final EntityDeletionOrUpdateAdapter<ContactTable> __updateAdapterOfContactTable;

  // Reused compiled delete for clearTable; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public ContactTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactTable = new EntityInsertionAdapter<ContactTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row with a stored id or phone (unique index) takes the place of that row.
        return "INSERT OR REPLACE INTO `ContactTable` (`id`,`group`,`name`,`remark`,`phone`,`time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactTable value) {
        // Same positions as the INSERT column list, so one binder serves both statements.
        __bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfContactTable = new EntityDeletionOrUpdateAdapter<ContactTable>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, which equals no row, so nothing is deleted.
        return "DELETE FROM `ContactTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfContactTable = new EntityDeletionOrUpdateAdapter<ContactTable>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: a unique conflict, such as taking another row's phone, fails the
        // statement and rolls back the transaction. `group` is quoted because GROUP is an SQL
        // keyword.
        return "UPDATE OR ABORT `ContactTable` SET `id` = ?,`group` = ?,`name` = ?,`remark` = ?,`phone` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactTable value) {
        // Positions 1 to 6 fill SET in the shared order, and 7 is the WHERE id, bound from the
        // same id again, so the row's id is left as it was.
        __bindAll(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // contacttable names the same table as `ContactTable`, since SQLite ignores case in table
        // names.
        final String _query = "delete  from contacttable";
        return _query;
      }
    };
  }

  /**
   * Binds the six columns at positions 1 to 6, in the order of the insert and update SQL.
   */
  private static void __bindAll(SupportSQLiteStatement stmt, ContactTable value) {
    // Positions must match the column order of both the INSERT and the UPDATE SQL; a new column
    // means changing both statements and this binder.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getGroup() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindLong(2, value.getGroup());
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.getRemark() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getRemark());
    }
    if (value.getPhone() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getPhone());
    }
    if (value.getTime() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getTime());
    }
  }

  @Override
  public void insert(final List<ContactTable> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any list item fails, endTransaction runs without the success flag and the whole batch
      // is rolled back.
      __insertionAdapterOfContactTable.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ContactTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactTable.insert(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ContactTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that matches no row updates nothing and raises no error.
      __updateAdapterOfContactTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ContactTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContactTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Released in finally after the transaction ends, so the shared statement goes back even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public Single<List<ContactTable>> loadDataByPhone(final String phone) {
    final String _sql = "SELECT * FROM contacttable WHERE phone = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phone binds NULL, and phone = NULL matches nothing.
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    return __loadList(_statement);
  }

  @Override
  public Single<List<ContactTable>> loadAllData(final String key) {
    // key is the LIKE pattern as given (the caller adds the wildcards), bound for phone and name.
    final String _sql = "SELECT * FROM contacttable WHERE phone LIKE ? OR name LIKE ?";
    // Two bind slots, one for each LIKE, both filled from key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null key binds NULL to both slots, so no row matches.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return __loadList(_statement);
  }

  @Override
  public Single<List<ContactTable>> loadData(final int group, final String key) {
    // The parentheses keep the group filter on both LIKE tests; without them AND binds tighter,
    // and a name match from any group would be returned.
    final String _sql = "SELECT * FROM contacttable WHERE `group` = ? AND (phone LIKE ? OR name LIKE ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // group is a primitive int, so this slot is never NULL.
    _statement.bindLong(_argIndex, group);
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return __loadList(_statement);
  }

  /**
   * The query runs on subscription; an empty result is an empty list.
   */
  private Single<List<ContactTable>> __loadList(final RoomSQLiteQuery _statement) {
    // Each subscription reruns call() on the same bound query, which is released only in finalize
    // when the Callable is collected.
    return RxRoom.createSingle(new Callable<List<ContactTable>>() {
      @Override
      public List<ContactTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the cursor's row count before it is filled.
          final List<ContactTable> _result = new ArrayList<ContactTable>(_cursor.getCount());
          // moveToNext starts before the first row and visits each row once; an empty cursor
          // leaves the list empty.
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comVelvafenTzb123SourceDatabaseTableContactTable(_cursor));
          }
          return _result;
        } finally {
          // The cursor closes on every path, while the query stays open for later subscriptions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private ContactTable __entityCursorConverter_comVelvafenTzb123SourceDatabaseTableContactTable(Cursor cursor) {
    final ContactTable _entity;
    // -1 from getColumnIndex means the column is absent, and the field keeps its default.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfGroup = cursor.getColumnIndex("group");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfRemark = cursor.getColumnIndex("remark");
    final int _cursorIndexOfPhone = cursor.getColumnIndex("phone");
    final int _cursorIndexOfTime = cursor.getColumnIndex("time");
    _entity = new ContactTable();
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfGroup != -1) {
      final Integer _tmpGroup;
      // Checked before reading so a NULL group stays null instead of becoming a number.
      if (cursor.isNull(_cursorIndexOfGroup)) {
        _tmpGroup = null;
      } else {
        _tmpGroup = cursor.getInt(_cursorIndexOfGroup);
      }
      _entity.setGroup(_tmpGroup);
    }
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfRemark != -1) {
      _entity.setRemark(cursor.getString(_cursorIndexOfRemark));
    }
    if (_cursorIndexOfPhone != -1) {
      _entity.setPhone(cursor.getString(_cursorIndexOfPhone));
    }
    if (_cursorIndexOfTime != -1) {
      final Long _tmpTime;
      if (cursor.isNull(_cursorIndexOfTime)) {
        _tmpTime = null;
      } else {
        _tmpTime = cursor.getLong(_cursorIndexOfTime);
      }
      _entity.setTime(_tmpTime);
    }
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed; the columns map to Long, Integer and String.
    return Collections.emptyList();
  }
}
