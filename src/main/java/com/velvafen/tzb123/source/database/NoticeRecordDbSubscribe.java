/*
 * Records which phone numbers were sent notices and when, as RxJava streams over one DAO obtained
 * at class load. Each record is built and stamped with System.currentTimeMillis when the method is
 * called, not when the returned Observable is subscribed. Only the DAO write is deferred to
 * subscription. Reads return the DAO's Single unchanged.
 */
package com.velvafen.tzb123.source.database;

import androidx.annotation.NonNull;

import com.velvafen.tzb123.app.ProjectApp;
import com.velvafen.tzb123.source.database.dao.NoticeRecordTableDao;
import com.velvafen.tzb123.source.database.dbutil.BaseProjectDatabase;
import com.velvafen.tzb123.source.database.table.NoticeRecordTable;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class NoticeRecordDbSubscribe {
    private static NoticeRecordTableDao mTableDao = BaseProjectDatabase.getInstance(ProjectApp.mInstance).getNoticeRecordTableDao();
    public static Observable<Boolean> insert(@NonNull String phone) {
        NoticeRecordTable noticeRecordTable = new NoticeRecordTable();
        noticeRecordTable.setPhone(phone);
        noticeRecordTable.setTime(System.currentTimeMillis());
        return Observable.<Boolean>fromCallable(() -> {
            mTableDao.insert(noticeRecordTable);
            return true;
        });
    }

    public static Observable<Boolean> insert(@NonNull List<String> mobileList) {
        List<NoticeRecordTable> noticeRecordTables = new ArrayList<>();
        // Each record reads the clock separately, so the times in one batch can differ by a few
        // milliseconds. An empty list passes an empty batch to the DAO.
        for(String phone : mobileList) {
            NoticeRecordTable noticeRecordTable = new NoticeRecordTable();
            noticeRecordTable.setPhone(phone);
            noticeRecordTable.setTime(System.currentTimeMillis());
            noticeRecordTables.add(noticeRecordTable);
        }
        return Observable.<Boolean>fromCallable(() -> {
            mTableDao.insert(noticeRecordTables);
            return true;
        });
    }

    public static Observable<Boolean> update(NoticeRecordTable noticeRecordTable) {
        // The caller's object is stamped right away, even if the Observable is never subscribed.
        noticeRecordTable.setTime(System.currentTimeMillis());
        return Observable.<Boolean>fromCallable(() -> {
            mTableDao.update(noticeRecordTable);
            return true;
        });
    }

    public static Single<List<NoticeRecordTable>> getList() {
        return mTableDao.loadAllData();
    }

    public static Single<List<NoticeRecordTable>> loadNoticeRecordByPhone(String phone) {
        return mTableDao.loadNoticeRecordByPhone(phone);
    }

}
