/*
 * Gives reactive access to notice templates. Listing and searching by title or content return the
 * DAO's Single, and the by-id lookup runs inside an Observable. Insert, update, delete and clear
 * are deferred Observables that emit true after the DAO call returns.
 */
package com.velvafen.tzb123.source.database;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.source.database.dao.NoticeTemplateTableDao;
import com.velvafen.tzb123.source.database.dbutil.BaseProjectDatabase;
import com.velvafen.tzb123.source.database.table.NoticeTemplateTable;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class NoticeTemplateDbSubscribe {
    /**
     * Initialized when this class is first touched, using whatever ProjectApp.mInstance holds at
     * that moment.
     */
    private static NoticeTemplateTableDao mTableDao = BaseProjectDatabase.getInstance(ProjectApp.mInstance).getNoticeTemplateDao();

    public static Observable<Boolean> insert(List<NoticeTemplateTable> list) {
        return Observable.fromCallable(() -> {
            mTableDao.insert(list);
            return true;
        });
    }


    public static Observable<Boolean> insert(NoticeTemplateTable t) {
        return Observable.fromCallable(() -> {
            mTableDao.insert(t);
            return true;
        });
    }

    public static Single<List<NoticeTemplateTable>> getList() {
        return mTableDao.loadAllData();
    }

    public static Observable<Boolean> clearTable() {
        return Observable.fromCallable(() -> {
            mTableDao.clearTable();
            return true;
        });
    }

    public static Observable<Boolean> delteTable(NoticeTemplateTable table) {
        return Observable.fromCallable(() -> {
            mTableDao.delete(table);
            return true;
        });
    }

    public static Observable<Boolean> updateTable(NoticeTemplateTable table) {
        return Observable.fromCallable(() -> {
            mTableDao.update(table);
            return true;
        });
    }

    /**
     * Unlike the other lookups, this one is built with fromCallable around a DAO method that
     * returns a plain NoticeTemplateTable. RxJava's fromCallable turns a null return into a
     * NullPointerException error, so an id with no row ends in onError instead of emitting.
     */
    public static Observable<NoticeTemplateTable> getDataById(long id) {
        return Observable.fromCallable(() -> {
            mTableDao.loadDataById(id);
            return mTableDao.loadDataById(id);
        });
    }

    public static Single<List<NoticeTemplateTable>> loadByTitleOrContent(String content) {
        return mTableDao.loadByTitleOrContent(content);
    }


}
