/*
 * Room result holder that pairs one notice row with its customer, joined on the phone column.
 */
package com.velvafen.tzb123.source.database.table;

import androidx.room.Embedded;
import androidx.room.Relation;

/**
 * One NoticeTable row with the CustomerTable row of the same phone (null when the phone is no
 * customer yet). noticeList holds a single row despite its name.
 */
public class CustomerNoticeRelation {
    /**
     * Embedded, so the NoticeTable columns are read straight from the query's own result columns.
     */
    @Embedded
    private NoticeTable noticeList;

    /**
     * Room fills this with a second query on CustomerTable where the phone equals the notice's
     * phone.
     */
    @Relation(parentColumn = "phone", entityColumn = "phone")
    private CustomerTable customerTable;

    public NoticeTable getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(NoticeTable noticeList) {
        this.noticeList = noticeList;
    }

    public CustomerTable getCustomerTable() {
        return customerTable;
    }

    public void setCustomerTable(CustomerTable customerTable) {
        this.customerTable = customerTable;
    }
}
