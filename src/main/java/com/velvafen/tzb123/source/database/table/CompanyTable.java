/*
 * Room entity for one courier company, read straight from the JSON items of the server's company
 * list. Gson sets the fields by name, so the field names here are also the keys the reply must
 * use.
 */
package com.velvafen.tzb123.source.database.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 快递公司, filled from the server's company list (SaveDataToDbService). Columns as CompanyTableDao_Impl
 * reads and writes them.
 */
@Entity
public class CompanyTable {
    /**
     * Boxed, so an item without "id" is left null by Gson.
     */
    @PrimaryKey
    private Long id;
    /**
     * Primitive, so an item without "type" is bound as 0.
     */
    private int type;
    private String title;
    /** 首字母, the list is sorted by it */
    private String initial;
    /** 1 = shown among the hot companies */
    private int hot;
    /**
     * Primitive as well, so a missing "sort" is bound as 0.
     */
    private int sort;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
