/*
 * Plain holder for a group id, title and phone count, with getters, setters and a toString. It has
 * no Gson annotations and is neither Parcelable nor Serializable, so it cannot be put into a
 * Bundle or Intent as an extra by itself.
 */
package com.velvafen.tzb123.business.notice.model;

/**
 * 预存组信息
 */

public class PrestoreGroupInfoVo {
    private Long prestoreId;
    private String title;
    private Integer phoneCount;

    public Long getPrestoreId() {
        return prestoreId;
    }

    public void setPrestoreId(Long prestoreId) {
        this.prestoreId = prestoreId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPhoneCount() {
        return phoneCount;
    }

    public void setPhoneCount(Integer phoneCount) {
        this.phoneCount = phoneCount;
    }

    @Override
    public String toString() {
        return "PrestoreGroupInfoVO{" +
                "prestoreId=" + prestoreId +
                ", title='" + title + '\'' +
                ", phoneCount=" + phoneCount +
                '}';
    }
}
