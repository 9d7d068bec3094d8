/*
 * Holds one notice template from the server, with a getter and setter for every field so screens
 * can show, edit and pass it on. When a key is absent, the boxed id and time stay null, while the
 * coordinates, sort and status fall back to 0.
 */
package com.velvafen.tzb123.business.notice.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One notice template, read from the ut_ prefixed keys. Serializable so it can travel in a Bundle.
 * utStatus: 1 pending review, 2 approved, 3 rejected.
 */
public class NoticeTemplateVo implements Serializable {
    /**
     * Boxed, so unboxing it throws when the template arrived without ut_id.
     */
    @SerializedName("ut_id")
    private Long id;
    @SerializedName("ut_title")
    private String title;
    @SerializedName("ut_company")
    private String company;
    @SerializedName("ut_content")
    private String content;
    @SerializedName("ut_time")
    private Long time;
    /**
     * Latitude and longitude read as 0.0 when absent, which is a valid coordinate rather than a
     * marker for a missing value.
     */
    @SerializedName("ut_lat")
    private double utLat;
    @SerializedName("ut_lng")
    private double utLng;
    @SerializedName("ut_sort")
    private int utSort;
    /**
     * 0 is the default when ut_status is missing, and it matches none of the three documented
     * status values.
     */
    @SerializedName("ut_status")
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
