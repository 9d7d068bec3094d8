/*
 * Implements BlacklistTableDao over a RoomDatabase with prepared SQL. Each write opens a
 * transaction, runs its adapter and marks the transaction successful before ending it, so a
 * failing statement rolls everything back and a list insert is all or nothing. Queries bind their
 * phone argument into a pooled RoomSQLiteQuery. The Single forms wait until subscription to run
 * through RxRoom, while getCountByPhone runs at once. Rows become BlacklistTable objects through
 * one cursor converter that tolerates missing columns.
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

import com.velvafen.tzb123.source.database.table.BlacklistTable;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlacklistTableDao_Impl implements BlacklistTableDao {
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement and binds each entity's five fields into it.
  private final EntityInsertionAdapter<BlacklistTable> __insertionAdapterOfBlacklistTable;

  private final EntityDeletionOrUpdateAdapter<BlacklistTable> __deletionAdapterOfBlacklistTable;

  private final EntityDeletionOrUpdateAdapter<BlacklistTable> __updateAdapterOfBlacklistTable;

  // Reusable compiled statement for clearTable, taken with acquire and handed back with release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public BlacklistTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlacklistTable = new EntityInsertionAdapter<BlacklistTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row with a stored id or phone (unique index) takes the place of that row.
        return "INSERT OR REPLACE INTO `BlacklistTable` (`id`,`name`,`phone`,`remark`,`time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlacklistTable value) {
        // Nullable fields bind SQL NULL, and positions 1 to 5 must follow the column order of the
        // INSERT above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemark());
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTime());
        }
      }
    };
    this.__deletionAdapterOfBlacklistTable = new EntityDeletionOrUpdateAdapter<BlacklistTable>(__db) {
      @Override
      public String createQuery() {
        // A row with a null id binds NULL, and id = NULL matches nothing, so such a row deletes
        // nothing.
        return "DELETE FROM `BlacklistTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlacklistTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBlacklistTable = new EntityDeletionOrUpdateAdapter<BlacklistTable>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: a unique-index conflict, such as taking another row's phone, fails the
        // statement and the surrounding transaction rolls back.
        return "UPDATE OR ABORT `BlacklistTable` SET `id` = ?,`name` = ?,`phone` = ?,`remark` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlacklistTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhone());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemark());
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTime());
        }
        // Position 6 is the WHERE id, bound from the same entity as position 1, so the row keeps
        // its id.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Lowercase blacklisttable names the same table as `BlacklistTable`, since SQLite table
        // names ignore case.
        final String _query = "delete  from blacklisttable";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<BlacklistTable> list) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, endTransaction rolls back, so if any row in the list
    // throws, none of the list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlacklistTable.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final BlacklistTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlacklistTable.insert(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BlacklistTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE; an id that matches no row changes nothing and
      // raises nothing.
      __updateAdapterOfBlacklistTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BlacklistTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBlacklistTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even when the delete throws.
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
  public Single<List<BlacklistTable>> loadData() {
    final String _sql = "SELECT * FROM blacklisttable";
    // Pooled query with zero bind arguments; __loadList takes over releasing it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __loadList(_statement);
  }

  @Override
  public Single<List<BlacklistTable>> loadData(final String phone) {
    // phone is used as the LIKE pattern as given; the caller adds the wildcards.
    final String _sql = "SELECT * FROM blacklisttable WHERE phone LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phone binds NULL, and LIKE NULL matches no row, so the list comes back empty.
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    return __loadList(_statement);
  }

  @Override
  public Single<List<BlacklistTable>> loadBlacklistTableByPhone(final String phone) {
    // Exact equality, so "123" does not match a stored "1234"; loadData with wildcards covers
    // partial matches.
    final String _sql = "SELECT * FROM blacklisttable WHERE phone = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    return __loadList(_statement);
  }

  @Override
  public int getCountByPhone(final String phone) {
    // Runs at once on the calling thread.
    final String _sql = "SELECT COUNT(*) FROM blacklisttable WHERE phone = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row; the else branch only guards a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query after the cursor closes, even when reading fails.
      _statement.release();
    }
  }

  /**
   * The query runs on subscription; an empty result is an empty list.
   */
  private Single<List<BlacklistTable>> __loadList(final RoomSQLiteQuery _statement) {
    // Each subscription runs call() again with the same bound query, so the query is released only
    // in finalize, when the Callable is collected, and not after the first run.
    return RxRoom.createSingle(new Callable<List<BlacklistTable>>() {
      @Override
      public List<BlacklistTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list to the row count up front.
          final List<BlacklistTable> _result = new ArrayList<BlacklistTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comVelvafenTzb123SourceDatabaseTableBlacklistTable(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private BlacklistTable __entityCursorConverter_comVelvafenTzb123SourceDatabaseTableBlacklistTable(Cursor cursor) {
    final BlacklistTable _entity;
    // getColumnIndex gives -1 for a column that is not in the result, and that field then keeps
    // the new entity's default.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfPhone = cursor.getColumnIndex("phone");
    final int _cursorIndexOfRemark = cursor.getColumnIndex("remark");
    final int _cursorIndexOfTime = cursor.getColumnIndex("time");
    _entity = new BlacklistTable();
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      // isNull is checked first so a NULL id stays null instead of becoming whatever getLong
      // yields.
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfPhone != -1) {
      _entity.setPhone(cursor.getString(_cursorIndexOfPhone));
    }
    if (_cursorIndexOfRemark != -1) {
      _entity.setRemark(cursor.getString(_cursorIndexOfRemark));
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
    // No type converters are needed; every column maps to Long or String.
    return Collections.emptyList();
  }
}
