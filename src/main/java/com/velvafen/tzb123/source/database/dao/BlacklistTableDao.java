/*
 * Declares the blacklist table's storage operations: writes by row, clearing the table, and
 * queries by exact or pattern-matched phone.
 */
package com.velvafen.tzb123.source.database.dao;

import com.velvafen.tzb123.source.database.table.BlacklistTable;

import io.reactivex.Single;

import java.util.List;

/**
 * The void and int methods run synchronously on the caller's thread; the Single queries run when
 * subscribed.
 */
public interface BlacklistTableDao {

    /**
     * A row whose phone or id is already stored replaces the stored one.
     */
    void insert(List<BlacklistTable> list);

    void insert(BlacklistTable table);

    /**
     * Matches the stored row by id.
     */
    void update(BlacklistTable table);

    void delete(BlacklistTable table);

    void clearTable();

    Single<List<BlacklistTable>> loadData();

    /**
     * phone is a LIKE pattern, e.g. "%138%".
     */
    Single<List<BlacklistTable>> loadData(String phone);

    /**
     * Exact phone match, unlike the pattern form of loadData.
     */
    Single<List<BlacklistTable>> loadBlacklistTableByPhone(String phone);

    /**
     * Counts rows whose phone equals the value exactly; 0 when there are none.
     */
    int getCountByPhone(String phone);
}
