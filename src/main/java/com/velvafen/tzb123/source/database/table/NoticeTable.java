/*
 * Room entity for one scanned phone waiting to be notified, tied to a prestore group through the
 * p_id column. The unique index covers phone and p2 together, so one phone can be stored under
 * several barcodes but each phone and barcode pair only once.
 */
package com.velvafen.tzb123.source.database.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * 待通知号码: one scanned phone. p1 is the item number "first-second-third", p2 the barcode, pid the
 * prestore group it belongs to (0 = the pending list), num how often the phone repeats.
 */
@Entity(indices = {@Index(value = {"phone", "p2"}, unique = true)})
public class NoticeTable {
    // Boxed so a new row can leave it null and Room assigns the value on insert.
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String phone;
    private String p1;
    private String p2;
    // Named p_id in the table; PrestoreGroupNoticeRelation joins on that column name, so renaming
    // it breaks the relation.
    @ColumnInfo(name = "p_id")
    private Long pid;
    private Long time;
    private int num;
    private String remake;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getP1() {
        return p1;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public String getP2() {
        return p2;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }
}
