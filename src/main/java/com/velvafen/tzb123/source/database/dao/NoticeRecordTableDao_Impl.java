/*
 * Implements NoticeRecordTableDao on a Room database: records holding a phone and a time are
 * inserted or updated at once on the caller's thread, each call in its own transaction, and read
 * back through Singles built by __loadList. When a phone is inserted again with id 0, its old
 * record is replaced by a row with a fresh, larger id, so loadAllData, which sorts by id, lists it
 * first. Reads turn each cursor row into a NoticeRecordTable through the cursor converter.
 */
package com.velvafen.tzb123.source.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvafen.tzb123.source.database.table.NoticeRecordTable;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoticeRecordTableDao_Impl implements NoticeRecordTableDao {
  private final RoomDatabase __db;

  // Binds id, phone and time in that order and serves both insert methods.
  private final EntityInsertionAdapter<NoticeRecordTable> __insertionAdapterOfNoticeRecordTable;

  private final EntityDeletionOrUpdateAdapter<NoticeRecordTable> __updateAdapterOfNoticeRecordTable;

  public NoticeRecordTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoticeRecordTable = new EntityInsertionAdapter<NoticeRecordTable>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL and gets a new id. OR REPLACE: a phone already stored
        // (unique index) loses its old row to the new one, so the record carries the new time.
        return "INSERT OR REPLACE INTO `NoticeRecordTable` (`id`,`phone`,`time`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeRecordTable value) {
        // getId is bound without a null check, unlike phone and time; the nullif in the SQL is
        // what turns 0 into NULL.
        stmt.bindLong(1, value.getId());
        if (value.getPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhone());
        }
        // A null time is stored as NULL and comes back as null through the converter.
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTime());
        }
      }
    };
    this.__updateAdapterOfNoticeRecordTable = new EntityDeletionOrUpdateAdapter<NoticeRecordTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: moving a record onto a phone another record holds breaks the unique index and
        // throws, rolling back the transaction.
        return "UPDATE OR ABORT `NoticeRecordTable` SET `id` = ?,`phone` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeRecordTable value) {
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
        // Positions 1 and 4 carry the same id, so the id never changes; since insert never stores
        // id 0, an object still holding 0 matches no row and the update does nothing.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final NoticeRecordTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoticeRecordTable.insert(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<NoticeRecordTable> list) {
    __db.assertNotSuspendingTransaction();
    // All rows of the list commit together or not at all; one failing row rolls back the whole
    // list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoticeRecordTable.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NoticeRecordTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's count of changed rows is dropped, so an update that matches nothing passes
      // silently.
      __updateAdapterOfNoticeRecordTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<NoticeRecordTable>> loadAllData() {
    // Highest ids (latest records) first, at most 100 rows.
    final String _sql = "SELECT * FROM noticerecordtable ORDER BY id DESC LIMIT 0, 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __loadList(_statement);
  }

  @Override
  public Single<List<NoticeRecordTable>> loadNoticeRecordByPhone(final String phone) {
    // With phone unique in this table, the list holds at most one record; a null phone binds NULL
    // and matches none.
    final String _sql = "SELECT * FROM noticerecordtable WHERE phone = ?";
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
  private Single<List<NoticeRecordTable>> __loadList(final RoomSQLiteQuery _statement) {
    // Reruns the query on each subscription; anything call throws reaches the subscriber through
    // onError.
    return RxRoom.createSingle(new Callable<List<NoticeRecordTable>>() {
      @Override
      public List<NoticeRecordTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<NoticeRecordTable> _result = new ArrayList<NoticeRecordTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comVelvafenTzb123SourceDatabaseTableNoticeRecordTable(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when this callable is garbage-collected, so every
        // subscription until then reuses its binding.
        _statement.release();
      }
    });
  }

  private NoticeRecordTable __entityCursorConverter_comVelvafenTzb123SourceDatabaseTableNoticeRecordTable(Cursor cursor) {
    final NoticeRecordTable _entity;
    // Absent columns give -1 and their setters are skipped, keeping the new entity's values.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfPhone = cursor.getColumnIndex("phone");
    final int _cursorIndexOfTime = cursor.getColumnIndex("time");
    _entity = new NoticeRecordTable();
    if (_cursorIndexOfId != -1) {
      // id is read as a primitive long, so a NULL column would come back as 0.
      _entity.setId(cursor.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfPhone != -1) {
      _entity.setPhone(cursor.getString(_cursorIndexOfPhone));
    }
    if (_cursorIndexOfTime != -1) {
      final Long _tmpTime;
      // time keeps a NULL column as null rather than 0.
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
    return Collections.emptyList();
  }
}
