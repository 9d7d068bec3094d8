/*
 * Room result holder, not a table: a query returning PrestoreGroupTable rows also fills each
 * group's NoticeTable rows and its NoticeTemplateTable by extra lookups on the listed columns. It
 * is output only, built by Room through the setters.
 */
package com.velvafen.tzb123.source.database.table;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * A prestore group with its NoticeTable rows (NoticeTable.pid = group id) and its template (null when
 * the template is not stored).
 */
public class PrestoreGroupNoticeRelation {
    @Embedded
    private PrestoreGroupTable groupTable;

    /**
     * Matches PrestoreGroupTable.id against NoticeTable's p_id column; a group with no rows gets
     * an empty list.
     */
    @Relation(parentColumn = "id", entityColumn = "p_id")
    private List<NoticeTable> noticeList;

    @Relation(parentColumn = "template", entityColumn = "id")
    private NoticeTemplateTable template;

    public PrestoreGroupTable getGroupTable() {
        return groupTable;
    }

    public void setGroupTable(PrestoreGroupTable groupTable) {
        this.groupTable = groupTable;
    }

    public List<NoticeTable> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeTable> noticeList) {
        this.noticeList = noticeList;
    }

    public NoticeTemplateTable getTemplate() {
        return template;
    }

    public void setTemplate(NoticeTemplateTable template) {
        this.template = template;
    }
}
