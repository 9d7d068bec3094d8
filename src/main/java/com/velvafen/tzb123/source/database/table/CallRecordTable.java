/*
 * Room entity for one row of the call record, with a generated key, the dialled phone and two
 * nullable columns for the time and the count.
 */
package com.velvafen.tzb123.source.database.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 通话记录: one dialled phone, with the time and the number (count) as CallRecordTableDao_Impl stores
 * them. An id of 0 gets a new one.
 */
@Entity
public class CallRecordTable {
    /**
     * A primitive long starts at 0, so a row built without setId is always treated as new.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String phone;
    /**
     * Boxed types let time and number be stored as NULL when they are not set.
     */
    private Long time;
    private Integer number;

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

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }
}
