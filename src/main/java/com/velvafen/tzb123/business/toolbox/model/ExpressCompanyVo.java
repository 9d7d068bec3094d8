/*
 * Holds one express company for the picker list, set field by field from a database row. Only
 * title, initial and sort can be read back; id and type have setters only.
 */
package com.velvafen.tzb123.business.toolbox.model;

import com.google.gson.annotations.SerializedName;

/**
 * One express company for the picker, copied from a CompanyTable row. initial is the section
 * heading the row is grouped under; sort orders the hot companies.
 */
public class ExpressCompanyVo {
    @SerializedName("id")
    private Long id;
    @SerializedName("type")
    private int type;
    @SerializedName("title")
    private String title;
    @SerializedName("initial")
    private String initial;
    /**
     * Boxed, so a company without a sort value stays null, and unboxing it for a comparison would
     * throw.
     */
    @SerializedName("sort")
    private Integer sort;

    public void setId(Long id) {
        this.id = id;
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

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
