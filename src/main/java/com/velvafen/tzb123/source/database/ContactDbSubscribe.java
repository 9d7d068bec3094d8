/*
 * Exposes the contact table as RxJava streams over one DAO taken from the app database at class
 * load. Inserts, updates, deletes and clearing run inside Observable.fromCallable. They execute
 * only on subscription and emit true once the DAO call returns. Lookups pass the DAO's Single
 * straight through.
 */
package com.velvafen.tzb123.source.database;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.source.database.dao.ContactTableDao;
import com.velvafen.tzb123.source.database.dbutil.BaseProjectDatabase;
import com.velvafen.tzb123.source.database.table.ContactTable;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class ContactDbSubscribe {
    /**
     * Resolved once from ProjectApp.mInstance when the class loads, and shared by every method.
     */
    private static ContactTableDao mTableDao = BaseProjectDatabase.getInstance(ProjectApp.mInstance).getContactTableDao();

    public static Observable<Boolean> insert(List<ContactTable> table) {
        return Observable.<Boolean>fromCallable(() -> {
            mTableDao.insert(table);
            return true;
        });
    }

    public static Observable<Boolean> insert(ContactTable table) {
        return Observable.<Boolean>fromCallable(() -> {
            mTableDao.insert(table);
            return true;
        });
    }

    public static Observable<Boolean> update(ContactTable table) {
        return Observable.<Boolean>fromCallable(() -> {
            mTableDao.update(table);
            return true;
        });
    }

    public static Single<List<ContactTable>> loadDataByPhone(String table) {
        return mTableDao.loadDataByPhone(table);
    }

    public static Single<List<ContactTable>> getList(int utFlag, String key) {
        // 0 查询全部联系人
        if(utFlag == 0) {
           // Flag 0 drops the flag filter. getList(0, "ab") queries all contacts with "%ab%",
           // while getList(2, "ab") passes 2 and "%ab%" to loadData.
           return mTableDao.loadAllData("%" + key + "%");
        }
        return mTableDao.loadData(utFlag, "%" + key + "%");
    }

    public static Observable<Boolean> clearTable() {
        return Observable.<Boolean>fromCallable(() -> {
            mTableDao.clearTable();
            return true;
        });
    }

    public static Observable<Boolean> delete(ContactTable table) {
        return Observable.<Boolean>fromCallable(() -> {
            mTableDao.delete(table);
            return true;
        });
    }
}
