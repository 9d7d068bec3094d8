/*
 * Stores NoticeTemplateTable rows in SQLite through Room and reads them back as objects. The
 * constructor builds the insert, update and delete adapters and the shared clear statement once.
 * The write methods run them synchronously, each in its own transaction, which a finally block
 * always ends. The two list queries bind their statement and pass it to __loadList, which wraps it
 * in a Single, so the query runs on each subscription. Rows become objects through the cursor
 * converter; loadDataById uses the same converter but queries at once.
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

import com.velvafen.tzb123.source.database.table.NoticeTemplateTable;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method works on the one database given to the constructor; the adapters and shared
 * statements are built once and reused on every call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoticeTemplateTableDao_Impl implements NoticeTemplateTableDao {
  // Each write starts and ends a transaction on this database, and every query runs against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NoticeTemplateTable> __insertionAdapterOfNoticeTemplateTable;

  private final EntityDeletionOrUpdateAdapter<NoticeTemplateTable> __deletionAdapterOfNoticeTemplateTable;

  private final EntityDeletionOrUpdateAdapter<NoticeTemplateTable> __updateAdapterOfNoticeTemplateTable;

  // Compiled once and lent out by acquire, so every use must hand it back with release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public NoticeTemplateTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds all nine columns through __bindAll, which fills the nine placeholders in this column
    // order.
    this.__insertionAdapterOfNoticeTemplateTable = new EntityInsertionAdapter<NoticeTemplateTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row with a stored id takes the place of that row.
        return "INSERT OR REPLACE INTO `NoticeTemplateTable` (`id`,`title`,`company`,`content`,`time`,`utLat`,`utLng`,`utSort`,`utStatus`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeTemplateTable value) {
        __bindAll(stmt, value);
      }
    };
    // Only the id is bound, so any other field of the passed object has no effect on which row is
    // deleted.
    this.__deletionAdapterOfNoticeTemplateTable = new EntityDeletionOrUpdateAdapter<NoticeTemplateTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NoticeTemplateTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeTemplateTable value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such an object deletes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The SET part uses placeholders 1 to 9 and the WHERE part uses 10, so the id is bound twice:
    // once as the new value and once to find the row. OR ABORT makes a constraint failure throw
    // out of update, and the transaction is then rolled back.
    this.__updateAdapterOfNoticeTemplateTable = new EntityDeletionOrUpdateAdapter<NoticeTemplateTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `NoticeTemplateTable` SET `id` = ?,`title` = ?,`company` = ?,`content` = ?,`time` = ?,`utLat` = ?,`utLng` = ?,`utSort` = ?,`utStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeTemplateTable value) {
        __bindAll(stmt, value);
        // Position 10 must stay one past the last column __bindAll fills; adding a column shifts
        // it.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE, so every row goes. SQLite table names ignore case, so this lowercase name
        // reaches NoticeTemplateTable.
        final String _query = "delete  from noticetemplatetable";
        return _query;
      }
    };
  }

  /**
   * Binds the nine columns at positions 1 to 9, in the order of the insert and update SQL.
   */
  private static void __bindAll(SupportSQLiteStatement stmt, NoticeTemplateTable value) {
    // id, title, company, content and time map null to NULL, so an empty field is stored as NULL
    // rather than failing.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getTitle() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTitle());
    }
    if (value.getCompany() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCompany());
    }
    if (value.getContent() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getContent());
    }
    if (value.getTime() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getTime());
    }
    // The last four columns are bound straight from their getters, with no null branch.
    stmt.bindDouble(6, value.getUtLat());
    stmt.bindDouble(7, value.getUtLng());
    stmt.bindLong(8, value.getUtSort());
    stmt.bindLong(9, value.getUtStatus());
  }

  @Override
  public void insert(final List<NoticeTemplateTable> list) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoticeTemplateTable.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NoticeTemplateTable table) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern as the list insert, for a single row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoticeTemplateTable.insert(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NoticeTemplateTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle finds the row by id; the count of changed rows it gives is dropped, so a missing
      // row raises no error here.
      __updateAdapterOfNoticeTemplateTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NoticeTemplateTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id matches; a missing row is not reported.
      __deletionAdapterOfNoticeTemplateTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is returned even when the delete throws.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public Single<List<NoticeTemplateTable>> loadAllData() {
    final String _sql = "SELECT * FROM noticetemplatetable ORDER BY utSort";
    // Takes no arguments. The statement is not released here; __loadList keeps it for every later
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __loadList(_statement);
  }

  @Override
  public Single<List<NoticeTemplateTable>> loadByTitleOrContent(final String content) {
    // The search text is bound twice, once for the title and once for the content.
    final String _sql = "SELECT * FROM noticetemplatetable WHERE title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%' ORDER BY utSort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With a null argument, '%' || NULL || '%' is NULL and LIKE NULL is never true, so the list
    // comes back empty.
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    _argIndex = 2;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    return __loadList(_statement);
  }

  @Override
  public NoticeTemplateTable loadDataById(final long id) {
    // Runs at once on the calling thread; null when no row has the id.
    final String _sql = "SELECT * FROM noticetemplatetable WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final NoticeTemplateTable _result;
      // Only the first row is read; if no row matches, null is returned rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comVelvafenTzb123SourceDatabaseTableNoticeTemplateTable(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released at once because this query has already run, unlike the deferred Single queries.
      _statement.release();
    }
  }

  /**
   * The query runs on subscription; an empty result is an empty list.
   */
  private Single<List<NoticeTemplateTable>> __loadList(final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<List<NoticeTemplateTable>>() {
      @Override
      public List<NoticeTemplateTable> call() throws Exception {
        // Each subscription runs call again on the same bound statement and opens a fresh cursor,
        // which is closed after the rows are read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count so the list does not grow while rows are added.
          final List<NoticeTemplateTable> _result = new ArrayList<NoticeTemplateTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comVelvafenTzb123SourceDatabaseTableNoticeTemplateTable(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must live as long as the Single can be subscribed, so it is returned to the
      // pool only when this Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up each column by name, so it works for any SELECT on this table. A missing column gives
  // index -1, and its field keeps whatever the no-argument constructor set.
  private NoticeTemplateTable __entityCursorConverter_comVelvafenTzb123SourceDatabaseTableNoticeTemplateTable(Cursor cursor) {
    final NoticeTemplateTable _entity;
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
    final int _cursorIndexOfCompany = cursor.getColumnIndex("company");
    final int _cursorIndexOfContent = cursor.getColumnIndex("content");
    final int _cursorIndexOfTime = cursor.getColumnIndex("time");
    final int _cursorIndexOfUtLat = cursor.getColumnIndex("utLat");
    final int _cursorIndexOfUtLng = cursor.getColumnIndex("utLng");
    final int _cursorIndexOfUtSort = cursor.getColumnIndex("utSort");
    final int _cursorIndexOfUtStatus = cursor.getColumnIndex("utStatus");
    _entity = new NoticeTemplateTable();
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      // id and time go through an isNull check so a NULL stays null instead of becoming a number.
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfTitle != -1) {
      _entity.setTitle(cursor.getString(_cursorIndexOfTitle));
    }
    if (_cursorIndexOfCompany != -1) {
      _entity.setCompany(cursor.getString(_cursorIndexOfCompany));
    }
    if (_cursorIndexOfContent != -1) {
      _entity.setContent(cursor.getString(_cursorIndexOfContent));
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
    if (_cursorIndexOfUtLat != -1) {
      // utLat, utLng, utSort and utStatus have no isNull check, so a NULL in these columns does
      // not come back as null.
      _entity.setUtLat(cursor.getDouble(_cursorIndexOfUtLat));
    }
    if (_cursorIndexOfUtLng != -1) {
      _entity.setUtLng(cursor.getDouble(_cursorIndexOfUtLng));
    }
    if (_cursorIndexOfUtSort != -1) {
      _entity.setUtSort(cursor.getInt(_cursorIndexOfUtSort));
    }
    if (_cursorIndexOfUtStatus != -1) {
      _entity.setUtStatus(cursor.getInt(_cursorIndexOfUtStatus));
    }
    return _entity;
  }

  // Empty because no column of this entity needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
