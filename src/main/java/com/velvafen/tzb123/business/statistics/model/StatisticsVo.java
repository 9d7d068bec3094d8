/*
 * Holds one row of the statistics list: a date string plus inbound, outbound and remaining counts.
 * Gson fills it from the JSON keys, and it can be passed between Android components as a
 * Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them: the date as a string, then in, out and rest as ints.
 */
package com.velvafen.tzb123.business.statistics.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StatisticsVo implements Parcelable {

    @SerializedName("ss_date")
    public String ssDate;//统计日期
    @SerializedName("ss_in")
    public Integer ssIn;//入库数量
    @SerializedName("ss_out")
    public Integer ssOut;//出库数量
    @SerializedName("ss_rest")
    public Integer ssRest;//库存量

    public StatisticsVo() {
    }


    /**
     * Read order must match writeToParcel, because reordering either side silently shifts the
     * values into the wrong fields.
     */
    public StatisticsVo(Parcel in) {
        ssDate = in.readString();
        ssIn = in.readInt();
        ssOut = in.readInt();
        ssRest = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel, and it delegates to
     * the parcel constructor.
     */
    public static final Creator<StatisticsVo> CREATOR = new Creator<StatisticsVo>() {
        @Override
        public StatisticsVo createFromParcel(Parcel in) {
            return new StatisticsVo(in);
        }

        @Override
        public StatisticsVo[] newArray(int size) {
            return new StatisticsVo[size];
        }
    };

    public String getSsDate() {
        return ssDate;
    }

    public Integer getSsIn() {
        return ssIn;
    }

    public Integer getSsOut() {
        return ssOut;
    }

    public Integer getSsRest() {
        return ssRest;
    }

    public void setSsDate(String ssDate) {
        this.ssDate = ssDate;
    }

    public void setSsIn(Integer ssIn) {
        this.ssIn = ssIn;
    }

    public void setSsOut(Integer ssOut) {
        this.ssOut = ssOut;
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
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each Integer is unboxed to a primitive int when written, matching the readInt calls on the
     * reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssDate);
        dest.writeInt(ssIn);
        dest.writeInt(ssOut);
        dest.writeInt(ssRest);
    }
}
