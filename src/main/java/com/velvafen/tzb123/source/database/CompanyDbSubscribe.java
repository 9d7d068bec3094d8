/*
 * Exposes the company table to callers as RxJava streams. Writes are wrapped in
 * Observable.fromCallable, so nothing touches the database until subscription, and each new
 * subscription repeats the write. Reads return the DAO's own Single unchanged.
 */
package com.velvafen.tzb123.source.database;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.source.database.dao.CompanyTableDao;
import com.velvafen.tzb123.source.database.dbutil.BaseProjectDatabase;
import com.velvafen.tzb123.source.database.table.CompanyTable;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class CompanyDbSubscribe {
    /**
     * This is resolved when the class is first used, so ProjectApp.mInstance must already be set
     * by then.
     */
    private static CompanyTableDao mTableDao = BaseProjectDatabase.getInstance(ProjectApp.mInstance).getCompanyTableDao();

    public static Observable<Boolean> insert(List<CompanyTable> list) {
        return Observable.fromCallable(() -> {
            mTableDao.insert(list);
            return true;
        });
    }




    public static Observable<Boolean> clearTable() {
        return Observable.fromCallable(() -> {
            mTableDao.clearTable();
            return true;
        });
    }

    public static Single<List<CompanyTable>> getList(){
        return mTableDao.loadData();
    }



}
