/*
 * Gives the app one shared Room database over the file express.db, holding nine tables, with one
 * abstract getter per DAO. Room's implementing subclass fills in those getters. getInstance builds
 * the database lazily, using double-checked locking on a volatile field, so every caller gets the
 * same object. Because the builder uses fallbackToDestructiveMigration, opening a file of another
 * version wipes and recreates the tables instead of throwing.
 */
package com.velvafen.tzb123.source.database.dbutil;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.velvafen.tzb123.source.database.dao.BlacklistTableDao;
import com.velvafen.tzb123.source.database.dao.CallRecordTableDao;
import com.velvafen.tzb123.source.database.dao.CompanyTableDao;
import com.velvafen.tzb123.source.database.dao.ContactTableDao;
import com.velvafen.tzb123.source.database.dao.CustomerTableDao;
import com.velvafen.tzb123.source.database.dao.NoticeRecordTableDao;
import com.velvafen.tzb123.source.database.dao.NoticeTableDao;
import com.velvafen.tzb123.source.database.dao.NoticeTemplateTableDao;
import com.velvafen.tzb123.source.database.dao.PrestoreGroupTableDao;
import com.velvafen.tzb123.source.database.table.BlacklistTable;
import com.velvafen.tzb123.source.database.table.CallRecordTable;
import com.velvafen.tzb123.source.database.table.CompanyTable;
import com.velvafen.tzb123.source.database.table.ContactTable;
import com.velvafen.tzb123.source.database.table.CustomerTable;
import com.velvafen.tzb123.source.database.table.NoticeRecordTable;
import com.velvafen.tzb123.source.database.table.NoticeTable;
import com.velvafen.tzb123.source.database.table.NoticeTemplateTable;
import com.velvafen.tzb123.source.database.table.PrestoreGroupTable;

/**
 * The app's local database: all nine entities in one file. Version 2 follows ProjectDatabase's
 * version 1 of the same file; a file of another version is dropped and created anew, since no
 * migration is given.
 */
@Database(entities = {ContactTable.class, BlacklistTable.class, NoticeRecordTable.class, NoticeTemplateTable.class,
        PrestoreGroupTable.class, NoticeTable.class, CompanyTable.class, CustomerTable.class, CallRecordTable.class},
        version = 2, exportSchema = false)
public abstract class BaseProjectDatabase extends RoomDatabase {
    // Changing this name makes Room open a different file, so it starts empty and the old file's
    // rows are no longer reached.
    private static final String DATABASE_NAME = "express.db";

    // Volatile is what makes the double-checked locking below correct: without it another thread
    // could see a reference to an instance that is only partly constructed.
    private static volatile BaseProjectDatabase sInstance;

    /**
     * Built once, over the application context of the first caller.
     */
    public static BaseProjectDatabase getInstance(Context context) {
        // The unlocked check lets every call after the first return without taking the class lock.
        if (sInstance == null) {
            synchronized (BaseProjectDatabase.class) {
                // The second check, made under the lock, stops two threads that both saw null from
                // each building a database over the same file.
                if (sInstance == null) {
                    // The application context keeps the singleton from holding an Activity, and
                    // callers after the first have their context ignored. build() only configures
                    // Room; the file is opened on first access.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            BaseProjectDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return sInstance;
    }

    // Each getter returns the DAO bound to this instance, and the implementing subclass hands out
    // the same DAO object on every call.
    public abstract ContactTableDao getContactTableDao();

    public abstract BlacklistTableDao getBlacklistTableDao();

    public abstract NoticeRecordTableDao getNoticeRecordTableDao();

    public abstract NoticeTemplateTableDao getNoticeTemplateDao();

    public abstract PrestoreGroupTableDao getPrestoreGroupTableDao();

    public abstract NoticeTableDao getNoticeTableDao();

    public abstract CompanyTableDao getCompanyTableDao();

    public abstract CustomerTableDao getCustomerTableDao();

    public abstract CallRecordTableDao getCallRecordTableDao();
}
