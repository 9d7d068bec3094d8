/*
 * Declares the calls that store and change PrestoreGroupTable rows and read them back as
 * PrestoreGroupNoticeRelation values. Each value carries a group together with its notice rows and
 * its template.
 */
package com.velvafen.tzb123.source.database.dao;

import com.velvafen.tzb123.source.database.table.PrestoreGroupNoticeRelation;
import com.velvafen.tzb123.source.database.table.PrestoreGroupTable;

import io.reactivex.Single;

import java.util.List;

/**
 * The void methods run synchronously on the caller's thread; the Single queries run when
 * subscribed and give each group with its notice rows and template.
 */
public interface PrestoreGroupTableDao {

    /**
     * A row whose id is already stored replaces the stored one.
     */
    void insert(List<PrestoreGroupTable> list);

    void insert(PrestoreGroupTable table);

    /**
     * Matches the stored group by id and rewrites every column; a missing id changes nothing.
     */
    void update(PrestoreGroupTable table);

    void delete(PrestoreGroupTable table);

    void clearTable();

    /**
     * Sets time, sendtype, template and title of the group with the id.
     */
    void updateTime(long time, long id, int sendtype, long templateId, String title);

    /**
     * Ordered by sort.
     */
    Single<List<PrestoreGroupNoticeRelation>> loadAllData();

    /**
     * content is matched as a substring of the group title or of its template's content.
     */
    Single<List<PrestoreGroupNoticeRelation>> loadByTitleOrContent(String content);

    /**
     * Fails with EmptyResultSetException when no group has the id.
     */
    Single<PrestoreGroupNoticeRelation> loadDataById(long id);
}
