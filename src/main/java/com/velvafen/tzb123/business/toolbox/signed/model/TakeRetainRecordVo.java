/*
 * Serializable record that Gson parses from the record list response, holding an id, barcode, time
 * and path under sp_-prefixed JSON keys.
 */
package com.velvafen.tzb123.business.toolbox.signed.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TakeRetainRecordVo implements Serializable {

    /**
     * Fields are boxed types, so any key missing from the JSON leaves its field null rather than
     * zero.
     */
    @SerializedName("sp_id")
    private Long spId;
    @SerializedName("sp_barcode")
    private String spBarcode;
    /**
     * Parsed as a number, unlike the yyyyMMdd string that the list query sends.
     */
    @SerializedName("sp_time")
    private Long spTime;
    @SerializedName("sp_path")
    private String spPath;

    public Long getSpId() {
        return spId;
    }

    public void setSpId(Long spId) {
        this.spId = spId;
    }

    public String getSpBarcode() {
        return spBarcode;
    }

    public void setSpBarcode(String spBarcode) {
        this.spBarcode = spBarcode;
    }

    public Long getSpTime() {
        return spTime;
    }

    public void setSpTime(Long spTime) {
        this.spTime = spTime;
    }

    public String getSpPath() {
        return spPath;
    }

    public void setSpPath(String spPath) {
        this.spPath = spPath;
    }

    /**
     * Lists all four fields for logging; string fields are quoted and numeric ones are not.
     */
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
