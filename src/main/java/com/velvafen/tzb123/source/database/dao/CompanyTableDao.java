/*
 * Data access contract for company rows: a bulk insert, clearing the table, and a full read
 * returned as a Single.
 */
package com.velvafen.tzb123.source.database.dao;

import com.velvafen.tzb123.source.database.table.CompanyTable;

import io.reactivex.Single;

import java.util.List;

public interface CompanyTableDao {

    void insert(List<CompanyTable> list);




    void clearTable();

    Single<List<CompanyTable>> loadData();


}
