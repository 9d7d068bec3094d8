/*
 * Static entry point for call record storage. It returns the DAO's query Singles as they are and
 * wraps insert, delete and update in Observables. The DAO is fetched once, in the static
 * initializer, from the database instance built on the application object, and every method
 * delegates to it.
 */
package com.velvafen.tzb123.source.database;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.source.database.dao.CallRecordTableDao;
import com.velvafen.tzb123.source.database.dbutil.BaseProjectDatabase;
import com.velvafen.tzb123.source.database.table.CallRecordTable;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class CallRecordDbSubscribe {
    public static CallRecordTableDao mTableDao;
    static {
        // Runs when the class is first initialized and reads ProjectApp.mInstance at that moment.
        mTableDao = BaseProjectDatabase.getInstance(ProjectApp.mInstance).getCallRecordTableDao();
    }
    public static Single<List<CallRecordTable>> getList(){
        return mTableDao.loadAllData();
    }

    public static Single<CallRecordTable> loadNoticeRecordByPhone(String phone){
        return mTableDao.loadCallRecordByPhone(phone);

    }



    public static Observable<Boolean> insert(CallRecordTable lf){
        // fromCallable defers the write until subscription. An exception from the DAO reaches
        // onError instead of the caller, and success emits true.
        return  Observable.fromCallable(
                () -> {
                    mTableDao.insert(lf);
                    return  true;
                }
        );
    }

    public static Observable<Boolean> delete(CallRecordTable lf){
        return Observable.fromCallable(
                ()-> {
                    mTableDao.delete(lf);
                    return  true;
                }
        );
    }

    public static Observable<Boolean> update(CallRecordTable complaintTable){
        // The time is stamped on the caller's object here, at call time, not inside the lambda
        // passed to Observable.fromCallable.
        complaintTable.setTime(System.currentTimeMillis());
        return Observable.fromCallable(
                ()-> {
                    mTableDao.update(complaintTable);
                    return true;
                }
        );

    }

    public static Single<List<CallRecordTable>> loadNoticeRecordByPhoneP(String phone ){
        return mTableDao.loadCallRecordByPhoneP(phone);
    }
}
