/*
 * Adapts PrestoreGroupTableDao to RxJava. Writes take PrestoreGroupTable entities and run lazily
 * inside Observable.fromCallable, emitting true when the DAO call finishes. Reads return
 * PrestoreGroupNoticeRelation results as the DAO's Single. Callers therefore write one type and
 * read back a different relation type.
 */
package com.velvafen.tzb123.source.database;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.source.database.dao.PrestoreGroupTableDao;
import com.velvafen.tzb123.source.database.dbutil.BaseProjectDatabase;
import com.velvafen.tzb123.source.database.table.PrestoreGroupNoticeRelation;
import com.velvafen.tzb123.source.database.table.PrestoreGroupTable;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class PrestoreGroupDbSubscribe {
    /**
     * Set once during class initialization from the database instance obtained for
     * ProjectApp.mInstance.
     */
    private static PrestoreGroupTableDao mTableDao = BaseProjectDatabase.getInstance(ProjectApp.mInstance).getPrestoreGroupTableDao();

    public static Observable<Boolean> insert(List<PrestoreGroupTable> list) {
        return Observable.fromCallable(() -> {
            mTableDao.insert(list);
            return true;
        });
    }

    public static Observable<Boolean> insert(PrestoreGroupTable t) {
        return Observable.fromCallable(() -> {
            mTableDao.insert(t);
            return true;
        });
    }


    public static Single<List<PrestoreGroupNoticeRelation>> getList() {
        return mTableDao.loadAllData();
    }

    public static Single<List<PrestoreGroupNoticeRelation>> loadByTitleOrContent(String content) {
        return mTableDao.loadByTitleOrContent(content);
    }

    /**
     * Despite its name, this yields a single relation for one storeId, not a list.
     */
    public static Single<PrestoreGroupNoticeRelation> getListById(long storeId) {
        return mTableDao.loadDataById(storeId);
    }


    public static Observable<Boolean> clearTable() {
        return Observable.fromCallable(() -> {
            mTableDao.clearTable();
            return true;
        });
    }

    public static Observable<Boolean> delteTable(PrestoreGroupTable table) {
        return Observable.fromCallable(() -> {
            mTableDao.delete(table);
            return true;
        });
    }

    public static Observable<Boolean> updateTable(PrestoreGroupTable table) {
        return Observable.fromCallable(() -> {
            mTableDao.update(table);
            return true;
        });
    }

    /**
     * The values are forwarded positionally to updateTime in the order time, id, sendtype,
     * templateId, title. Because time, id and templateId are all long, swapping any two of them
     * still compiles but sends the wrong values.
     */
    public static Observable<Boolean> updateTime(long time,long id, int sendtype, long templateId,String title) {
        return Observable.fromCallable(() -> {
            mTableDao.updateTime(time,id,sendtype,templateId,title);
            return true;
        });
    }

}
