/*
 * Stores PrestoreGroupTable rows and reads them back as PrestoreGroupNoticeRelation objects. Each
 * object holds a group, the NoticeTable rows whose p_id is the group id, and the
 * NoticeTemplateTable row whose id is the group's template. Writes run synchronously, each in its
 * own transaction. Every read goes through __queryRelations, which reads the group rows and then
 * has the two fetch methods load the related rows in batched IN queries, all in one transaction.
 * Reads given as a Single keep their bound statement until the Callable is collected, because each
 * subscription runs the same statement again.
 */
package com.velvafen.tzb123.source.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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

import com.velvafen.tzb123.source.database.table.NoticeTable;
import com.velvafen.tzb123.source.database.table.NoticeTemplateTable;
import com.velvafen.tzb123.source.database.table.PrestoreGroupNoticeRelation;
import com.velvafen.tzb123.source.database.table.PrestoreGroupTable;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every read here joins three tables by hand: groups from this table, notices by p_id and
 * templates by id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrestoreGroupTableDao_Impl implements PrestoreGroupTableDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PrestoreGroupTable> __insertionAdapterOfPrestoreGroupTable;

  private final EntityDeletionOrUpdateAdapter<PrestoreGroupTable> __deletionAdapterOfPrestoreGroupTable;

  private final EntityDeletionOrUpdateAdapter<PrestoreGroupTable> __updateAdapterOfPrestoreGroupTable;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // A shared statement for updateTime, compiled once and handed out by acquire and back by
  // release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  public PrestoreGroupTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Fills the six placeholders through __bindAll, in the same column order.
    this.__insertionAdapterOfPrestoreGroupTable = new EntityInsertionAdapter<PrestoreGroupTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row with a stored id takes the place of that row.
        return "INSERT OR REPLACE INTO `PrestoreGroupTable` (`id`,`title`,`template`,`sort`,`time`,`sendtype`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrestoreGroupTable value) {
        __bindAll(stmt, value);
      }
    };
    // Only the id is bound; a null id binds NULL, which matches no row.
    this.__deletionAdapterOfPrestoreGroupTable = new EntityDeletionOrUpdateAdapter<PrestoreGroupTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PrestoreGroupTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrestoreGroupTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Columns take placeholders 1 to 6 and the WHERE id takes 7, so the id is bound twice. OR
    // ABORT makes a constraint failure throw out of update and roll back.
    this.__updateAdapterOfPrestoreGroupTable = new EntityDeletionOrUpdateAdapter<PrestoreGroupTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PrestoreGroupTable` SET `id` = ?,`title` = ?,`template` = ?,`sort` = ?,`time` = ?,`sendtype` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrestoreGroupTable value) {
        __bindAll(stmt, value);
        // Position 7 must stay one past the last column __bindAll fills.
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
        // No WHERE, so every group row is removed; the lowercase name still reaches
        // PrestoreGroupTable because SQLite table names ignore case.
        final String _query = "delete  from prestoregrouptable";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only these four columns change; id and sort stay as stored. The placeholder order
        // differs from the parameter order of updateTime, so that method binds by position.
        final String _query = "UPDATE prestoregrouptable SET time = ?, sendtype = ?, template = ?, title = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Binds the six columns at positions 1 to 6, in the order of the insert and update SQL.
   */
  private static void __bindAll(SupportSQLiteStatement stmt, PrestoreGroupTable value) {
    // id, title, template and sort map null to NULL.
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
    if (value.getTemplate() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getTemplate());
    }
    if (value.getSort() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getSort());
    }
    // time and sendtype are bound straight from their getters, with no null branch.
    stmt.bindLong(5, value.getTime());
    stmt.bindLong(6, value.getSendtype());
  }

  @Override
  public void insert(final List<PrestoreGroupTable> list) {
    // All rows of the list are written in one transaction, so a failure on any row rolls back the
    // whole list.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrestoreGroupTable.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PrestoreGroupTable table) {
    // The same transaction pattern, for a single row.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrestoreGroupTable.insert(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PrestoreGroupTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is dropped, so an id with no stored row passes silently.
      __updateAdapterOfPrestoreGroupTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PrestoreGroupTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id only; the notice rows whose p_id is that id are not touched by this
      // statement.
      __deletionAdapterOfPrestoreGroupTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before and released after the transaction, with release in finally so an exception
    // still returns it.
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
  public void updateTime(final long time, final long id, final int sendtype, final long templateId,
      final String title) {
    __db.assertNotSuspendingTransaction();
    // Parameters go to placeholders by position, not in the order they are passed: updateTime(t,
    // 7, 2, 3, "x") binds 1=t, 2=2, 3=3, 4="x", 5=7, so group 7 gets sendtype 2 and template 3.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sendtype);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, templateId);
    _argIndex = 4;
    // A null title is stored as NULL.
    if (title == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, title);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The count of changed rows is not checked, so an unknown id changes nothing and raises no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTime.release(_stmt);
    }
  }

  @Override
  public Single<List<PrestoreGroupNoticeRelation>> loadAllData() {
    final String _sql = "SELECT * FROM prestoregrouptable ORDER BY sort";
    // No arguments. The statement stays with the Single so that later subscriptions can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __loadList(_statement);
  }

  @Override
  public Single<List<PrestoreGroupNoticeRelation>> loadByTitleOrContent(final String content) {
    // The search text is bound twice: for the group title and for the content of the templates.
    final String _sql = "SELECT * FROM prestoregrouptable WHERE title LIKE '%' || ? || '%' OR template IN (SELECT id FROM noticetemplatetable WHERE content LIKE '%' || ? || '%') ORDER BY sort";
    // With content "abc", a group matches if its title contains "abc", or if its template column
    // holds the id of a template whose content contains "abc". Template titles are not searched.
    // SQLite LIKE ignores ASCII case, and % or _ in the text act as wildcards. A null text matches
    // nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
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
  public Single<PrestoreGroupNoticeRelation> loadDataById(final long id) {
    final String _sql = "SELECT * FROM prestoregrouptable WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound now; the query itself runs only when the Single is subscribed.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<PrestoreGroupNoticeRelation>() {
      @Override
      public PrestoreGroupNoticeRelation call() throws Exception {
        // Uses the same relation-loading path as the list queries, so the group comes with its
        // notices and template filled in.
        final List<PrestoreGroupNoticeRelation> _list = __queryRelations(_statement);
        // A Single cannot emit null, so a missing group is an error.
        if (_list.isEmpty()) {
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
        // Only the first relation is emitted.
        return _list.get(0);
      }

      // Released when the Callable is collected, so that resubscribing can still use the bound
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The query runs on subscription; an empty result is an empty list.
   */
  private Single<List<PrestoreGroupNoticeRelation>> __loadList(final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<List<PrestoreGroupNoticeRelation>>() {
      @Override
      public List<PrestoreGroupNoticeRelation> call() throws Exception {
        // Every subscription queries again and builds fresh relation objects.
        return __queryRelations(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs a query over PrestoreGroupTable and gives each group with its notice rows and template,
   * all read in one transaction.
   */
  private List<PrestoreGroupNoticeRelation> __queryRelations(final RoomSQLiteQuery _statement) {
    // The group rows and the related notices and templates are read in one transaction, so all
    // three come from the same state of the tables.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Unlike the fetch methods, a missing column here fails at once instead of being skipped.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final int _cursorIndexOfSendtype = CursorUtil.getColumnIndexOrThrow(_cursor, "sendtype");
        // First pass: collect the group ids and template ids; the notice rows and templates are
        // then fetched for all groups at once.
        final LongSparseArray<ArrayList<NoticeTable>> _collectionNoticeList = new LongSparseArray<ArrayList<NoticeTable>>();
        final LongSparseArray<NoticeTemplateTable> _collectionTemplate = new LongSparseArray<NoticeTemplateTable>();
        while (_cursor.moveToNext()) {
          // A group with a null id gets no key, so no notices are looked up for it.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<NoticeTable> _tmpNoticeListCollection = _collectionNoticeList.get(_tmpKey);
            if (_tmpNoticeListCollection == null) {
              _tmpNoticeListCollection = new ArrayList<NoticeTable>();
              _collectionNoticeList.put(_tmpKey, _tmpNoticeListCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfTemplate)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfTemplate);
            // null marks a template id still to be fetched. Duplicates collapse into one key:
            // three groups with template 5 give one key 5 and one row to look up.
            _collectionTemplate.put(_tmpKey_1, null);
          }
        }
        // Rewinds to before the first row so the second loop starts again at row 0.
        _cursor.moveToPosition(-1);
        // Both fetches must finish before the second pass, which only reads the filled maps.
        __fetchRelationshipNoticeTableAscomVelvafenTzb123SourceDatabaseTableNoticeTable(_collectionNoticeList);
        __fetchRelationshipNoticeTemplateTableAscomVelvafenTzb123SourceDatabaseTableNoticeTemplateTable(_collectionTemplate);
        // One relation per group row, in the order of the query.
        final List<PrestoreGroupNoticeRelation> _result = new ArrayList<PrestoreGroupNoticeRelation>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final PrestoreGroupTable _tmpGroupTable = new PrestoreGroupTable();
          final Long _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getLong(_cursorIndexOfId);
          }
          _tmpGroupTable.setId(_tmpId);
          _tmpGroupTable.setTitle(_cursor.getString(_cursorIndexOfTitle));
          final Long _tmpTemplate;
          if (_cursor.isNull(_cursorIndexOfTemplate)) {
            _tmpTemplate = null;
          } else {
            _tmpTemplate = _cursor.getLong(_cursorIndexOfTemplate);
          }
          _tmpGroupTable.setTemplate(_tmpTemplate);
          final Integer _tmpSort;
          if (_cursor.isNull(_cursorIndexOfSort)) {
            _tmpSort = null;
          } else {
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          }
          _tmpGroupTable.setSort(_tmpSort);
          _tmpGroupTable.setTime(_cursor.getLong(_cursorIndexOfTime));
          _tmpGroupTable.setSendtype(_cursor.getInt(_cursorIndexOfSendtype));
          ArrayList<NoticeTable> _tmpNoticeListCollection_1 = null;
          if (_tmpId != null) {
            _tmpNoticeListCollection_1 = _collectionNoticeList.get(_tmpId);
          }
          // A group with a null id or no notices still gets an empty list, so noticeList is never
          // null.
          if (_tmpNoticeListCollection_1 == null) {
            _tmpNoticeListCollection_1 = new ArrayList<NoticeTable>();
          }
          // Stays null when the group has no template id or no template row has that id.
          NoticeTemplateTable _tmpTemplate_1 = null;
          if (_tmpTemplate != null) {
            _tmpTemplate_1 = _collectionTemplate.get(_tmpTemplate);
          }
          final PrestoreGroupNoticeRelation _item = new PrestoreGroupNoticeRelation();
          _item.setGroupTable(_tmpGroupTable);
          _item.setNoticeList(_tmpNoticeListCollection_1);
          _item.setTemplate(_tmpTemplate_1);
          _result.add(_item);
        }
        // Marked successful only after every row is built; if anything throws, endTransaction in
        // the outer finally ends the transaction without it.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Adds to each group id's list the NoticeTable rows whose p_id is that id. More ids than SQLite
   * takes as parameters are fetched in chunks.
   */
  private void __fetchRelationshipNoticeTableAscomVelvafenTzb123SourceDatabaseTableNoticeTable(final LongSparseArray<ArrayList<NoticeTable>> _map) {
    // An empty map would produce an empty IN () list, so no query is made.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one statement are split up: with N = MAX_BIND_PARAMETER_CNT, 2N+5 keys
    // give two chunks of N and a last chunk of 5, each sent through this method again.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<NoticeTable>> _tmpInnerMap = new LongSparseArray<ArrayList<NoticeTable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so rows added to a chunk's lists already
        // show in _map and nothing needs copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipNoticeTableAscomVelvafenTzb123SourceDatabaseTableNoticeTable(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<NoticeTable>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover keys that did not fill a whole chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshipNoticeTableAscomVelvafenTzb123SourceDatabaseTableNoticeTable(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`phone`,`p1`,`p2`,`p_id`,`time`,`num`,`remake` FROM `NoticeTable` WHERE `p_id` IN (");
    final int _inputSize = _map.size();
    // Writes one ? per key, separated by commas, so three keys give ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each key of the map becomes one IN argument, bound from position 1.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "p_id");
      // Without a p_id column the rows cannot be matched to groups, so every list stays as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndex(_cursor, "phone");
      final int _cursorIndexOfP1 = CursorUtil.getColumnIndex(_cursor, "p1");
      final int _cursorIndexOfP2 = CursorUtil.getColumnIndex(_cursor, "p2");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
      final int _cursorIndexOfRemake = CursorUtil.getColumnIndex(_cursor, "remake");
      while(_cursor.moveToNext()) {
        // Rows with a NULL p_id, or a p_id that is not a key of the map, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<NoticeTable> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final NoticeTable _item_1 = new NoticeTable();
            // id and time keep NULL as null; the other columns are read straight from the cursor.
            _item_1.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId));
            _item_1.setPhone(_cursor.getString(_cursorIndexOfPhone));
            _item_1.setP1(_cursor.getString(_cursorIndexOfP1));
            _item_1.setP2(_cursor.getString(_cursorIndexOfP2));
            // pid comes from the key already read, since it is the p_id column.
            _item_1.setPid(_tmpKey);
            _item_1.setTime(_cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getLong(_cursorIndexOfTime));
            _item_1.setNum(_cursor.getInt(_cursorIndexOfNum));
            _item_1.setRemake(_cursor.getString(_cursorIndexOfRemake));
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
      // Released right away because this statement is used only inside this call.
      _stmt.release();
    }
  }

  /**
   * Fills each template id key with its NoticeTemplateTable row (left null when there is none).
   * More ids than SQLite takes as parameters are fetched in chunks.
   */
  private void __fetchRelationshipNoticeTemplateTableAscomVelvafenTzb123SourceDatabaseTableNoticeTemplateTable(final LongSparseArray<NoticeTemplateTable> _map) {
    // No keys means no templates to fetch.
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<NoticeTemplateTable> _tmpInnerMap = new LongSparseArray<NoticeTemplateTable>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        // The chunk starts with null values and the recursive call replaces them with template
        // objects. Because the values are replaced rather than changed in place, putAll then
        // copies the chunk back into _map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipNoticeTemplateTableAscomVelvafenTzb123SourceDatabaseTableNoticeTemplateTable(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<NoticeTemplateTable>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipNoticeTemplateTableAscomVelvafenTzb123SourceDatabaseTableNoticeTemplateTable(_tmpInnerMap);
        // Copies the leftover chunk's results back; keys with no row stay null.
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`title`,`company`,`content`,`time`,`utLat`,`utLng`,`utSort`,`utStatus` FROM `NoticeTemplateTable` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // Without an id column no row can be matched, so every key stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndex(_cursor, "company");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndex(_cursor, "content");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndex(_cursor, "time");
      final int _cursorIndexOfUtLat = CursorUtil.getColumnIndex(_cursor, "utLat");
      final int _cursorIndexOfUtLng = CursorUtil.getColumnIndex(_cursor, "utLng");
      final int _cursorIndexOfUtSort = CursorUtil.getColumnIndex(_cursor, "utSort");
      final int _cursorIndexOfUtStatus = CursorUtil.getColumnIndex(_cursor, "utStatus");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // The values are still null placeholders, so presence has to be tested with containsKey;
          // get would return null either way.
          if (_map.containsKey(_tmpKey)) {
            final NoticeTemplateTable _item_1 = new NoticeTemplateTable();
            _item_1.setId(_tmpKey);
            _item_1.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item_1.setCompany(_cursor.getString(_cursorIndexOfCompany));
            _item_1.setContent(_cursor.getString(_cursorIndexOfContent));
            _item_1.setTime(_cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getLong(_cursorIndexOfTime));
            _item_1.setUtLat(_cursor.getDouble(_cursorIndexOfUtLat));
            _item_1.setUtLng(_cursor.getDouble(_cursorIndexOfUtLng));
            _item_1.setUtSort(_cursor.getInt(_cursorIndexOfUtSort));
            _item_1.setUtStatus(_cursor.getInt(_cursorIndexOfUtStatus));
            // Replaces the null placeholder for this key; keys with no matching row keep null.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Empty because no column read here needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
