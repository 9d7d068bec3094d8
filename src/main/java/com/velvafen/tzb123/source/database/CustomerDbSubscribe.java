/*
 * Wraps the customer DAO for reactive callers. Each write (insert, update, delete, clear, the type
 * change and the phone deletion) is a deferred Observable. It runs the DAO call when subscribed
 * and then emits true once, so a failure reaches the subscriber as onError rather than as a false
 * value. Each query returns the DAO's Single untouched. The DAO is fetched once per class load and
 * shared by all methods.
 */
package com.velvafen.tzb123.source.database;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.source.database.dao.CustomerTableDao;
import com.velvafen.tzb123.source.database.dbutil.BaseProjectDatabase;
import com.velvafen.tzb123.source.database.table.CustomerTable;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class CustomerDbSubscribe {
    /**
     * Fetched during class initialization, on the first call to any method here, from the database
     * built with ProjectApp.mInstance.
     */
    private static CustomerTableDao mTableDao = BaseProjectDatabase.getInstance(ProjectApp.mInstance).getCustomerTableDao();

    public static Observable<Boolean> clearTable() {
        return Observable.fromCallable(() -> {
            mTableDao.clearTable();
            return true;
        });
    }

    public static Single<List<CustomerTable>> loadAllByPhoneFour(String phone) {
        return mTableDao.loadAllByPhoneFour(phone);
    }

    public static Observable<Boolean> insert(List<CustomerTable> list) {
        return Observable.fromCallable(() -> {
            mTableDao.insert(list);
            return true;
        });
    }

    public static Observable<Boolean> insert(CustomerTable t) {
        return Observable.fromCallable(() -> {
            mTableDao.insert(t);
            return true;
        });
    }

    public static Single<List<CustomerTable>> loadDataAll() {
        return mTableDao.loadDataAll();
    }

    public static Single<List<CustomerTable>> loadAllByPhoneType(int phoneType) {
        return mTableDao.loadAllByPhoneType(phoneType);
    }


    /**
     * Shares its name with the int overload but searches through loadAllByPhoneOrName, so which
     * query runs depends only on the argument's static type.
     */
    public static Single<List<CustomerTable>> loadAllByPhoneType(String key) {
        return mTableDao.loadAllByPhoneOrName(key);
    }


    public static Observable<Boolean> delete(CustomerTable t) {
        return Observable.fromCallable(() -> {
            mTableDao.delete(t);
            return true;
        });
    }

    public static Observable<Boolean> update(CustomerTable t) {
        return Observable.fromCallable(() -> {
            mTableDao.update(t);
            return true;
        });
    }

    public static Observable<Boolean> updateType(String phone, int type) {
        return Observable.fromCallable(() -> {
            mTableDao.updateTypeByPhone(phone, type);
            return true;
        });
    }

    public static Observable<Boolean> deleteByPhone(String phone, int type) {
        return Observable.fromCallable(() -> {
            mTableDao.deleteByPhone(phone, type);
            return true;
        });
    }

    public static Single<List<CustomerTable>> loadByPhone(String phone) {
        return mTableDao.loadByPhone(phone);
    }


}
