/*
 * Room entity caching a notice template fetched from the server, keyed by the server's id rather
 * than a generated one, so the id must be set before insert. A PrestoreGroupTable points at it
 * through its template column, and PrestoreGroupNoticeRelation loads it by matching that value to
 * id.
 */
package com.velvafen.tzb123.source.database.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 通知模板. The id is the server's template id.
 */
@Entity
public class NoticeTemplateTable {
    @PrimaryKey
    private Long id;
    private String title;
    private String company;
    private String content;
    private Long time;
    /**
     * Primitive, so a value never set is stored as 0 rather than null; utLat through utStatus
     * can't tell unset from zero.
     */
    private double utLat;
    private double utLng;
    private int utSort;
    private int utStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public double getUtLat() {
        return utLat;
    }

    public void setUtLat(double utLat) {
        this.utLat = utLat;
    }

    public double getUtLng() {
        return utLng;
    }

    public void setUtLng(double utLng) {
        this.utLng = utLng;
    }

    public int getUtSort() {
        return utSort;
    }

    public void setUtSort(int utSort) {
        this.utSort = utSort;
    }

    public int getUtStatus() {
        return utStatus;
    }

    public void setUtStatus(int utStatus) {
        this.utStatus = utStatus;
    }
}
