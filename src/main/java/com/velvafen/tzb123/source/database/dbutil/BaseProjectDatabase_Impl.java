/*
 * Implements BaseProjectDatabase for Room: it builds the SQLite open helper, tracks table changes,
 * clears all rows on request and creates each DAO once. On the first open, the RoomOpenHelper
 * delegate creates all tables and their unique indices, or drops and recreates them under
 * destructive fallback. It then checks the stored identity hash, and the table shapes after a
 * migration. onOpen stores the database and starts the invalidation tracker. The DAO getters share
 * a lock on this object and pass it to every DAO, so all of them run on the same open helper and
 * transactions.
 */
package com.velvafen.tzb123.source.database.dbutil;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velvafen.tzb123.source.database.dao.BlacklistTableDao;
import com.velvafen.tzb123.source.database.dao.BlacklistTableDao_Impl;
import com.velvafen.tzb123.source.database.dao.CallRecordTableDao;
import com.velvafen.tzb123.source.database.dao.CallRecordTableDao_Impl;
import com.velvafen.tzb123.source.database.dao.CompanyTableDao;
import com.velvafen.tzb123.source.database.dao.CompanyTableDao_Impl;
import com.velvafen.tzb123.source.database.dao.ContactTableDao;
import com.velvafen.tzb123.source.database.dao.ContactTableDao_Impl;
import com.velvafen.tzb123.source.database.dao.CustomerTableDao;
import com.velvafen.tzb123.source.database.dao.CustomerTableDao_Impl;
import com.velvafen.tzb123.source.database.dao.NoticeRecordTableDao;
import com.velvafen.tzb123.source.database.dao.NoticeRecordTableDao_Impl;
import com.velvafen.tzb123.source.database.dao.NoticeTableDao;
import com.velvafen.tzb123.source.database.dao.NoticeTableDao_Impl;
import com.velvafen.tzb123.source.database.dao.NoticeTemplateTableDao;
import com.velvafen.tzb123.source.database.dao.NoticeTemplateTableDao_Impl;
import com.velvafen.tzb123.source.database.dao.PrestoreGroupTableDao;
import com.velvafen.tzb123.source.database.dao.PrestoreGroupTableDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * What Room would generate for BaseProjectDatabase; Room.databaseBuilder finds it by this name. The
 * schema here must match the entities and the SQL of the DAO _Impl classes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BaseProjectDatabase_Impl extends BaseProjectDatabase {
  // Each DAO field starts null and is set at most once, under the lock on this; volatile lets the
  // unlocked read in the getter see a fully built DAO.
  private volatile ContactTableDao _contactTableDao;

  private volatile BlacklistTableDao _blacklistTableDao;

  private volatile NoticeRecordTableDao _noticeRecordTableDao;

  private volatile NoticeTemplateTableDao _noticeTemplateTableDao;

  private volatile PrestoreGroupTableDao _prestoreGroupTableDao;

  private volatile NoticeTableDao _noticeTableDao;

  private volatile CompanyTableDao _companyTableDao;

  private volatile CustomerTableDao _customerTableDao;

  private volatile CallRecordTableDao _callRecordTableDao;

  // Room calls this once while initialising the database; the helper it returns does no file work
  // until a database is first requested from it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 2. The hash closing this call is written to room_master_table when the
    // tables are created and checked against it on every open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs for a new file, or right after dropAllTables; IF NOT EXISTS makes a second run
      // harmless. Every column's type and NOT NULL, and every index, must match onValidateSchema
      // below, or validation fails after a migration.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A nullable INTEGER PRIMARY KEY is SQLite's rowid alias, so inserting a row with a null
        // id gets the next free id assigned.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactTable` (`id` INTEGER, `group` INTEGER, `name` TEXT, `remark` TEXT, `phone` TEXT, `time` INTEGER, PRIMARY KEY(`id`))");
        // A second row with the same phone violates this index; rows with a NULL phone never
        // clash, since SQLite treats NULLs in a unique index as distinct.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ContactTable_phone` ON `ContactTable` (`phone`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BlacklistTable` (`id` INTEGER, `name` TEXT, `phone` TEXT, `remark` TEXT, `time` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_BlacklistTable_phone` ON `BlacklistTable` (`phone`)");
        // AUTOINCREMENT keeps ids from being reused after deletes, at the cost of SQLite
        // maintaining sqlite_sequence.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NoticeRecordTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone` TEXT, `time` INTEGER)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_NoticeRecordTable_phone` ON `NoticeRecordTable` (`phone`)");
        // NoticeTemplateTable has no index, so any number of rows may share a title or company.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NoticeTemplateTable` (`id` INTEGER, `title` TEXT, `company` TEXT, `content` TEXT, `time` INTEGER, `utLat` REAL NOT NULL, `utLng` REAL NOT NULL, `utSort` INTEGER NOT NULL, `utStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrestoreGroupTable` (`id` INTEGER, `title` TEXT, `template` INTEGER, `sort` INTEGER, `time` INTEGER NOT NULL, `sendtype` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NoticeTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `phone` TEXT, `p1` TEXT, `p2` TEXT, `p_id` INTEGER, `time` INTEGER, `num` INTEGER NOT NULL, `remake` TEXT)");
        // Uniqueness is on the pair: ("p", "a") and ("p", "b") can both exist, but a second ("p",
        // "a") is rejected.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_NoticeTable_phone_p2` ON `NoticeTable` (`phone`, `p2`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CompanyTable` (`id` INTEGER, `type` INTEGER NOT NULL, `title` TEXT, `initial` TEXT, `hot` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CustomerTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `phone` TEXT, `photoType` INTEGER NOT NULL, `version` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CustomerTable_phone` ON `CustomerTable` (`phone`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CallRecordTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone` TEXT, `time` INTEGER, `number` INTEGER)");
        // Room's bookkeeping table; it holds a single row with the schema's identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps that single row when the tables are recreated, and
        // RoomOpenHelper compares its hash with the one passed after this delegate on every open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e11bbcae080ae2bcf054951c41790b1')");
      }

      // Called under destructive fallback before createAllTables. Only the nine entity tables are
      // dropped; room_master_table stays, and its row is overwritten on recreate.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ContactTable`");
        _db.execSQL("DROP TABLE IF EXISTS `BlacklistTable`");
        _db.execSQL("DROP TABLE IF EXISTS `NoticeRecordTable`");
        _db.execSQL("DROP TABLE IF EXISTS `NoticeTemplateTable`");
        _db.execSQL("DROP TABLE IF EXISTS `PrestoreGroupTable`");
        _db.execSQL("DROP TABLE IF EXISTS `NoticeTable`");
        _db.execSQL("DROP TABLE IF EXISTS `CompanyTable`");
        _db.execSQL("DROP TABLE IF EXISTS `CustomerTable`");
        _db.execSQL("DROP TABLE IF EXISTS `CallRecordTable`");
      }

      // Runs only after a fresh createAllTables, and passes the database to any callbacks
      // registered on the builder; getInstance registers none.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Ordered so that queries and change tracking work before callbacks run: the database is
      // stored first, then the invalidation tracker is set up on it, then builder callbacks are
      // told.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any full-text sync triggers before a migration; none of the nine tables is a
      // full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is rebuilt after a migration, because the schema has no full-text tables or views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * After a migration, every table must have exactly the columns and indices created above.
       */
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL, position in the primary key (1 for the
        // key column, 0 otherwise), default and origin. The map's initial size equals the table's
        // column count, six here.
        final HashMap<String, TableInfo.Column> _columnsContactTable = new HashMap<String, TableInfo.Column>(6);
        _columnsContactTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactTable.put("group", new TableInfo.Column("group", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContactTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactTable = new HashSet<TableInfo.Index>(1);
        _indicesContactTable.add(new TableInfo.Index("index_ContactTable_phone", true, Arrays.asList("phone")));
        final TableInfo _infoContactTable = new TableInfo("ContactTable", _columnsContactTable, _foreignKeysContactTable, _indicesContactTable);
        // Reads the live table's columns and indices from SQLite; a missing table reads as empty,
        // never matches, and fails validation.
        final TableInfo _existingContactTable = TableInfo.read(_db, "ContactTable");
        // The checks stop at the first mismatch, so the failure names only that table;
        // RoomOpenHelper then refuses to open and reports the expected and found shapes.
        if (! _infoContactTable.equals(_existingContactTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactTable(com.velvafen.tzb123.source.database.table.ContactTable).\n"
                  + " Expected:\n" + _infoContactTable + "\n"
                  + " Found:\n" + _existingContactTable);
        }
        // BlacklistTable mirrors ContactTable's key and phone index, but has no group column.
        final HashMap<String, TableInfo.Column> _columnsBlacklistTable = new HashMap<String, TableInfo.Column>(5);
        _columnsBlacklistTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlacklistTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlacklistTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlacklistTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlacklistTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlacklistTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlacklistTable = new HashSet<TableInfo.Index>(1);
        _indicesBlacklistTable.add(new TableInfo.Index("index_BlacklistTable_phone", true, Arrays.asList("phone")));
        final TableInfo _infoBlacklistTable = new TableInfo("BlacklistTable", _columnsBlacklistTable, _foreignKeysBlacklistTable, _indicesBlacklistTable);
        final TableInfo _existingBlacklistTable = TableInfo.read(_db, "BlacklistTable");
        if (! _infoBlacklistTable.equals(_existingBlacklistTable)) {
          return new RoomOpenHelper.ValidationResult(false, "BlacklistTable(com.velvafen.tzb123.source.database.table.BlacklistTable).\n"
                  + " Expected:\n" + _infoBlacklistTable + "\n"
                  + " Found:\n" + _existingBlacklistTable);
        }
        final HashMap<String, TableInfo.Column> _columnsNoticeRecordTable = new HashMap<String, TableInfo.Column>(3);
        // Here id is NOT NULL because its CREATE statement says so; NoticeTable's AUTOINCREMENT id
        // has no NOT NULL and is checked as nullable.
        _columnsNoticeRecordTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeRecordTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeRecordTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoticeRecordTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoticeRecordTable = new HashSet<TableInfo.Index>(1);
        _indicesNoticeRecordTable.add(new TableInfo.Index("index_NoticeRecordTable_phone", true, Arrays.asList("phone")));
        final TableInfo _infoNoticeRecordTable = new TableInfo("NoticeRecordTable", _columnsNoticeRecordTable, _foreignKeysNoticeRecordTable, _indicesNoticeRecordTable);
        final TableInfo _existingNoticeRecordTable = TableInfo.read(_db, "NoticeRecordTable");
        if (! _infoNoticeRecordTable.equals(_existingNoticeRecordTable)) {
          return new RoomOpenHelper.ValidationResult(false, "NoticeRecordTable(com.velvafen.tzb123.source.database.table.NoticeRecordTable).\n"
                  + " Expected:\n" + _infoNoticeRecordTable + "\n"
                  + " Found:\n" + _existingNoticeRecordTable);
        }
        // Nine columns and an empty index set, so an index added to this table by any other code
        // would fail validation.
        final HashMap<String, TableInfo.Column> _columnsNoticeTemplateTable = new HashMap<String, TableInfo.Column>(9);
        _columnsNoticeTemplateTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeTemplateTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeTemplateTable.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeTemplateTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeTemplateTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The four ut columns are NOT NULL in the CREATE statement, so they are expected as NOT
        // NULL here; a nullable REAL found instead fails the check.
        _columnsNoticeTemplateTable.put("utLat", new TableInfo.Column("utLat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeTemplateTable.put("utLng", new TableInfo.Column("utLng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeTemplateTable.put("utSort", new TableInfo.Column("utSort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeTemplateTable.put("utStatus", new TableInfo.Column("utStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoticeTemplateTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoticeTemplateTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoticeTemplateTable = new TableInfo("NoticeTemplateTable", _columnsNoticeTemplateTable, _foreignKeysNoticeTemplateTable, _indicesNoticeTemplateTable);
        final TableInfo _existingNoticeTemplateTable = TableInfo.read(_db, "NoticeTemplateTable");
        if (! _infoNoticeTemplateTable.equals(_existingNoticeTemplateTable)) {
          return new RoomOpenHelper.ValidationResult(false, "NoticeTemplateTable(com.velvafen.tzb123.source.database.table.NoticeTemplateTable).\n"
                  + " Expected:\n" + _infoNoticeTemplateTable + "\n"
                  + " Found:\n" + _existingNoticeTemplateTable);
        }
        // Only time and sendtype are NOT NULL; title, template and sort may hold NULL.
        final HashMap<String, TableInfo.Column> _columnsPrestoreGroupTable = new HashMap<String, TableInfo.Column>(6);
        _columnsPrestoreGroupTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrestoreGroupTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrestoreGroupTable.put("template", new TableInfo.Column("template", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrestoreGroupTable.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrestoreGroupTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrestoreGroupTable.put("sendtype", new TableInfo.Column("sendtype", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrestoreGroupTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrestoreGroupTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrestoreGroupTable = new TableInfo("PrestoreGroupTable", _columnsPrestoreGroupTable, _foreignKeysPrestoreGroupTable, _indicesPrestoreGroupTable);
        final TableInfo _existingPrestoreGroupTable = TableInfo.read(_db, "PrestoreGroupTable");
        if (! _infoPrestoreGroupTable.equals(_existingPrestoreGroupTable)) {
          return new RoomOpenHelper.ValidationResult(false, "PrestoreGroupTable(com.velvafen.tzb123.source.database.table.PrestoreGroupTable).\n"
                  + " Expected:\n" + _infoPrestoreGroupTable + "\n"
                  + " Found:\n" + _existingPrestoreGroupTable);
        }
        // Eight columns, and only num is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNoticeTable = new HashMap<String, TableInfo.Column>(8);
        _columnsNoticeTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeTable.put("p1", new TableInfo.Column("p1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeTable.put("p2", new TableInfo.Column("p2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeTable.put("p_id", new TableInfo.Column("p_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeTable.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeTable.put("remake", new TableInfo.Column("remake", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoticeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoticeTable = new HashSet<TableInfo.Index>(1);
        // The index's column list is order-sensitive, so it must list phone before p2, just as the
        // CREATE INDEX statement does.
        _indicesNoticeTable.add(new TableInfo.Index("index_NoticeTable_phone_p2", true, Arrays.asList("phone", "p2")));
        final TableInfo _infoNoticeTable = new TableInfo("NoticeTable", _columnsNoticeTable, _foreignKeysNoticeTable, _indicesNoticeTable);
        final TableInfo _existingNoticeTable = TableInfo.read(_db, "NoticeTable");
        if (! _infoNoticeTable.equals(_existingNoticeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "NoticeTable(com.velvafen.tzb123.source.database.table.NoticeTable).\n"
                  + " Expected:\n" + _infoNoticeTable + "\n"
                  + " Found:\n" + _existingNoticeTable);
        }
        // type, hot and sort are NOT NULL, while title and initial may be NULL.
        final HashMap<String, TableInfo.Column> _columnsCompanyTable = new HashMap<String, TableInfo.Column>(6);
        _columnsCompanyTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyTable.put("initial", new TableInfo.Column("initial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyTable.put("hot", new TableInfo.Column("hot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyTable.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompanyTable = new TableInfo("CompanyTable", _columnsCompanyTable, _foreignKeysCompanyTable, _indicesCompanyTable);
        final TableInfo _existingCompanyTable = TableInfo.read(_db, "CompanyTable");
        if (! _infoCompanyTable.equals(_existingCompanyTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CompanyTable(com.velvafen.tzb123.source.database.table.CompanyTable).\n"
                  + " Expected:\n" + _infoCompanyTable + "\n"
                  + " Found:\n" + _existingCompanyTable);
        }
        // photoType, version and time are NOT NULL, and phone carries the unique index created
        // above.
        final HashMap<String, TableInfo.Column> _columnsCustomerTable = new HashMap<String, TableInfo.Column>(6);
        _columnsCustomerTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("photoType", new TableInfo.Column("photoType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerTable = new HashSet<TableInfo.Index>(1);
        _indicesCustomerTable.add(new TableInfo.Index("index_CustomerTable_phone", true, Arrays.asList("phone")));
        final TableInfo _infoCustomerTable = new TableInfo("CustomerTable", _columnsCustomerTable, _foreignKeysCustomerTable, _indicesCustomerTable);
        final TableInfo _existingCustomerTable = TableInfo.read(_db, "CustomerTable");
        if (! _infoCustomerTable.equals(_existingCustomerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CustomerTable(com.velvafen.tzb123.source.database.table.CustomerTable).\n"
                  + " Expected:\n" + _infoCustomerTable + "\n"
                  + " Found:\n" + _existingCustomerTable);
        }
        // CallRecordTable has four columns, no index, and an AUTOINCREMENT id that is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCallRecordTable = new HashMap<String, TableInfo.Column>(4);
        _columnsCallRecordTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecordTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecordTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecordTable.put("number", new TableInfo.Column("number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallRecordTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallRecordTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallRecordTable = new TableInfo("CallRecordTable", _columnsCallRecordTable, _foreignKeysCallRecordTable, _indicesCallRecordTable);
        final TableInfo _existingCallRecordTable = TableInfo.read(_db, "CallRecordTable");
        if (! _infoCallRecordTable.equals(_existingCallRecordTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CallRecordTable(com.velvafen.tzb123.source.database.table.CallRecordTable).\n"
                  + " Expected:\n" + _infoCallRecordTable + "\n"
                  + " Found:\n" + _existingCallRecordTable);
        }
        // Reached only when all nine tables match column for column and index for index.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5e11bbcae080ae2bcf054951c41790b1", "5e11bbcae080ae2bcf054951c41790b1");
    // The file name comes from the configuration, which getInstance sets to express.db.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration; getInstance sets none, so Room's default
    // SQLite helper is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The table names must match the created tables: observers of a table left out of this list
  // would never be told of its changes. Both maps are empty because there are no full-text tables
  // or views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ContactTable", "BlacklistTable", "NoticeRecordTable", "NoticeTemplateTable", "PrestoreGroupTable", "NoticeTable", "CompanyTable", "CustomerTable", "CallRecordTable");
  }

  // Empties every table but keeps the schema, the indices and the room_master_table row.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction, so either all nine tables are emptied or, on an exception, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ContactTable`");
      _db.execSQL("DELETE FROM `BlacklistTable`");
      _db.execSQL("DELETE FROM `NoticeRecordTable`");
      _db.execSQL("DELETE FROM `NoticeTemplateTable`");
      _db.execSQL("DELETE FROM `PrestoreGroupTable`");
      _db.execSQL("DELETE FROM `NoticeTable`");
      _db.execSQL("DELETE FROM `CompanyTable`");
      _db.execSQL("DELETE FROM `CustomerTable`");
      _db.execSQL("DELETE FROM `CallRecordTable`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure; the transaction commits only if setTransactionSuccessful was
      // reached, and rolls back otherwise.
      super.endTransaction();
      // Forces the write-ahead log back into the main file before VACUUM; the result cursor is not
      // needed, so it is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when this call was nested in a
      // caller's transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // The unlocked read serves every call after the first; the locked re-check ensures two racing
  // threads get the same DAO object.
  @Override
  public ContactTableDao getContactTableDao() {
    if (_contactTableDao != null) {
      return _contactTableDao;
    } else {
      // All nine getters lock the same database object, so creating one DAO briefly blocks the
      // creation of the others.
      synchronized(this) {
        if(_contactTableDao == null) {
          _contactTableDao = new ContactTableDao_Impl(this);
        }
        return _contactTableDao;
      }
    }
  }

  // Same lazy, single creation as above, for the blacklist table's DAO.
  @Override
  public BlacklistTableDao getBlacklistTableDao() {
    if (_blacklistTableDao != null) {
      return _blacklistTableDao;
    } else {
      synchronized(this) {
        if(_blacklistTableDao == null) {
          _blacklistTableDao = new BlacklistTableDao_Impl(this);
        }
        return _blacklistTableDao;
      }
    }
  }

  @Override
  public NoticeRecordTableDao getNoticeRecordTableDao() {
    if (_noticeRecordTableDao != null) {
      return _noticeRecordTableDao;
    } else {
      synchronized(this) {
        if(_noticeRecordTableDao == null) {
          _noticeRecordTableDao = new NoticeRecordTableDao_Impl(this);
        }
        return _noticeRecordTableDao;
      }
    }
  }

  // The getter's name lacks "Table", but it still caches and returns a
  // NoticeTemplateTableDao_Impl, like the others.
  @Override
  public NoticeTemplateTableDao getNoticeTemplateDao() {
    if (_noticeTemplateTableDao != null) {
      return _noticeTemplateTableDao;
    } else {
      synchronized(this) {
        if(_noticeTemplateTableDao == null) {
          _noticeTemplateTableDao = new NoticeTemplateTableDao_Impl(this);
        }
        return _noticeTemplateTableDao;
      }
    }
  }

  @Override
  public PrestoreGroupTableDao getPrestoreGroupTableDao() {
    if (_prestoreGroupTableDao != null) {
      return _prestoreGroupTableDao;
    } else {
      synchronized(this) {
        if(_prestoreGroupTableDao == null) {
          _prestoreGroupTableDao = new PrestoreGroupTableDao_Impl(this);
        }
        return _prestoreGroupTableDao;
      }
    }
  }

  // Once created, the DAO is bound to this database for its whole life, so clearAllTables affects
  // what it reads next.
  @Override
  public NoticeTableDao getNoticeTableDao() {
    if (_noticeTableDao != null) {
      return _noticeTableDao;
    } else {
      synchronized(this) {
        if(_noticeTableDao == null) {
          _noticeTableDao = new NoticeTableDao_Impl(this);
        }
        return _noticeTableDao;
      }
    }
  }

  @Override
  public CompanyTableDao getCompanyTableDao() {
    if (_companyTableDao != null) {
      return _companyTableDao;
    } else {
      synchronized(this) {
        if(_companyTableDao == null) {
          _companyTableDao = new CompanyTableDao_Impl(this);
        }
        return _companyTableDao;
      }
    }
  }

  @Override
  public CustomerTableDao getCustomerTableDao() {
    if (_customerTableDao != null) {
      return _customerTableDao;
    } else {
      synchronized(this) {
        if(_customerTableDao == null) {
          _customerTableDao = new CustomerTableDao_Impl(this);
        }
        return _customerTableDao;
      }
    }
  }

  // This is the last of the nine cached DAOs; a new entity needs its own field, a getter like this
  // one, and entries in createAllTables, dropAllTables, onValidateSchema, the tracker and
  // clearAllTables.
  @Override
  public CallRecordTableDao getCallRecordTableDao() {
    if (_callRecordTableDao != null) {
      return _callRecordTableDao;
    } else {
      synchronized(this) {
        if(_callRecordTableDao == null) {
          _callRecordTableDao = new CallRecordTableDao_Impl(this);
        }
        return _callRecordTableDao;
      }
    }
  }
}
