/*
 * Room entity for every known customer phone, whatever its kind. Because the phone is unique, one
 * phone can hold only one kind at a time.
 */
package com.velvafen.tzb123.source.database.table;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 客户: every known phone with its kind (photoType 1 老用户, 2 黑名单, 3 联系人). Rows from the server keep
 * the server's id; a null id gets a new one. A phone is stored once.
 */
@Entity(indices = {@Index(value = {"phone"}, unique = true)})
public class CustomerTable {
    // Boxed, so a null id asks Room for a generated key while a set id is kept as it is.
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String name;
    private String phone;
    // A primitive int starts at 0, which is none of the three listed kinds, until it is set.
    private int photoType;
    private int version;
    // A primitive long, so a row that never had its time set stores 0.
    private long time;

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

    public int getPhotoType() {
        return photoType;
    }

    public void setPhotoType(int photoType) {
        this.photoType = photoType;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
