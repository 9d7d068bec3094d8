/*
 * Declares the reads and writes for notice rows, which are grouped by pid and tied to a customer
 * through their phone: inserts, updates and deletes by object, id, pid, phone with p1 or the whole
 * table, num changes by phone, and Single queries by pid, phone, id or pid with each row's
 * customer.
 */
package com.velvafen.tzb123.source.database.dao;

import com.velvafen.tzb123.source.database.table.CustomerNoticeRelation;
import com.velvafen.tzb123.source.database.table.NoticeTable;

import io.reactivex.Single;

import java.util.List;

/**
 * The void methods run synchronously on the caller's thread; the Single queries run when
 * subscribed. Lists come highest id (newest) first.
 */
public interface NoticeTableDao {

    /**
     * A row with the same phone and p2 as a stored one replaces it.
     */
    void insert(List<NoticeTable> list);

    void insert(NoticeTable table);

    void update(List<NoticeTable> list);

    void update(NoticeTable... tables);

    void delete(NoticeTable... tables);

    void delDataById(long id);

    /**
     * 删除分组下所有数据
     */
    void delDataByPid(long pid);

    /**
     * Both arguments must match; a null for either matches no row.
     */
    void delDataByPhoneAndP1(String phone, String p1);

    /**
     * Sets num on every row of the phone.
     */
    void updateNumByPhone(String phone, int num);

    /**
     * 更改重复次数: sets num on every row of the phone.
     */
    void updateRepeatNum(Long num, String phone);

    void deleteAll();

    Single<List<NoticeTable>> loadData();

    Single<List<NoticeTable>> loadDataByPid(long pid);

    /**
     * Only the phone's rows within that pid.
     */
    Single<List<NoticeTable>> loadDataByPhone(String phone, long pid);

    Single<List<NoticeTable>> loadDataByPhone(String phone);

    /**
     * Fails with EmptyResultSetException when no row has the id.
     */
    Single<NoticeTable> loadDataById(long id);

    /**
     * The group's rows, each with the customer of its phone.
     */
    Single<List<CustomerNoticeRelation>> loadCustomerNoticeByPid(long pid);
}
