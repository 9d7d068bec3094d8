/*
 * Implements CustomerTableDao on a Room database, mapping CustomerTable objects to rows of the
 * CustomerTable table by id and by phone. Each write runs at once on the caller's thread, inside
 * its own transaction that commits only if the statement finishes without throwing. The entity
 * adapters bind object fields, while the shared statements bind method arguments. Each read builds
 * a RoomSQLiteQuery and hands it to __loadList, which wraps it in a Single and turns every cursor
 * row into a CustomerTable through the cursor converter. The fixed statements are reused across
 * calls, so each call must acquire its statement before binding and release it after the
 * transaction ends.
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

import com.velvafen.tzb123.source.database.table.CustomerTable;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerTableDao_Impl implements CustomerTableDao {
  // The one database behind every adapter, statement and query here; every transaction begins and
  // ends on it.
  private final RoomDatabase __db;

  // Writes whole objects through the insert SQL below, binding the fields in column order; both
  // insert methods share it.
  private final EntityInsertionAdapter<CustomerTable> __insertionAdapterOfCustomerTable;

  // Deletes by id alone; the other fields of the object passed in are never read.
  private final EntityDeletionOrUpdateAdapter<CustomerTable> __deletionAdapterOfCustomerTable;

  // Rewrites every column of the row whose id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<CustomerTable> __updateAdapterOfCustomerTable;

  // Each shared statement is compiled on its first acquire and then reused; a call that finds it
  // in use gets a freshly compiled copy instead.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVersionByPhone;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTypeByPhone;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPhone;

  public CustomerTableDao_Impl(RoomDatabase __db) {
    // The adapters and statements only hold their SQL at this point; nothing is compiled until
    // first use.
    this.__db = __db;
    this.__insertionAdapterOfCustomerTable = new EntityInsertionAdapter<CustomerTable>(__db) {
      @Override
      public String createQuery() {
        // A null id gets a new one. OR REPLACE lets a row with a stored id or phone (unique index)
        // take the place of the stored row.
        return "INSERT OR REPLACE INTO `CustomerTable` (`id`,`name`,`phone`,`photoType`,`version`,`time`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerTable value) {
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
        // photoType, version and time have no null branch and are always bound as numbers, unlike
        // id, name and phone.
        stmt.bindLong(4, value.getPhotoType());
        stmt.bindLong(5, value.getVersion());
        stmt.bindLong(6, value.getTime());
      }
    };
    this.__deletionAdapterOfCustomerTable = new EntityDeletionOrUpdateAdapter<CustomerTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CustomerTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerTable value) {
        // A null id binds NULL, and `id = NULL` matches no row, so such an object deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCustomerTable = new EntityDeletionOrUpdateAdapter<CustomerTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a change that breaks a constraint, such as giving a row a phone another row
        // holds, throws, and the caller's transaction rolls back.
        return "UPDATE OR ABORT `CustomerTable` SET `id` = ?,`name` = ?,`phone` = ?,`photoType` = ?,`version` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerTable value) {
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
        stmt.bindLong(4, value.getPhotoType());
        stmt.bindLong(5, value.getVersion());
        stmt.bindLong(6, value.getTime());
        // Position 7 feeds the WHERE clause with the same id written at position 1, so the row
        // keeps its id; a null id matches no row and nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateVersionByPhone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE customertable SET version = ? WHERE phone = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row; the table itself and its indexes stay.
        final String _query = "delete  from customertable";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTypeByPhone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE customertable SET photoType = ? WHERE phone = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPhone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold: for a phone with rows of several photoType values, only the
        // rows of the given type go.
        final String _query = "DELETE FROM customertable WHERE phone = ? AND photoType = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<CustomerTable> list) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any row fails, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row of the list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomerTable.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CustomerTable customerTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomerTable.insert(customerTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CustomerTable customerTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here, so deleting an absent
      // row passes silently.
      __deletionAdapterOfCustomerTable.handle(customerTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CustomerTable customerTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCustomerTable.handle(customerTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVersionByPhone(final int version, final String phone) {
    __db.assertNotSuspendingTransaction();
    // The arguments are bound before the transaction begins; the finally ends the transaction and
    // only then releases the statement, so the statement is freed for reuse even when execution
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVersionByPhone.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, version);
    _argIndex = 2;
    // A null phone binds NULL, which no `phone = ?` comparison matches, so no row changes.
    if (phone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phone);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVersionByPhone.release(_stmt);
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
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
  public void updateTypeByPhone(final String phone, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTypeByPhone.acquire();
    int _argIndex = 1;
    // The SQL sets photoType before its WHERE phone, so type binds at 1 and phone at 2, the
    // reverse of the parameter order.
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    if (phone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phone);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTypeByPhone.release(_stmt);
    }
  }

  @Override
  public void deleteByPhone(final String phone, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPhone.acquire();
    int _argIndex = 1;
    // Here phone comes first in the SQL, so it binds at 1 and type at 2.
    if (phone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phone);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPhone.release(_stmt);
    }
  }

  @Override
  public Single<List<CustomerTable>> loadAllByPhoneFour(final String phone) {
    // phone holds the last digits: rows whose phone ends with it match.
    final String _sql = "SELECT * FROM customertable WHERE phone LIKE '%' || ?";
    // acquire takes a pooled query with room for one argument; the Single built by __loadList
    // gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key turns the whole pattern into NULL, so nothing matches; % or _ inside the key act
    // as LIKE wildcards, e.g. "56_8" also matches "12345698".
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    return __loadList(_statement);
  }

  @Override
  public Single<List<CustomerTable>> loadAllByPhoneType(final int type) {
    final String _sql = "SELECT * FROM customertable WHERE photoType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    return __loadList(_statement);
  }

  @Override
  public Single<List<CustomerTable>> loadDataAll() {
    // Every row; without ORDER BY, SQLite promises no order.
    final String _sql = "SELECT * FROM customertable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __loadList(_statement);
  }

  @Override
  public Single<List<CustomerTable>> loadAllByPhoneOrName(final String phone) {
    // The key is matched as a substring of the phone or of the name; it is bound to both places.
    final String _sql = "SELECT * FROM customertable WHERE phone LIKE '%' || ? || '%' OR name LIKE '%' || ? || '%'";
    // E.g. the key "li" returns rows whose phone or name contains it; SQLite's default LIKE
    // ignores ASCII case, so "Li" in a name matches too.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    _argIndex = 2;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    return __loadList(_statement);
  }

  @Override
  public Single<List<CustomerTable>> loadByPhone(final String phone) {
    // Exact match; with phone unique in this table, the list holds at most one row, and it is
    // empty when none matches.
    final String _sql = "SELECT * FROM customertable WHERE phone = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    return __loadList(_statement);
  }

  /**
   * The query runs on subscription; an empty result is an empty list.
   */
  private Single<List<CustomerTable>> __loadList(final RoomSQLiteQuery _statement) {
    // createSingle runs this callable again on each subscription, on the subscribing thread, and
    // passes anything it throws to onError.
    return RxRoom.createSingle(new Callable<List<CustomerTable>>() {
      @Override
      public List<CustomerTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list to the row count up front.
          final List<CustomerTable> _result = new ArrayList<CustomerTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comVelvafenTzb123SourceDatabaseTableCustomerTable(_cursor));
          }
          return _result;
        } finally {
          // Closed even when a conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when this callable is garbage-collected, so it stays
        // bound and usable for every subscription until then.
        _statement.release();
      }
    });
  }

  private CustomerTable __entityCursorConverter_comVelvafenTzb123SourceDatabaseTableCustomerTable(Cursor cursor) {
    final CustomerTable _entity;
    // Columns are looked up by name; -1 means the column is absent, and its setter is then
    // skipped, leaving whatever the new CustomerTable holds.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfPhone = cursor.getColumnIndex("phone");
    final int _cursorIndexOfPhotoType = cursor.getColumnIndex("photoType");
    final int _cursorIndexOfVersion = cursor.getColumnIndex("version");
    final int _cursorIndexOfTime = cursor.getColumnIndex("time");
    _entity = new CustomerTable();
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      // id is a Long, so a NULL column stays null instead of turning into 0.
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
    if (_cursorIndexOfPhotoType != -1) {
      // Android's cursor reads a NULL column as 0 through getInt and getLong, so photoType,
      // version and time never come back null.
      _entity.setPhotoType(cursor.getInt(_cursorIndexOfPhotoType));
    }
    if (_cursorIndexOfVersion != -1) {
      _entity.setVersion(cursor.getInt(_cursorIndexOfVersion));
    }
    if (_cursorIndexOfTime != -1) {
      _entity.setTime(cursor.getLong(_cursorIndexOfTime));
    }
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No TypeConverter classes are needed, since every field maps directly to a SQLite type.
    return Collections.emptyList();
  }
}
