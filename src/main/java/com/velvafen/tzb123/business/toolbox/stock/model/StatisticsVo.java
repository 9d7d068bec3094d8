/*
 * Holds one statistics row that Gson decodes from snake_case JSON keys and that can be flattened
 * into an Android Parcel. writeToParcel and the Parcel constructor must handle the four fields in
 * one fixed order, and CREATOR rebuilds instances through that constructor.
 */
package com.velvafen.tzb123.business.toolbox.stock.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StatisticsVo implements Parcelable {
    @SerializedName("ss_date")
    private String ssDate;
    /**
     * Boxed Integer rather than int, so Gson leaves the field null when the key is absent or null
     * in the JSON.
     */
    @SerializedName("ss_in")
    private Integer ssIn;
    @SerializedName("ss_out")
    private Integer ssOut;
    @SerializedName("ss_rest")
    private Integer ssRest;

    public String getSsDate() {
        return ssDate;
    }

    public void setSsDate(String ssDate) {
        this.ssDate = ssDate;
    }

    public Integer getSsIn() {
        return ssIn;
    }

    public void setSsIn(Integer ssIn) {
        this.ssIn = ssIn;
    }

    public Integer getSsOut() {
        return ssOut;
    }

    public void setSsOut(Integer ssOut) {
        this.ssOut = ssOut;
    }

    public Integer getSsRest() {
        return ssRest;
    }

    public void setSsRest(Integer ssRest) {
        this.ssRest = ssRest;
    }

    @Override
    public String toString() {
        return "StatisticsVo{" +
                "ssDate='" + ssDate + '\'' +
                ", ssIn=" + ssIn +
                ", ssOut=" + ssOut +
                ", ssRest=" + ssRest +
                '}';
    }

    /**
     * Reports no special content flags, since nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ssDate);
        // writeInt takes a primitive int, so each Integer field is unboxed at this point.
        dest.writeInt(this.ssIn);
        dest.writeInt(this.ssOut);
        dest.writeInt(this.ssRest);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: date string, then in, out and rest as ints;
     * reordering either side scrambles the values.
     */
    protected StatisticsVo(Parcel in) {
        this.ssDate = in.readString();
        this.ssIn = in.readInt();
        this.ssOut = in.readInt();
        this.ssRest = in.readInt();
    }

    public StatisticsVo() {
    }

    public static final Parcelable.Creator<StatisticsVo> CREATOR = new Parcelable.Creator<StatisticsVo>() {
        @Override
        public StatisticsVo createFromParcel(Parcel source) {
            return new StatisticsVo(source);
        }

        @Override
        public StatisticsVo[] newArray(int size) {
            return new StatisticsVo[size];
        }
    };
}
