/*
 * Holds one sub-account. Gson fills it from the server's JSON keys; it is also Parcelable and
 * Serializable, so a screen can pass it in a Bundle. Parcel writing and reading must keep the same
 * field order.
 */
package com.velvafen.tzb123.business.mine.sonaccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SonAccountVo implements Parcelable, Serializable {
    @SerializedName("us_id")
    private Long id;
    @SerializedName("us_account")
    private String subAccount;

    /**
     * Has no SerializedName, so Gson matches it under the field name "subPwd".
     */
    private String subPwd;
    @SerializedName("us_name")
    private String subName;
    /**
     * Boxed, so a response without the status key leaves it null, not 0.
     */
    @SerializedName("us_status")
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public void setSubAccount(String subAccount) {
        this.subAccount = subAccount;
    }

    public String getSubPwd() {
        return subPwd;
    }

    public void setSubPwd(String subPwd) {
        this.subPwd = subPwd;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "SonAccountVo{" +
                "id=" + id +
                ", subAccount='" + subAccount + '\'' +
                ", subPwd='" + subPwd + '\'' +
                ", subName='" + subName + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * The no-argument constructor lets code build an empty object and fill it through the setters.
     */
    public SonAccountVo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly, or every later field is read
     * wrong. id and status are written as values, so either may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.subAccount);
        dest.writeString(this.subPwd);
        dest.writeString(this.subName);
        dest.writeValue(this.status);
    }

    /**
     * Reads in the same order as writeToParcel. A restored object keeps a null id or status as
     * null.
     */
    protected SonAccountVo(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.subAccount = in.readString();
        this.subPwd = in.readString();
        this.subName = in.readString();
        this.status = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild objects from a Parcel. It must
     * stay public static final.
     */
    public static final Parcelable.Creator<SonAccountVo> CREATOR = new Parcelable.Creator<SonAccountVo>() {
        @Override
        public SonAccountVo createFromParcel(Parcel source) {
            return new SonAccountVo(source);
        }

        @Override
        public SonAccountVo[] newArray(int size) {
            return new SonAccountVo[size];
        }
    };
}
