/*
 * Holds one blacklist entry filled by Gson. It carries the entry across screens by writing its
 * four fields into a Parcel and rebuilding it through CREATOR.
 */
package com.velvafen.tzb123.business.notice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One blacklist entry, read from the b_ prefixed keys and passed between screens as a Parcelable
 * under "edit_blacklist".
 */
public class BlacklistVo implements Parcelable {
    @SerializedName("b_id")
    private long id;
    @SerializedName("b_name")
    private String name;
    @SerializedName("b_phone")
    private String phone;
    @SerializedName("b_remark")
    private String remark;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, name, phone, remark.
     * Changing one order without the other scrambles the entry.
     */
    protected BlacklistVo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        phone = in.readString();
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(remark);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild the object, so it must stay public, static
     * and final.
     */
    public static final Creator<BlacklistVo> CREATOR = new Creator<BlacklistVo>() {
        @Override
        public BlacklistVo createFromParcel(Parcel in) {
            return new BlacklistVo(in);
        }

        @Override
        public BlacklistVo[] newArray(int size) {
            return new BlacklistVo[size];
        }
    };
}
