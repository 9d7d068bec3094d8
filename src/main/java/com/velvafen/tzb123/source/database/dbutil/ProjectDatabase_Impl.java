/*
 * Defines the concrete Room database for seven tables and keeps one schema in step across several
 * places. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and checks those
 * tables and, on open, records the database and starts the invalidation tracker.
 * createInvalidationTracker lists the same tables so observers are told when they change.
 * clearAllTables empties every table in one transaction and then compacts the file. The DAO
 * getters each build their implementation once, on first use, bound to this database, and hand
 * back that same instance afterwards.
 */
package com.velvafen.tzb123.source.database.dbutil;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import com.velvafen.tzb123.source.database.dao.BlacklistTableDao;
import com.velvafen.tzb123.source.database.dao.BlacklistTableDao_Impl;
import com.velvafen.tzb123.source.database.dao.CompanyTableDao;
import com.velvafen.tzb123.source.database.dao.CompanyTableDao_Impl;
import com.velvafen.tzb123.source.database.dao.ContactTableDao;
import com.velvafen.tzb123.source.database.dao.ContactTableDao_Impl;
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

/**
 * The seven table names appear in createAllTables, dropAllTables, validateMigration,
 * createInvalidationTracker and clearAllTables, and the column definitions appear both as SQL and
 * as TableInfo; any schema change has to be made in every one of these places, or opening the
 * database fails validation.
 */
public class ProjectDatabase_Impl extends ProjectDatabase {
  /**
   * These DAO fields start null and are each filled at most once by their getter. volatile lets
   * the getter's unlocked first read see a fully built instance that another thread published
   * under the lock.
   */
  private volatile ContactTableDao _contactTableDao;

  private volatile NoticeRecordTableDao _noticeRecordTableDao;

  private volatile BlacklistTableDao _blacklistTableDao;

  private volatile NoticeTemplateTableDao _noticeTemplateTableDao;

  private volatile PrestoreGroupTableDao _prestoreGroupTableDao;

  private volatile NoticeTableDao _noticeTableDao;

  private volatile CompanyTableDao _companyTableDao;

  /**
   * The helper returned here does not open the database file; the callback below runs only when
   * the database is first opened for reading or writing.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is passed to the delegate. On open, RoomOpenHelper compares the first hash
    // string at the end of this call with the one stored in room_master_table and throws on a
    // mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactTable` (`id` INTEGER, `group` INTEGER, `name` TEXT, `remark` TEXT, `phone` TEXT, `time` INTEGER, PRIMARY KEY(`id`))");
        // A unique index on phone rejects a second row with an equal phone. SQLite treats NULLs as
        // distinct here, so several rows with a null phone are still allowed.
        _db.execSQL("CREATE UNIQUE INDEX `index_ContactTable_phone` ON `ContactTable` (`phone`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BlacklistTable` (`id` INTEGER, `name` TEXT, `phone` TEXT, `remark` TEXT, `time` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_BlacklistTable_phone` ON `BlacklistTable` (`phone`)");
        // AUTOINCREMENT here means SQLite never reuses an id, even after the newest row is
        // deleted. The NOT NULL on id is mirrored by notNull true in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NoticeRecordTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone` TEXT, `time` INTEGER)");
        _db.execSQL("CREATE UNIQUE INDEX `index_NoticeRecordTable_phone` ON `NoticeRecordTable` (`phone`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NoticeTemplateTable` (`id` INTEGER, `title` TEXT, `company` TEXT, `content` TEXT, `time` INTEGER, PRIMARY KEY(`id`))");
        // time is the only NOT NULL column in this table, and validateMigration expects exactly
        // that.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrestoreGroupTable` (`id` INTEGER, `title` TEXT, `template` INTEGER, `sort` INTEGER, `time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id is AUTOINCREMENT but not declared NOT NULL; inserting a null id still yields a fresh
        // row id. validateMigration expects notNull false for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NoticeTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `phone` TEXT, `p1` TEXT, `p2` TEXT, `p_id` INTEGER, `time` INTEGER)");
        // Uniqueness is on the pair, not on each column. For example, ("123","a") and ("123","b")
        // can coexist, but a second ("123","a") is rejected.
        _db.execSQL("CREATE UNIQUE INDEX `index_NoticeTable_phone_p2` ON `NoticeTable` (`phone`, `p2`)");
        // type and hot are NOT NULL, so inserts must always supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CompanyTable` (`id` INTEGER, `type` INTEGER NOT NULL, `title` TEXT, `initial` TEXT, `hot` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE lets a repeat creation overwrite the single master row instead of
        // failing. The stored hash must equal the identity hash passed to RoomOpenHelper, or the
        // next open is rejected.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a40793a82dff746ef156cc6253157232\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ContactTable`");
        _db.execSQL("DROP TABLE IF EXISTS `BlacklistTable`");
        _db.execSQL("DROP TABLE IF EXISTS `NoticeRecordTable`");
        _db.execSQL("DROP TABLE IF EXISTS `NoticeTemplateTable`");
        _db.execSQL("DROP TABLE IF EXISTS `PrestoreGroupTable`");
        _db.execSQL("DROP TABLE IF EXISTS `NoticeTable`");
        _db.execSQL("DROP TABLE IF EXISTS `CompanyTable`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker is initialised and before user callbacks run,
        // so both already see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsContactTable = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, declared type, notNull and primary key position. Position
        // 1 marks id as the first and only key column; 0 means the column is not part of the key.
        _columnsContactTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsContactTable.put("group", new TableInfo.Column("group", "INTEGER", false, 0));
        _columnsContactTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsContactTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsContactTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsContactTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactTable = new HashSet<TableInfo.Index>(1);
        // The index name, its uniqueness and its column list must all match the CREATE UNIQUE
        // INDEX statement in createAllTables.
        _indicesContactTable.add(new TableInfo.Index("index_ContactTable_phone", true, Arrays.asList("phone")));
        final TableInfo _infoContactTable = new TableInfo("ContactTable", _columnsContactTable, _foreignKeysContactTable, _indicesContactTable);
        final TableInfo _existingContactTable = TableInfo.read(_db, "ContactTable");
        // The exception message carries both descriptions, so a failed migration shows exactly
        // which column or index differs.
        if (! _infoContactTable.equals(_existingContactTable)) {
          throw new IllegalStateException("Migration didn't properly handle ContactTable(com.velvafen.tzb123.source.database.table.ContactTable).\n"
                  + " Expected:\n" + _infoContactTable + "\n"
                  + " Found:\n" + _existingContactTable);
        }
        final HashMap<String, TableInfo.Column> _columnsBlacklistTable = new HashMap<String, TableInfo.Column>(5);
        _columnsBlacklistTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsBlacklistTable.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsBlacklistTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsBlacklistTable.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsBlacklistTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlacklistTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlacklistTable = new HashSet<TableInfo.Index>(1);
        _indicesBlacklistTable.add(new TableInfo.Index("index_BlacklistTable_phone", true, Arrays.asList("phone")));
        final TableInfo _infoBlacklistTable = new TableInfo("BlacklistTable", _columnsBlacklistTable, _foreignKeysBlacklistTable, _indicesBlacklistTable);
        final TableInfo _existingBlacklistTable = TableInfo.read(_db, "BlacklistTable");
        if (! _infoBlacklistTable.equals(_existingBlacklistTable)) {
          throw new IllegalStateException("Migration didn't properly handle BlacklistTable(com.velvafen.tzb123.source.database.table.BlacklistTable).\n"
                  + " Expected:\n" + _infoBlacklistTable + "\n"
                  + " Found:\n" + _existingBlacklistTable);
        }
        final HashMap<String, TableInfo.Column> _columnsNoticeRecordTable = new HashMap<String, TableInfo.Column>(3);
        // notNull is true only here among the id columns, matching the NOT NULL written for
        // NoticeRecordTable's id.
        _columnsNoticeRecordTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNoticeRecordTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsNoticeRecordTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoticeRecordTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoticeRecordTable = new HashSet<TableInfo.Index>(1);
        _indicesNoticeRecordTable.add(new TableInfo.Index("index_NoticeRecordTable_phone", true, Arrays.asList("phone")));
        final TableInfo _infoNoticeRecordTable = new TableInfo("NoticeRecordTable", _columnsNoticeRecordTable, _foreignKeysNoticeRecordTable, _indicesNoticeRecordTable);
        final TableInfo _existingNoticeRecordTable = TableInfo.read(_db, "NoticeRecordTable");
        if (! _infoNoticeRecordTable.equals(_existingNoticeRecordTable)) {
          throw new IllegalStateException("Migration didn't properly handle NoticeRecordTable(com.velvafen.tzb123.source.database.table.NoticeRecordTable).\n"
                  + " Expected:\n" + _infoNoticeRecordTable + "\n"
                  + " Found:\n" + _existingNoticeRecordTable);
        }
        final HashMap<String, TableInfo.Column> _columnsNoticeTemplateTable = new HashMap<String, TableInfo.Column>(5);
        _columnsNoticeTemplateTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsNoticeTemplateTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNoticeTemplateTable.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        _columnsNoticeTemplateTable.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsNoticeTemplateTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoticeTemplateTable = new HashSet<TableInfo.ForeignKey>(0);
        // This set is empty because createAllTables creates no index on NoticeTemplateTable.
        final HashSet<TableInfo.Index> _indicesNoticeTemplateTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoticeTemplateTable = new TableInfo("NoticeTemplateTable", _columnsNoticeTemplateTable, _foreignKeysNoticeTemplateTable, _indicesNoticeTemplateTable);
        final TableInfo _existingNoticeTemplateTable = TableInfo.read(_db, "NoticeTemplateTable");
        if (! _infoNoticeTemplateTable.equals(_existingNoticeTemplateTable)) {
          throw new IllegalStateException("Migration didn't properly handle NoticeTemplateTable(com.velvafen.tzb123.source.database.table.NoticeTemplateTable).\n"
                  + " Expected:\n" + _infoNoticeTemplateTable + "\n"
                  + " Found:\n" + _existingNoticeTemplateTable);
        }
        final HashMap<String, TableInfo.Column> _columnsPrestoreGroupTable = new HashMap<String, TableInfo.Column>(5);
        _columnsPrestoreGroupTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPrestoreGroupTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsPrestoreGroupTable.put("template", new TableInfo.Column("template", "INTEGER", false, 0));
        _columnsPrestoreGroupTable.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0));
        // notNull true mirrors the time INTEGER NOT NULL column in PrestoreGroupTable.
        _columnsPrestoreGroupTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrestoreGroupTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrestoreGroupTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrestoreGroupTable = new TableInfo("PrestoreGroupTable", _columnsPrestoreGroupTable, _foreignKeysPrestoreGroupTable, _indicesPrestoreGroupTable);
        final TableInfo _existingPrestoreGroupTable = TableInfo.read(_db, "PrestoreGroupTable");
        if (! _infoPrestoreGroupTable.equals(_existingPrestoreGroupTable)) {
          throw new IllegalStateException("Migration didn't properly handle PrestoreGroupTable(com.velvafen.tzb123.source.database.table.PrestoreGroupTable).\n"
                  + " Expected:\n" + _infoPrestoreGroupTable + "\n"
                  + " Found:\n" + _existingPrestoreGroupTable);
        }
        final HashMap<String, TableInfo.Column> _columnsNoticeTable = new HashMap<String, TableInfo.Column>(6);
        // notNull false matches the NoticeTable SQL, where id is AUTOINCREMENT without NOT NULL.
        _columnsNoticeTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsNoticeTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsNoticeTable.put("p1", new TableInfo.Column("p1", "TEXT", false, 0));
        _columnsNoticeTable.put("p2", new TableInfo.Column("p2", "TEXT", false, 0));
        _columnsNoticeTable.put("p_id", new TableInfo.Column("p_id", "INTEGER", false, 0));
        _columnsNoticeTable.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoticeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoticeTable = new HashSet<TableInfo.Index>(1);
        // The column list order matches the index definition, phone then p2.
        _indicesNoticeTable.add(new TableInfo.Index("index_NoticeTable_phone_p2", true, Arrays.asList("phone", "p2")));
        final TableInfo _infoNoticeTable = new TableInfo("NoticeTable", _columnsNoticeTable, _foreignKeysNoticeTable, _indicesNoticeTable);
        final TableInfo _existingNoticeTable = TableInfo.read(_db, "NoticeTable");
        if (! _infoNoticeTable.equals(_existingNoticeTable)) {
          throw new IllegalStateException("Migration didn't properly handle NoticeTable(com.velvafen.tzb123.source.database.table.NoticeTable).\n"
                  + " Expected:\n" + _infoNoticeTable + "\n"
                  + " Found:\n" + _existingNoticeTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCompanyTable = new HashMap<String, TableInfo.Column>(5);
        _columnsCompanyTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        // type and hot are the two notNull columns, matching the CompanyTable SQL.
        _columnsCompanyTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsCompanyTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsCompanyTable.put("initial", new TableInfo.Column("initial", "TEXT", false, 0));
        _columnsCompanyTable.put("hot", new TableInfo.Column("hot", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompanyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompanyTable = new TableInfo("CompanyTable", _columnsCompanyTable, _foreignKeysCompanyTable, _indicesCompanyTable);
        final TableInfo _existingCompanyTable = TableInfo.read(_db, "CompanyTable");
        if (! _infoCompanyTable.equals(_existingCompanyTable)) {
          throw new IllegalStateException("Migration didn't properly handle CompanyTable(com.velvafen.tzb123.source.database.table.CompanyTable).\n"
                  + " Expected:\n" + _infoCompanyTable + "\n"
                  + " Found:\n" + _existingCompanyTable);
        }
      }
    }, "a40793a82dff746ef156cc6253157232", "4bbe4cb8eecc505c423d5953a105b979");
    // The file name comes from the Room configuration, and the RoomOpenHelper built above becomes
    // the callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides which SQLite implementation backs the
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only changes to these seven tables are reported to observers, so a table added to the schema
    // must also be listed here.
    return new InvalidationTracker(this, "ContactTable", "BlacklistTable", "NoticeRecordTable", "NoticeTemplateTable", "PrestoreGroupTable", "NoticeTable", "CompanyTable");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The seven deletes commit together or not at all. No foreign keys are declared, so their
      // order does not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ContactTable`");
      _db.execSQL("DELETE FROM `BlacklistTable`");
      _db.execSQL("DELETE FROM `NoticeRecordTable`");
      _db.execSQL("DELETE FROM `NoticeTemplateTable`");
      _db.execSQL("DELETE FROM `PrestoreGroupTable`");
      _db.execSQL("DELETE FROM `NoticeTable`");
      _db.execSQL("DELETE FROM `CompanyTable`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so a failed delete still rolls back and releases the
      // transaction.
      super.endTransaction();
      // A FULL WAL checkpoint copies logged changes into the main file before VACUUM rebuilds it.
      // The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If this call was nested in an outer
      // transaction, the deletes stand but compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ContactTableDao getContactTableDao() {
    if (_contactTableDao != null) {
      return _contactTableDao;
    } else {
      synchronized(this) {
        if(_contactTableDao == null) {
          _contactTableDao = new ContactTableDao_Impl(this);
        }
        return _contactTableDao;
      }
    }
  }

  @Override
  public NoticeRecordTableDao getCallRecordTableDao() {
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
}
