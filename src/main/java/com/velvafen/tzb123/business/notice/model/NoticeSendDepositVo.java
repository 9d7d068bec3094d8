/*
 * Holds one record with id, title, template, sort and send-type values, filled by Gson from JSON
 * keys prefixed up_ and passed between Android components as a Parcelable or through Java
 * serialization. A Parcel is read back by position, so writeToParcel and the Parcel constructor
 * must keep the same field order: id, title, template, sort, sendtype. CREATOR connects the two
 * for the platform.
 */
package com.velvafen.tzb123.business.notice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoticeSendDepositVo implements Parcelable, Serializable {

    @SerializedName("up_id")
    private Long id;
    @SerializedName("up_title")
    private String title;
    @SerializedName("up_template")
    private Long template;
    @SerializedName("up_sort")
    private Integer sort;

    /**
     * The platform uses this entry point for unparceling. createFromParcel delegates to the
     * protected constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<NoticeSendDepositVo> CREATOR = new Creator<NoticeSendDepositVo>() {
        @Override
        public NoticeSendDepositVo createFromParcel(Parcel source) {
            return new NoticeSendDepositVo(source);
        }

        @Override
        public NoticeSendDepositVo[] newArray(int size) {
            return new NoticeSendDepositVo[size];
        }
    };

    /**
     * This is declared below CREATOR but is still a plain instance field, and it is written and
     * read last in the parcel order.
     */
    @SerializedName("up_sendtype")
    private Integer sendtype;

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

    public Integer getSendtype() {
        return sendtype;
    }

    public void setSendtype(Integer sendtype) {
        this.sendtype = sendtype;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed number with its type, so a null id, template, sort or
        // sendtype survives the round trip and is read back as null.
        dest.writeValue(this.id);
        dest.writeString(this.title);
        dest.writeValue(this.template);
        dest.writeValue(this.sort);
        dest.writeValue(this.sendtype);
    }

    public NoticeSendDepositVo() {
    }

    protected NoticeSendDepositVo(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.template = (Long) in.readValue(Long.class.getClassLoader());
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sendtype = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "NoticeSendDepositVo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", template=" + template +
                ", sort=" + sort +
                ", sendtype=" + sendtype +
                '}';
    }
}
