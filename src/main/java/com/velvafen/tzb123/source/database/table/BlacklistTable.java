/*
 * Room entity for one blacklisted phone, filled from the server's blacklist reply by
 * VoToTableHelper.
 */
package com.velvafen.tzb123.source.database.table;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 黑名单. The id is the server's blacklist id; a phone is stored once.
 */
@Entity(indices = {@Index(value = {"phone"}, unique = true)})
public class BlacklistTable {
    // The key is not generated, so every row must come with the server's id set before it is
    // inserted.
    @PrimaryKey
    private Long id;
    private String name;
    private String phone;
    private String remark;
    // Rows made by VoToTableHelper carry the time of saving as epoch milliseconds.
    private Long time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
