/*
 * Turns notice-table DAO calls into RxJava types. Reads come back as the DAO's Single. Each write
 * or delete is wrapped in Observable.fromCallable, so it runs only when subscribed, runs again on
 * every new subscription, and signals success by emitting true. Notices are looked up by group id,
 * by phone, or by id, and loadCustomerNoticeByPid returns CustomerNoticeRelation rows instead of
 * plain notices. No scheduler is set here, so callers choose the thread with subscribeOn.
 */
package com.velvafen.tzb123.source.database;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.source.database.dao.NoticeTableDao;
import com.velvafen.tzb123.source.database.dbutil.BaseProjectDatabase;
import com.velvafen.tzb123.source.database.table.CustomerNoticeRelation;
import com.velvafen.tzb123.source.database.table.NoticeTable;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class NoticeDbSubscribe {
    /**
     * Fetched once at class initialization from the database built with ProjectApp.mInstance, and
     * shared by every method.
     */
    private static NoticeTableDao mTableDao = BaseProjectDatabase.getInstance(ProjectApp.mInstance).getNoticeTableDao();

    public static Observable<Boolean> insert(List<NoticeTable> list) {
        return Observable.fromCallable(() -> {
            mTableDao.insert(list);
            return true;
        });
    }


    public static Observable<Boolean> insert(NoticeTable t) {
        return Observable.fromCallable(() -> {
            mTableDao.insert(t);
            return true;
        });
    }


    /**
     * 加载对应组下面的数据
     */
    public static Single<List<NoticeTable>> loadDataByPid(long pId) {
        return mTableDao.loadDataByPid(pId);
    }

    /**
     * Takes a group id like loadDataByPid but yields CustomerNoticeRelation rows rather than bare
     * NoticeTable entities.
     */
    public static Single<List<CustomerNoticeRelation>> loadCustomerNoticeByPid(long pId) {
        return mTableDao.loadCustomerNoticeByPid(pId);
    }

    /**
     * 根据 电话号码和分组ID 加载该电话下对应组内所有数据
     */
    public static Single<List<NoticeTable>> loadDataByPhone(String phone, long pid) {
        return mTableDao.loadDataByPhone(phone, pid);
    }

    /**
     * 根据电话号码查询对应电话号码下的所有notice
     */
    public static Single<List<NoticeTable>> loadDataByPhone(String phone) {
        return mTableDao.loadDataByPhone(phone);
    }

    public static Single<NoticeTable> loadDataById(long id) {
        return mTableDao.loadDataById(id);
    }

    //删除对应ID的notice
    public static Observable<Boolean> delDataById(long id) {
        return Observable.fromCallable(() -> {
            mTableDao.delDataById(id);
            return true;
        });
    }

    //根据电话号码和p1删除
    public static Observable<Boolean> delDataByPhoneAndP1(String phone, String p1) {
        return Observable.fromCallable(() -> {
            mTableDao.delDataByPhoneAndP1(phone, p1);
            return true;
        });
    }


    //加载数据
    public static Single<List<NoticeTable>> loadData() {
        return mTableDao.loadData();
    }

    //更新多个notice
    public static Observable<Boolean> update(List<NoticeTable> list) {
        return Observable.fromCallable(() -> {
            mTableDao.update(list);
            return true;
        });
    }

    //删除多个notice
    public static Observable<Boolean> delete(NoticeTable... tables) {
        // The varargs array goes to the DAO as is; calling with no arguments passes an empty
        // array.
        return Observable.fromCallable(() -> {
            mTableDao.delete(tables);
            return true;
        });
    }

    //根据分组ID删除 notice
    public static Observable<Boolean> delDataByPid(long pid) {
        return Observable.fromCallable(() -> {
            mTableDao.delDataByPid(pid);
            return true;
        });
    }

    //更新notice
    public static Observable<Boolean> update(NoticeTable... tables) {
        // The List form, this varargs form and update(String, int) are told apart only by argument
        // types, so passing a phone and an int lands in updateNumByPhone, not in an entity update.
        return Observable.fromCallable(() -> {
            mTableDao.update(tables);
            return true;
        });
    }

    //根据电话号码更新num
    public static Observable<Boolean> update(String phone, int num) {
        return Observable.fromCallable(() -> {
            mTableDao.updateNumByPhone(phone, num);
            return true;
        });
    }

    //根据电话号码，更改重复次数
    public static Observable<Boolean> updateRepeatNum(Long num, String phone) {
        // The argument order here is number first, then phone, the reverse of update(String, int).
        return Observable.fromCallable(() -> {
            mTableDao.updateRepeatNum(num, phone);
            return true;
        });
    }

    public static Observable<Boolean> deleteAll(){
        // Emits true only if the single DAO call returns without throwing.
        return Observable.fromCallable(() -> {
            mTableDao.deleteAll();
            return true;
        });
    }


}
