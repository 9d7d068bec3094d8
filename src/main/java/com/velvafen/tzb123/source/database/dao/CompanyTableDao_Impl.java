/*
 * Implements CompanyTableDao directly on Room's runtime classes. The constructor prepares two
 * reusable statements tied to the given database: an insertion adapter that maps CompanyTable
 * fields to six placeholders, and a shared DELETE. insert and clearTable run synchronously on the
 * calling thread, each in its own transaction. loadData builds its query up front but only runs it
 * when the returned Single is subscribed, mapping each cursor row back into a CompanyTable.
 */
package com.velvafen.tzb123.source.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvafen.tzb123.source.database.table.CompanyTable;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CompanyTableDao_Impl implements CompanyTableDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CompanyTable> __insertionAdapterOfCompanyTable;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public CompanyTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanyTable = new EntityInsertionAdapter<CompanyTable>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that violates a constraint instead of failing, so the
        // existing row stays untouched and the rest of the batch still goes in.
        return "INSERT OR IGNORE INTO `CompanyTable` (`id`,`type`,`title`,`initial`,`hot`,`sort`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompanyTable value) {
        // Positions 1 to 6 follow the column list in the query. Nullable object fields are bound
        // as SQL NULL when null, while the int fields type, hot and sort are bound directly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getType());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getInitial() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInitial());
        }
        stmt.bindLong(5, value.getHot());
        stmt.bindLong(6, value.getSort());
      }
    };
    // The compiled DELETE of every row is reused across calls through SharedSQLiteStatement.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete  from companytable";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<CompanyTable> list) {
    __db.assertNotSuspendingTransaction();
    // The whole list shares one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of this call. An empty list simply commits
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompanyTable.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to its pool even when the delete throws.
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
  public Single<List<CompanyTable>> loadData() {
    // SQLite sorts NULL below any text, so rows without an initial come first: initials B, null, A
    // are returned as null, A, B.
    final String _sql = "SELECT * from companytable order by initial";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CompanyTable>>() {
      @Override
      public List<CompanyTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name on every run, so the mapping does not depend on the
          // table's column order; a missing column throws instead of returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
          final int _cursorIndexOfHot = CursorUtil.getColumnIndexOrThrow(_cursor, "hot");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final List<CompanyTable> _result = new ArrayList<CompanyTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CompanyTable _item;
            _item = new CompanyTable();
            final Long _tmpId;
            // The isNull check keeps a NULL id as null rather than whatever getLong returns for
            // NULL.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpInitial;
            if (_cursor.isNull(_cursorIndexOfInitial)) {
              _tmpInitial = null;
            } else {
              _tmpInitial = _cursor.getString(_cursorIndexOfInitial);
            }
            _item.setInitial(_tmpInitial);
            final int _tmpHot;
            _tmpHot = _cursor.getInt(_cursorIndexOfHot);
            _item.setHot(_tmpHot);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item.setSort(_tmpSort);
            _result.add(_item);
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

  // Returns an empty list because no field needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
