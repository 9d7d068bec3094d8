/*
 * Room database over seven entity tables at schema version 1, exposed as one lazily built
 * instance. getInstance stores the given context in a static field and then reads
 * InstanceHolder.INSTANCE, whose class initialization builds the database exactly once; later
 * calls overwrite the field but get the same instance. Callers reach each table through the
 * abstract DAO getters, which Room implements.
 */
package com.velvafen.tzb123.source.database.dbutil;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import android.content.Context;
import androidx.annotation.NonNull;

import com.velvafen.tzb123.common.util.LogUtil;
import com.velvafen.tzb123.source.database.dao.BlacklistTableDao;
import com.velvafen.tzb123.source.database.dao.CompanyTableDao;
import com.velvafen.tzb123.source.database.dao.ContactTableDao;
import com.velvafen.tzb123.source.database.dao.NoticeRecordTableDao;
import com.velvafen.tzb123.source.database.dao.NoticeTableDao;
import com.velvafen.tzb123.source.database.dao.NoticeTemplateTableDao;
import com.velvafen.tzb123.source.database.dao.PrestoreGroupTableDao;
import com.velvafen.tzb123.source.database.table.BlacklistTable;
import com.velvafen.tzb123.source.database.table.CompanyTable;
import com.velvafen.tzb123.source.database.table.ContactTable;
import com.velvafen.tzb123.source.database.table.NoticeRecordTable;
import com.velvafen.tzb123.source.database.table.NoticeTable;
import com.velvafen.tzb123.source.database.table.NoticeTemplateTable;
import com.velvafen.tzb123.source.database.table.PrestoreGroupTable;

@Database(entities = {ContactTable.class, BlacklistTable.class, NoticeRecordTable.class,NoticeTemplateTable.class,PrestoreGroupTable.class, NoticeTable.class, CompanyTable.class}, version = 1,exportSchema = false)
public abstract class ProjectDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "express.db";

    // Read only while InstanceHolder initializes, so only the context from the first getInstance
    // call affects the build.
    private static Context mContext;

    public static ProjectDatabase getInstance(Context context) {
        // Must be assigned before InstanceHolder is touched, otherwise its initializer would
        // dereference a null context.
        mContext = context;
        return InstanceHolder.INSTANCE;
    }
    private static class InstanceHolder {
        /**
         * The holder idiom relies on JVM class initialization running once and under a lock, so
         * concurrent first calls still build a single database from the application context.
         */
        private static final ProjectDatabase INSTANCE = Room.databaseBuilder(mContext.getApplicationContext(),
                ProjectDatabase.class, DATABASE_NAME)
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        // Runs only when the database file is first created, not on later
                        // launches.
                        LogUtil.e("db onCreate ... ");
                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        super.onOpen(db);
                        // Runs on every open, after any creation or destructive rebuild.
                        LogUtil.e("db onOpen ... " + db.isOpen());
                    }
                }).fallbackToDestructiveMigration().build();
    }

    public abstract ContactTableDao getContactTableDao();

    public abstract BlacklistTableDao getBlacklistTableDao();

    public abstract NoticeRecordTableDao getCallRecordTableDao();

    public abstract NoticeTemplateTableDao getNoticeTemplateDao();

    public abstract PrestoreGroupTableDao getPrestoreGroupTableDao();

    public abstract NoticeTableDao getNoticeTableDao();

    public abstract CompanyTableDao getCompanyTableDao();

}
