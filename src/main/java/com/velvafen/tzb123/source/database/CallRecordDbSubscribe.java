package com.velvafen.tzb123.source.database;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.source.database.dao.CallRecordTableDao;
import com.velvafen.tzb123.source.database.dbutil.BaseProjectDatabase;
import com.velvafen.tzb123.source.database.table.CallRecordTable;

import f.a.e_2;
import f.a.j_2;

import java.util.List;

public class CallRecordDbSubscribe {
    public static CallRecordTableDao mTableDao;
    static {
        mTableDao = BaseProjectDatabase.getInstance(ProjectApp.mInstance).getCallRecordTableDao();
    }
    public static j_2<List<CallRecordTable>> getList(){
        return mTableDao.loadAllData();
    }

    public static j_2<CallRecordTable> loadNoticeRecordByPhone(String phone){
        return mTableDao.loadCallRecordByPhone(phone);

    }



    public static e_2<Boolean> insert(CallRecordTable lf){
        // The lambda yields true only after the DAO call returns. An exception from the DAO leaves
        // the lambda instead.
        return  e_2.a(
                () -> {
                    mTableDao.insert(lf);
                    return  true;
                }
        );
    }

    public static e_2<Boolean> delete(CallRecordTable lf){
        return e_2.a(
                ()-> {
                    mTableDao.delete(lf);
                    return  true;
                }
        );
    }

    public static e_2<Boolean> update(CallRecordTable complaintTable){
        // The time is stamped on the caller's object here, at call time, not inside the lambda
        // passed to e_2.a.
        complaintTable.setTime(System.currentTimeMillis());
        return e_2.a(
                ()-> {
                    mTableDao.update(complaintTable);
                    return true;
                }
        );

    }

    public static j_2<List<CallRecordTable>> loadNoticeRecordByPhoneP(String phone ){
        return mTableDao.loadCallRecordByPhoneP(phone);
    }
}
