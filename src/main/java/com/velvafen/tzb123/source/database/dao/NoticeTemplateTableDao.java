/*
 * Declares the calls that store, change, remove and read NoticeTemplateTable rows. Writes and
 * loadDataById return when done; the list reads give a Single that queries when subscribed.
 */
package com.velvafen.tzb123.source.database.dao;

import com.velvafen.tzb123.source.database.table.NoticeTemplateTable;

import io.reactivex.Single;

import java.util.List;

/**
 * The void methods and loadDataById run synchronously on the caller's thread; the Single queries
 * run when subscribed.
 */
public interface NoticeTemplateTableDao {

    /**
     * A row whose id is already stored replaces the stored one.
     */
    void insert(List<NoticeTemplateTable> list);

    void insert(NoticeTemplateTable table);

    /**
     * Matches the stored row by id and rewrites all of its columns. An id that matches no row
     * changes nothing.
     */
    void update(NoticeTemplateTable table);

    void delete(NoticeTemplateTable table);

    void clearTable();

    /**
     * Ordered by utSort.
     */
    Single<List<NoticeTemplateTable>> loadAllData();

    /**
     * content is matched as a substring of the title or the content.
     */
    Single<List<NoticeTemplateTable>> loadByTitleOrContent(String content);

    /**
     * null when no row has the id.
     */
    NoticeTemplateTable loadDataById(long id);
}
