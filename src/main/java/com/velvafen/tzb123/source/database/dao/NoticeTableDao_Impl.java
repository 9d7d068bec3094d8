/*
 * Implements NoticeTableDao on a Room database over the NoticeTable table, whose rows carry a
 * phone, p1, p2, p_id, a time, a num and a remake. Each write runs at once on the caller's thread
 * inside its own transaction, either through entity adapters that share __bindAll for column
 * binding or through reusable shared statements. Each read wraps a bound RoomSQLiteQuery in a
 * Single. loadCustomerNoticeByPid adds a second, batched query that finds the CustomerTable row
 * for every phone of a p_id and pairs it with each notice. All cursor rows become NoticeTable
 * objects through one converter.
 */
package com.velvafen.tzb123.source.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvafen.tzb123.source.database.table.CustomerNoticeRelation;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.source.database.table.NoticeTable;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoticeTableDao_Impl implements NoticeTableDao {
  // Every adapter, statement and query here runs on this database; loadCustomerNoticeByPid also
  // reads CustomerTable through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NoticeTable> __insertionAdapterOfNoticeTable;

  // Deletes by id only; delete(tables) runs it once for each object.
  private final EntityDeletionOrUpdateAdapter<NoticeTable> __deletionAdapterOfNoticeTable;

  private final EntityDeletionOrUpdateAdapter<NoticeTable> __updateAdapterOfNoticeTable;

  // Each shared statement is compiled on its first acquire and then reused; a call that finds it
  // in use gets a freshly compiled copy.
  private final SharedSQLiteStatement __preparedStmtOfDelDataById;

  private final SharedSQLiteStatement __preparedStmtOfDelDataByPid;

  private final SharedSQLiteStatement __preparedStmtOfDelDataByPhoneAndP1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateNumByPhone;

  // Holds the same SQL as the num-by-phone statement, but its method binds a nullable Long, so a
  // null num writes NULL.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRepeatNum;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NoticeTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoticeTable = new EntityInsertionAdapter<NoticeTable>(__db) {
      @Override
      public String createQuery() {
        // A null id gets a new one. OR REPLACE: a row with a stored id, or with the phone and p2
        // of a stored row (unique index), takes the place of that row.
        return "INSERT OR REPLACE INTO `NoticeTable` (`id`,`phone`,`p1`,`p2`,`p_id`,`time`,`num`,`remake`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeTable value) {
        __bindAll(stmt, value);
      }
    };
    this.__deletionAdapterOfNoticeTable = new EntityDeletionOrUpdateAdapter<NoticeTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `NoticeTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeTable value) {
        // A null id binds NULL; `id = NULL` matches nothing, so such an object deletes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfNoticeTable = new EntityDeletionOrUpdateAdapter<NoticeTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: an update that gives a row the phone and p2 of another row breaks the unique
        // index and throws, rolling back the caller's transaction.
        return "UPDATE OR ABORT `NoticeTable` SET `id` = ?,`phone` = ?,`p1` = ?,`p2` = ?,`p_id` = ?,`time` = ?,`num` = ?,`remake` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoticeTable value) {
        __bindAll(stmt, value);
        // Position 9 is the WHERE id and holds the same value as position 1, so rows keep their
        // ids; an object with a null id updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelDataById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM noticetable WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelDataByPid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM noticetable WHERE p_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelDataByPhoneAndP1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both phone and p1 must match; the phone's rows with another p1 stay.
        final String _query = "DELETE FROM noticetable WHERE phone = ? AND p1 = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNumByPhone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE noticetable SET num = ? WHERE phone = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRepeatNum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE noticetable SET num = ? WHERE phone = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties this table only; CustomerTable is untouched.
        final String _query = "DELETE FROM noticetable";
        return _query;
      }
    };
  }

  /**
   * Binds the eight columns at positions 1 to 8, in the order of the insert and update SQL.
   */
  private static void __bindAll(SupportSQLiteStatement stmt, NoticeTable value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindLong(1, value.getId());
    }
    if (value.getPhone() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getPhone());
    }
    if (value.getP1() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getP1());
    }
    if (value.getP2() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getP2());
    }
    if (value.getPid() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getPid());
    }
    if (value.getTime() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getTime());
    }
    // num has no null branch and is always bound as a number; every other column may be NULL.
    stmt.bindLong(7, value.getNum());
    if (value.getRemake() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getRemake());
    }
  }

  @Override
  public void insert(final List<NoticeTable> list) {
    __db.assertNotSuspendingTransaction();
    // The whole list shares one transaction, so one failing row undoes every insert of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoticeTable.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final NoticeTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoticeTable.insert(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<NoticeTable> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element inside this transaction; the count of
      // changed rows is discarded, so objects that match no row pass silently.
      __updateAdapterOfNoticeTable.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NoticeTable... tables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Works like the list form; an empty array commits a transaction that changes nothing.
      __updateAdapterOfNoticeTable.handleMultiple(tables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NoticeTable... tables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object removes at most the row with its own id; all the deletes commit together.
      __deletionAdapterOfNoticeTable.handleMultiple(tables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delDataById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelDataById.acquire();
    int _argIndex = 1;
    // An id that no row has deletes nothing and raises no error.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelDataById.release(_stmt);
    }
  }

  @Override
  public void delDataByPid(final long pid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelDataByPid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelDataByPid.release(_stmt);
    }
  }

  @Override
  public void delDataByPhoneAndP1(final String phone, final String p1) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelDataByPhoneAndP1.acquire();
    // The binding order follows the SQL, phone at 1 and p1 at 2; a null for either binds NULL and
    // matches no row.
    int _argIndex = 1;
    if (phone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, phone);
    }
    _argIndex = 2;
    if (p1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, p1);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelDataByPhoneAndP1.release(_stmt);
    }
  }

  @Override
  public void updateNumByPhone(final String phone, final int num) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNumByPhone.acquire();
    // num is the SET value and comes first in the SQL, so it binds at 1 although it is the second
    // parameter.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, num);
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
      __preparedStmtOfUpdateNumByPhone.release(_stmt);
    }
  }

  @Override
  public void updateRepeatNum(final Long num, final String phone) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRepeatNum.acquire();
    int _argIndex = 1;
    // A null num binds NULL, so every row of the phone gets NULL in num; reading such a row back
    // through the converter's getInt gives 0.
    if (num == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, num);
    }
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
      __preparedStmtOfUpdateRepeatNum.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<NoticeTable>> loadData() {
    // Without a LIMIT, the whole table is loaded into the list.
    final String _sql = "SELECT * FROM noticetable ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __loadList(_statement);
  }

  @Override
  public Single<List<NoticeTable>> loadDataByPid(final long pid) {
    final String _sql = "SELECT * FROM noticetable WHERE p_id = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    return __loadList(_statement);
  }

  @Override
  public Single<List<NoticeTable>> loadDataByPhone(final String phone, final long pid) {
    // Both phone and p_id must match; a null phone returns an empty list.
    final String _sql = "SELECT * FROM noticetable WHERE phone = ? AND p_id = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (phone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phone);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, pid);
    return __loadList(_statement);
  }

  @Override
  public Single<List<NoticeTable>> loadDataByPhone(final String phone) {
    // The phone's rows across every p_id.
    final String _sql = "SELECT * FROM noticetable WHERE phone = ? ORDER BY id DESC";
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
  public Single<NoticeTable> loadDataById(final long id) {
    final String _sql = "SELECT * FROM noticetable WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<NoticeTable>() {
      @Override
      public NoticeTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final NoticeTable _result;
          // moveToFirst takes only the first row; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comVelvafenTzb123SourceDatabaseTableNoticeTable(_cursor);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row is an error.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public Single<List<CustomerNoticeRelation>> loadCustomerNoticeByPid(final long pid) {
    // Same rows and order as loadDataByPid; the customers are joined in code, not in SQL.
    final String _sql = "SELECT * FROM noticetable WHERE p_id = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    return RxRoom.createSingle(new Callable<List<CustomerNoticeRelation>>() {
      @Override
      public List<CustomerNoticeRelation> call() throws Exception {
        // The notice rows and their customers are read in one transaction, so both see the same
        // state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow fails the Single when the result has no phone column, since
            // the join depends on it.
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            // First pass: collect the phones; the customers of all of them are fetched at once.
            final ArrayMap<String, CustomerTable> _collectionCustomerTable = new ArrayMap<String, CustomerTable>();
            while (_cursor.moveToNext()) {
              // Rows with a NULL phone are skipped here and later get a null customer; a repeated
              // phone collapses into one map key, so each phone is looked up once.
              if (!_cursor.isNull(_cursorIndexOfPhone)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfPhone);
                _collectionCustomerTable.put(_tmpKey, null);
              }
            }
            // Rewinds to before the first row so that the second loop starts again at row 0.
            _cursor.moveToPosition(-1);
            // Puts each phone's customer into its key's value, or leaves the value null when
            // CustomerTable has no row for that phone.
            __fetchRelationshipCustomerTableAscomVelvafenTzb123SourceDatabaseTableCustomerTable(_collectionCustomerTable);
            final List<CustomerNoticeRelation> _result = new ArrayList<CustomerNoticeRelation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CustomerNoticeRelation _item = new CustomerNoticeRelation();
              // Each relation holds one notice row, converted by the shared converter, and at most
              // one customer.
              _item.setNoticeList(__entityCursorConverter_comVelvafenTzb123SourceDatabaseTableNoticeTable(_cursor));
              CustomerTable _tmpCustomerTable = null;
              if (!_cursor.isNull(_cursorIndexOfPhone)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfPhone);
                // E.g. two notices with the same phone share the one CustomerTable object held in
                // the map.
                _tmpCustomerTable = _collectionCustomerTable.get(_tmpKey_1);
              }
              _item.setCustomerTable(_tmpCustomerTable);
              _result.add(_item);
            }
            // Reached only after both passes; an exception before this line ends the transaction
            // without marking it successful.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * Fills each phone key of the map with the CustomerTable row of that phone (left null when there
   * is none). More keys than SQLite takes as parameters are fetched in chunks.
   */
  private void __fetchRelationshipCustomerTableAscomVelvafenTzb123SourceDatabaseTableCustomerTable(final ArrayMap<String, CustomerTable> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no phones to look up, no query runs and the map stays as it is.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps the bound parameters of one statement, e.g. 2 × MAX_BIND_PARAMETER_CNT + 3 keys
    // run as two full chunks and one of 3, each through the single-query path of a recursive call.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, CustomerTable> _tmpInnerMap = new ArrayMap<String, CustomerTable>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // keyAt walks the map by position, so every key lands in exactly one chunk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCustomerTableAscomVelvafenTzb123SourceDatabaseTableCustomerTable(_tmpInnerMap);
          // Copies the chunk's found customers back onto the same keys of the full map.
          _map.putAll((Map<String, CustomerTable>) _tmpInnerMap);
          // Each chunk gets a fresh map; the filled one is left as it is.
          _tmpInnerMap = new ArrayMap<String, CustomerTable>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The last, partial chunk; skipped when the key count is an exact multiple of the cap.
      if(_tmpIndex > 0) {
        __fetchRelationshipCustomerTableAscomVelvafenTzb123SourceDatabaseTableCustomerTable(_tmpInnerMap);
        _map.putAll((Map<String, CustomerTable>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`phone`,`photoType`,`version`,`time` FROM `CustomerTable` WHERE `phone` IN (");
    final int _inputSize = __mapKeySet.size();
    // appendPlaceholders adds one comma-separated ? per key, e.g. 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the IN list, so the argument count is just the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in the key set's iteration order; IN ignores order, so the same rows match either
    // way.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "phone");
      // Without a phone column no row can be matched to a key; the finally still closes the cursor
      // and releases the query.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndex(_cursor, "photoType");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndex(_cursor, "version");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Only phones that were asked for are stored; with phone unique in CustomerTable each
          // key gets at most one customer, and a later row for the same phone would overwrite an
          // earlier one.
          if (_map.containsKey(_tmpKey)) {
            final CustomerTable _item_1 = new CustomerTable();
            _item_1.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
            // The other columns are read without a -1 check, which holds only because the SELECT
            // above lists all six.
            _item_1.setName(_cursor.getString(_cursorIndexOfName));
            // The phone comes from the key column already read.
            _item_1.setPhone(_tmpKey);
            _item_1.setPhotoType(_cursor.getInt(_cursorIndexOfPhotoType));
            _item_1.setVersion(_cursor.getInt(_cursorIndexOfVersion));
            _item_1.setTime(_cursor.getLong(_cursorIndexOfTime));
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
      // This query runs at once rather than on subscription, so it is released right here instead
      // of on finalize.
      _stmt.release();
    }
  }

  /**
   * The query runs on subscription; an empty result is an empty list.
   */
  private Single<List<NoticeTable>> __loadList(final RoomSQLiteQuery _statement) {
    // Reruns the query on each subscription, on the subscribing thread.
    return RxRoom.createSingle(new Callable<List<NoticeTable>>() {
      @Override
      public List<NoticeTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<NoticeTable> _result = new ArrayList<NoticeTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comVelvafenTzb123SourceDatabaseTableNoticeTable(_cursor));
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

  private NoticeTable __entityCursorConverter_comVelvafenTzb123SourceDatabaseTableNoticeTable(Cursor cursor) {
    final NoticeTable _entity;
    // Absent columns give -1, and their setters are then skipped.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfPhone = cursor.getColumnIndex("phone");
    final int _cursorIndexOfP1 = cursor.getColumnIndex("p1");
    final int _cursorIndexOfP2 = cursor.getColumnIndex("p2");
    final int _cursorIndexOfPid = cursor.getColumnIndex("p_id");
    final int _cursorIndexOfTime = cursor.getColumnIndex("time");
    final int _cursorIndexOfNum = cursor.getColumnIndex("num");
    final int _cursorIndexOfRemake = cursor.getColumnIndex("remake");
    _entity = new NoticeTable();
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      // id, p_id and time are Longs and keep NULL as null; num is read with getInt, so a NULL num
      // becomes 0.
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfPhone != -1) {
      _entity.setPhone(cursor.getString(_cursorIndexOfPhone));
    }
    if (_cursorIndexOfP1 != -1) {
      _entity.setP1(cursor.getString(_cursorIndexOfP1));
    }
    if (_cursorIndexOfP2 != -1) {
      _entity.setP2(cursor.getString(_cursorIndexOfP2));
    }
    if (_cursorIndexOfPid != -1) {
      final Long _tmpPid;
      if (cursor.isNull(_cursorIndexOfPid)) {
        _tmpPid = null;
      } else {
        _tmpPid = cursor.getLong(_cursorIndexOfPid);
      }
      _entity.setPid(_tmpPid);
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
    if (_cursorIndexOfNum != -1) {
      _entity.setNum(cursor.getInt(_cursorIndexOfNum));
    }
    if (_cursorIndexOfRemake != -1) {
      _entity.setRemake(cursor.getString(_cursorIndexOfRemake));
    }
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No TypeConverter is needed, since every field is a plain SQLite type.
    return Collections.emptyList();
  }
}
