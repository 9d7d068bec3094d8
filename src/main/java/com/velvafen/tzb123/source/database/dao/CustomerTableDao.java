/*
 * Declares the customer table's operations: single and bulk inserts, update and delete by entity,
 * type and version updates and deletion keyed by phone, and list queries returned as Single.
 */
package com.velvafen.tzb123.source.database.dao;

import com.velvafen.tzb123.source.database.table.CustomerTable;

import io.reactivex.Single;

import java.util.List;

public interface CustomerTableDao {

    void updateVersionByPhone(int version, String phone);

    void clearTable();

    Single<List<CustomerTable>> loadAllByPhoneFour(String phone);

    Single<List<CustomerTable>> loadAllByPhoneType(int type);


    Single<List<CustomerTable>> loadDataAll();

    Single<List<CustomerTable>> loadAllByPhoneOrName(String phone);


    void insert(List<CustomerTable> list);

    /**
     * Overloads the List form; CustomerDbSubscribe calls both.
     */
    void insert(CustomerTable customerTable);

    void delete(CustomerTable customerTable);

    void update(CustomerTable customerTable);

    void updateTypeByPhone(String phone, int type);


    void deleteByPhone(String phone, int type);

    Single<List<CustomerTable>> loadByPhone(String phone);


}
