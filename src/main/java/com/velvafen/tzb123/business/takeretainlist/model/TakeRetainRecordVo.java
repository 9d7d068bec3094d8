/*
 * Carries one retained photo record as parsed from JSON: an id, a barcode, a timestamp and an
 * image path. It is Serializable so that the list screen can put one record and the whole list
 * into a Bundle for ShowImageActivity.
 */
package com.velvafen.tzb123.business.takeretainlist.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TakeRetainRecordVo implements Serializable {
    /**
     * ShowImageActivity compares spId values with equals to find the tapped record's position in
     * the list.
     */
    @SerializedName("sp_id")
    public Long spId;
    @SerializedName("sp_barcode")
    public String spBarcode;
    /**
     * The viewer passes spTime to DateUtil.timestampToStringGe to make its title.
     */
    @SerializedName("sp_time")
    public Long spTime;
    /**
     * This is the image location. Both screens append a suffix to it before loading it with Glide.
     */
    @SerializedName("sp_path")
    public String spPath;

    public String getSpBarcode() {
        return spBarcode;
    }

    public Long getSpId() {
        return spId;
    }

    public String getSpPath() {
        return spPath;
    }

    public Long getSpTime() {
        return spTime;
    }

    public void setSpBarcode(String spBarcode) {
        this.spBarcode = spBarcode;
    }

    public void setSpId(Long spId) {
        this.spId = spId;
    }

    public void setSpPath(String spPath) {
        this.spPath = spPath;
    }

    public void setSpTime(Long spTime) {
        this.spTime = spTime;
    }

    @Override
    public String toString() {
        return "TakeRetainRecordVo{" +
                "spId=" + spId +
                ", spBarcode='" + spBarcode + '\'' +
                ", spTime=" + spTime +
                ", spPath='" + spPath + '\'' +
                '}';
    }
}
