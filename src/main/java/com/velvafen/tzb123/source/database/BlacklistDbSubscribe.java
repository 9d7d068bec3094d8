/*
 * Exposes the blacklist table as RxJava streams through one DAO, fetched from the app database
 * when the class first loads, so ProjectApp.mInstance must be set before first use. Writes are
 * wrapped in Observable.fromCallable. Nothing touches the database until subscription, the call
 * runs on the subscribing thread, and a DAO exception arrives as onError instead of the true
 * emission. Reads hand back the DAO's Single unchanged.
 */
package com.velvafen.tzb123.source.database;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.source.database.dao.BlacklistTableDao;
import com.velvafen.tzb123.source.database.dbutil.BaseProjectDatabase;
import com.velvafen.tzb123.source.database.table.BlacklistTable;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class BlacklistDbSubscribe {
    private static BlacklistTableDao mTableDao = BaseProjectDatabase.getInstance(ProjectApp.mInstance).getBlacklistTableDao();

    public static Observable<Boolean> insert(List<BlacklistTable> blacklistTables) {
        return Observable.<Boolean>fromCallable(() -> {
            mTableDao.insert(blacklistTables);
            return true;
        });
    }

    public static Observable<Boolean> insert(BlacklistTable table) {
        return Observable.<Boolean>fromCallable(() -> {
            mTableDao.insert(table);
            return true;
        });
    }

    public static Observable<Boolean> update(BlacklistTable table) {
        return Observable.<Boolean>fromCallable(() -> {
            mTableDao.update(table);
            return true;
        });
    }

    public static Single<List<BlacklistTable>> getList(String phone) {
        // The phone is wrapped in % wildcards for a substring match, so "138" becomes "%138%".
        return mTableDao.loadData("%" + phone + "%");
    }

    public static Single<List<BlacklistTable>> getList() {
        return mTableDao.loadData();
    }

    public static Single<List<BlacklistTable>> loadBlacklistTableByPhone(String phone) {
        return mTableDao.loadBlacklistTableByPhone(phone);
    }
    
    public static Observable<Boolean> clearTable() {
        return Observable.<Boolean>fromCallable(() -> {
            mTableDao.clearTable();
            return true;
        });
    }

    public static Observable<Boolean> delete(BlacklistTable table) {
        return Observable.<Boolean>fromCallable(() -> {
            mTableDao.delete(table);
            return true;
        });
    }

    public static Observable<Boolean> include(String phone) {
        return Observable.<Boolean>fromCallable(() -> {
            int count = mTableDao.getCountByPhone(phone);
            // Emits true when at least one row has this phone, and false when the count is zero.
            return count > 0;
        });
    }
}
