/*
 * Carries one sub-account between the JSON API, Android Parcels and Serializable Bundles. Gson
 * fills it from the us_* keys. writeToParcel and the Parcel constructor must keep the same field
 * order so values line up when read back.
 */
package com.velvafen.tzb123.business.sonaccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SonAccountVo implements Parcelable, Serializable {
    @SerializedName("us_id")
    public Long id;
    @SerializedName("us_account")
    public String subAccount;
    /**
     * This field has no SerializedName, so Gson matches it by its own name, subPwd.
     */
    public String subPwd;
    @SerializedName("us_name")
    public String subName;
    @SerializedName("us_status")
    public Integer status;

    public SonAccountVo() {
    }

    public Long getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public String getSubName() {
        return subName;
    }

    public String getSubPwd() {
        return subPwd;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubAccount(String subAccount) {
        this.subAccount = subAccount;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSubPwd(String subPwd) {
        this.subPwd = subPwd;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id here and status below are unboxed, so both must be non-null before parceling; the
        // written order is id, account, password, name, status.
        dest.writeLong(id);
        dest.writeString(subAccount);
        dest.writeString(subPwd);
        dest.writeString(subName);
        dest.writeInt(status);
    }

    public SonAccountVo(Parcel in) {
        // Reads fields in exactly the order writeToParcel wrote them; because id and status were
        // stored as primitives, they come back non-null.
        this.id = in.readLong();
        this.subAccount = in.readString();
        this.subPwd = in.readString();
        this.subName = in.readString();
        this.status = in.readInt();
    }

    /**
     * Required by the Parcelable contract so Android can rebuild single instances and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<SonAccountVo> CREATOR = new Parcelable.Creator<SonAccountVo>() {
        @Override
        public SonAccountVo createFromParcel(Parcel in) {
            return new SonAccountVo(in);
        }

        @Override
        public SonAccountVo[] newArray(int size) {
            return new SonAccountVo[size];
        }
    };
}
