/*
 * Holds three Gson-mapped strings (version, URL, content) and one int value. It implements
 * Parcelable, so an instance can be put into an Android Bundle or Intent and rebuilt on the other
 * side. writeToParcel and the Parcel constructor must handle the fields in the same order. CREATOR
 * is the static hook Android looks up to rebuild instances and arrays.
 */
package com.velvafen.tzb123.business.setting.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SettingVO implements Parcelable {
    @SerializedName("android_version")
    private String android_version;
    @SerializedName("android_url")
    private String android_url;
    @SerializedName("android_content")
    private String android_content;
    /**
     * Held as an int, so when the JSON lacks this key Gson leaves it at the default 0.
     */
    @SerializedName("android_must")
    private int android_must;



    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }

    public String getAndroid_content() {
        return android_content;
    }

    public int getAndroid_must() {
        return android_must;
    }

    public void setAndroid_must(int android_must) {
        this.android_must = android_must;
    }

    public void setAndroid_content(String android_content) {
        this.android_content = android_content;
    }


    public SettingVO() {
    }

    /**
     * Write order is version, URL, content, then the int. A new field must be appended here and
     * read at the same position in the Parcel constructor, or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.android_version);
        dest.writeString(this.android_url);
        dest.writeString(this.android_content);
        dest.writeInt(this.android_must);
    }

    /**
     * Reads back in exactly the writeToParcel order; a null string written there comes back as
     * null.
     */
    protected SettingVO(Parcel in) {
        this.android_version = in.readString();
        this.android_url =in.readString();
        this.android_content = in.readString();
        this.android_must = in.readInt();
    }

    public static final Parcelable.Creator<SettingVO> CREATOR = new Parcelable.Creator<SettingVO>() {
        @Override
        public SettingVO createFromParcel(Parcel source) {
            return new SettingVO(source);
        }

        @Override
        public SettingVO[] newArray(int size) {
            return new SettingVO[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
