/*
 * Declares the reads and writes for notice records, each pairing a phone with a time: inserts, an
 * update by id, the latest records, and the record of one phone.
 */
package com.velvafen.tzb123.source.database.dao;

import com.velvafen.tzb123.source.database.table.NoticeRecordTable;

import io.reactivex.Single;

import java.util.List;

/**
 * The void methods run synchronously on the caller's thread; the Single queries run when
 * subscribed.
 */
public interface NoticeRecordTableDao {

    /**
     * A phone already stored gets the new row (and time) in place of the old one.
     */
    void insert(NoticeRecordTable table);

    void insert(List<NoticeRecordTable> list);

    void update(NoticeRecordTable table);

    /**
     * 查询表最近100条数据
     */
    Single<List<NoticeRecordTable>> loadAllData();

    Single<List<NoticeRecordTable>> loadNoticeRecordByPhone(String phone);
}
