/*
 * Implements the call record DAO on a RoomDatabase. The constructor builds one prepared-statement
 * adapter for each of insert, delete and update, plus a shared DELETE statement. Each write method
 * runs synchronously inside its own transaction on the caller's thread. The three queries bind
 * their arguments when called but only touch the database when the returned Single is subscribed;
 * they map each cursor row to a CallRecordTable and release the pooled statement from the
 * Callable's finalize method.
 */
package com.velvafen.tzb123.source.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvafen.tzb123.source.database.table.CallRecordTable;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CallRecordTableDao_Impl implements CallRecordTableDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CallRecordTable> __insertionAdapterOfCallRecordTable;

  public final EntityDeletionOrUpdateAdapter<CallRecordTable> __deletionAdapterOfCallRecordTable;

  public final EntityDeletionOrUpdateAdapter<CallRecordTable> __updateAdapterOfCallRecordTable;

  public final SharedSQLiteStatement __preparedStmtOfClearTable;

  public CallRecordTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallRecordTable = new EntityInsertionAdapter<CallRecordTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so such a row is inserted without an explicit key. OR
        // REPLACE replaces a clashing existing row instead of failing.
        return "INSERT OR REPLACE INTO `CallRecordTable` (`id`,`phone`,`time`,`number`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallRecordTable value) {
        // Placeholders 1 to 4 follow the column order of the query. Nullable fields are bound as
        // NULL rather than unboxed, since unboxing a null Long or Integer would throw.
        stmt.bindLong(1, value.getId());
        if (value.getPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhone());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTime());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNumber());
        }
      }
    };
    this.__deletionAdapterOfCallRecordTable = new EntityDeletionOrUpdateAdapter<CallRecordTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CallRecordTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallRecordTable value) {
        // Rows are matched by id alone; the other fields of the passed record play no part.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCallRecordTable = new EntityDeletionOrUpdateAdapter<CallRecordTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash fail the statement. A record whose id matches no row
        // changes nothing.
        return "UPDATE OR ABORT `CallRecordTable` SET `id` = ?,`phone` = ?,`time` = ?,`number` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallRecordTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhone());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTime());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNumber());
        }
        // The fifth placeholder is the WHERE key, the same id bound to the first, so the row's id
        // is written back unchanged.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row; the statement is reused through acquire and release in clearTable.
        final String _query = "delete  from callrecordtable";
        return _query;
      }
    };
  }

  @Override
  public void insert(CallRecordTable CallRecordTable) {
    // Throws if a suspending transaction is open on this thread. Otherwise the insert runs in its
    // own transaction and commits only if setTransactionSuccessful is reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallRecordTable.insert(CallRecordTable);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally rolls back when the adapter threw before
      // setTransactionSuccessful, and the exception still propagates.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CallRecordTable callRecordTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCallRecordTable.handle(callRecordTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CallRecordTable callRecordTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which this method does not pass on.
      __updateAdapterOfCallRecordTable.handle(callRecordTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so the shared
    // instance can be handed out again even if the delete throws.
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
  public Single<List<CallRecordTable>> loadAllData() {
    // limit 0, 100 means offset 0 and at most 100 rows; descending id order makes them the highest
    // ids. With ids 1 to 250, for example, the list holds 250 down to 151. An empty table yields
    // an empty list.
    final String _sql = "SELECT * from callrecordtable   order by id desc limit 0, 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle defers the Callable to subscription, and each subscription reruns the query
    // with the same bound statement.
    return RxRoom.createSingle(new Callable<List<CallRecordTable>>() {
      @Override
      public List<CallRecordTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run and throw if a column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          // Sized to the row count so the list does not grow while it is filled.
          final List<CallRecordTable> _result = new ArrayList<CallRecordTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallRecordTable _item;
            _item = new CallRecordTable();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final Long _tmpTime;
            // time and number are nullable wrappers. Reading NULL with getLong or getInt would
            // give 0, so NULL is checked first to keep it distinct.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            _item.setNumber(_tmpNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releases the pooled query statement when the Callable is garbage-collected, not when the
        // Single completes, so resubscribing still finds it bound.
        _statement.release();
      }
    });
  }

  @Override
  public Single<CallRecordTable> loadCallRecordByPhone(String phone) {
    final String _sql = "SELECT * from callrecordtable where phone = ? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null phone binds NULL. Since phone = NULL is never true in SQL, the Single then fails with
    // EmptyResultSetException.
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    return RxRoom.createSingle(new Callable<CallRecordTable>() {
      @Override
      public CallRecordTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final CallRecordTable _result;
          // Only the first row is mapped, which is the highest id among the matches; other rows
          // for the same phone are ignored.
          if(_cursor.moveToFirst()) {
            _result = new CallRecordTable();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            _result.setTime(_tmpTime);
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            _result.setNumber(_tmpNumber);
          } else {
            _result = null;
          }
          if (_result == null) {
            // When no row matches, the subscriber gets an error instead of null, which a Single
            // cannot emit.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CallRecordTable>> loadCallRecordByPhoneP(String phone) {
    // LIKE treats the bound phone as a pattern used exactly as given. A caller wanting partial
    // matches adds % itself, so '138%' returns every phone starting with 138, newest id first.
    // When nothing matches, the Single emits an empty list.
    final String _sql = "SELECT * from callrecordtable where phone like ? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    return RxRoom.createSingle(new Callable<List<CallRecordTable>>() {
      @Override
      public List<CallRecordTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final List<CallRecordTable> _result = new ArrayList<CallRecordTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallRecordTable _item;
            _item = new CallRecordTable();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _item.setPhone(_tmpPhone);
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            final Integer _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            _item.setNumber(_tmpNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
