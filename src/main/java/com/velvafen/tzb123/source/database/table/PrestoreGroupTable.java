/*
 * Room entity caching a server-side prestore group: how its phones are sent, which template it
 * uses and where it sorts. Rows in NoticeTable point here through p_id, and
 * PrestoreGroupNoticeRelation assembles a group with those rows and its template.
 */
package com.velvafen.tzb123.source.database.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 预存分组. The id is the server's group id, template the id of its NoticeTemplateTable, sendtype 1 短信,
 * 2 群呼, 3 短信+群呼. time is in seconds.
 */
@Entity
public class PrestoreGroupTable {
    @PrimaryKey
    private Long id;
    private String title;
    private Long template;
    /**
     * Boxed, so it can be null, unlike time and sendtype which default to 0.
     */
    private Integer sort;
    private long time;
    private int sendtype;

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

    public Long getTemplate() {
        return template;
    }

    public void setTemplate(Long template) {
        this.template = template;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSendtype() {
        return sendtype;
    }

    public void setSendtype(int sendtype) {
        this.sendtype = sendtype;
    }
}
