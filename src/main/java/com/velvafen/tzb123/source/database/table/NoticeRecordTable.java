/*
 * Room entity keeping one row per phone number with the last notification moment in time; the
 * unique index on phone makes inserting an already stored number conflict, so a number's time
 * lives in exactly one row.
 */
package com.velvafen.tzb123.source.database.table;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 通知记录: the last time a phone was notified. A phone is stored once.
 */
@Entity(indices = {@Index(value = {"phone"}, unique = true)})
public class NoticeRecordTable {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String phone;
    private Long time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
