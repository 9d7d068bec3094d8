/*
 * Room entity for one contact, built from the server's contact list by VoToTableHelper, which
 * copies the fields of each item into it one by one.
 */
package com.velvafen.tzb123.source.database.table;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 联系人. The id is the server's contact id; a phone is stored once.
 */
@Entity(indices = {@Index(value = {"phone"}, unique = true)})
public class ContactTable {
    @PrimaryKey
    private Long id;
    // VoToTableHelper stores 0 for an empty c_group, so rows from that path never hold null here.
    private Integer group;
    private String name;
    private String remark;
    private String phone;
    // Copied from c_time exactly as the server sends it, without any conversion.
    private Long time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getGroup() {
        return group;
    }

    public void setGroup(Integer group) {
        this.group = group;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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
