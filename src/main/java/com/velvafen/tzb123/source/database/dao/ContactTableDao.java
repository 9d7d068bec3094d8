/*
 * Declares the contact table's storage operations: writes by row, clearing the table, and lookups
 * by exact phone, by a pattern on phone or name, and by that pattern within one group.
 */
package com.velvafen.tzb123.source.database.dao;

import com.velvafen.tzb123.source.database.table.ContactTable;

import io.reactivex.Single;

import java.util.List;

/**
 * The void methods run synchronously on the caller's thread; the Single queries run when
 * subscribed.
 */
public interface ContactTableDao {

    /**
     * A row whose phone or id is already stored replaces the stored one.
     */
    void insert(List<ContactTable> list);

    void insert(ContactTable table);

    /**
     * Matches the stored row by id; delete does the same.
     */
    void update(ContactTable table);

    void delete(ContactTable table);

    void clearTable();

    /**
     * Exact phone match; returns an empty list when there is none.
     */
    Single<List<ContactTable>> loadDataByPhone(String phone);

    /**
     * key is a LIKE pattern matched against phone or name, e.g. "%138%".
     */
    Single<List<ContactTable>> loadAllData(String key);

    /**
     * Like loadAllData, within one group.
     */
    Single<List<ContactTable>> loadData(int group, String key);
}
