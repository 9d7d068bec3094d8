/*
 * Declares the call record table operations: synchronous insert, delete, update and clear. It also
 * declares queries that return Singles for the latest rows, for the newest row with an exact
 * phone, and for all rows whose phone matches a pattern.
 */
package com.velvafen.tzb123.source.database.dao;

import com.velvafen.tzb123.source.database.table.CallRecordTable;

import io.reactivex.Single;

import java.util.List;

public interface CallRecordTableDao {
    /**
     * 插入到表数据
     */
    void insert(CallRecordTable CallRecordTable);

    /**
     * 清除所有表数据
     */
    void clearTable();

    /**
     * 删除表数据
     */
    void delete(CallRecordTable callRecordTable);

    /**
     * 更新表数据
     */

    void update(CallRecordTable callRecordTable);

    /**
     * 查询表最近100条数据
     *
     * @return 返回一个集合数据
     */
    Single<List<CallRecordTable>> loadAllData();

    /**
     * 查询某一条数据
     */
    Single<CallRecordTable> loadCallRecordByPhone(String phone);

    Single<List<CallRecordTable>> loadCallRecordByPhoneP(String phone);

}
