/*
 * Holds one usage-guide entry, a title and a content string read from JSON keys of the same names.
 * It can be written to a Parcel, so it can travel inside a Bundle or an Intent.
 */
package com.velvafen.tzb123.business.notice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UsingStrategyVo implements Parcelable {
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    @Override
    public String toString() {
        return "UsingStrategyVO{title='" + title + '\''
                + ", content='" + content + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title and then content. The Parcel constructor reads them back in the same order, so
     * any change here must be made there too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public UsingStrategyVo() {
    }

    public UsingStrategyVo(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
    }

    /**
     * Lets Android rebuild single entries, and arrays of them, from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<UsingStrategyVo> CREATOR = new Parcelable.Creator<UsingStrategyVo>() {
        @Override
        public UsingStrategyVo createFromParcel(Parcel source) {
            return new UsingStrategyVo(source);
        }

        @Override
        public UsingStrategyVo[] newArray(int size) {
            return new UsingStrategyVo[size];
        }
    };
}
