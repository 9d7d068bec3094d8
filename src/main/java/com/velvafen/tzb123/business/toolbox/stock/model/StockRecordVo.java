/*
 * Holds one stock record that Gson decodes from snake_case JSON and that can be flattened into an
 * Android Parcel. Every field is a String, including the three ss_* figures that share their JSON
 * keys with StatisticsVo, so the class can also hold the data_stats object of
 * StockRecordResponseVo. writeToParcel and the Parcel constructor walk all ten fields in one fixed
 * order.
 */
package com.velvafen.tzb123.business.toolbox.stock.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StockRecordVo implements Parcelable {
    @SerializedName("stock_id")
    private String stockId;
    @SerializedName("stock_barcode")
    private String stockBarcode;
    /**
     * Kept as a String, matching the String newNumber that editStock in the contracts takes.
     */
    @SerializedName("stock_number")
    private String stockNumber;
    @SerializedName("stock_status")
    private String stockStatus;
    /**
     * In and out times stay raw strings; this class does no date parsing.
     */
    @SerializedName("stock_intime")
    private String stockIntime;
    @SerializedName("stock_outtime")
    private String stockOuttime;
    @SerializedName("stock_phone")
    private String stockPhone;
    /**
     * Same JSON keys as StatisticsVo but held as Strings here, so numeric text is not converted
     * and is parcelled with writeString rather than writeInt.
     */
    @SerializedName("ss_in")
    private String ssIn;
    @SerializedName("ss_out")
    private String ssOut;
    @SerializedName("ss_rest")
    private String ssRest;

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getStockBarcode() {
        return stockBarcode;
    }

    public void setStockBarcode(String stockVarcode) {
        this.stockBarcode = stockVarcode;
    }

    public String getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(String stockNumber) {
        this.stockNumber = stockNumber;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public String getStockIntime() {
        return stockIntime;
    }

    public void setStockIntime(String stockIntime) {
        this.stockIntime = stockIntime;
    }

    public String getStockOuttime() {
        return stockOuttime;
    }

    public void setStockOuttime(String stockOuttime) {
        this.stockOuttime = stockOuttime;
    }

    public String getSsIn() {
        return ssIn;
    }

    public void setSsIn(String ssIn) {
        this.ssIn = ssIn;
    }

    public String getSsOut() {
        return ssOut;
    }

    public void setSsOut(String ssOut) {
        this.ssOut = ssOut;
    }

    public String getSsRest() {
        return ssRest;
    }

    public void setSsRest(String ssRest) {
        this.ssRest = ssRest;
    }

    public String getStockPhone() {
        return stockPhone;
    }

    public void setStockPhone(String stockPhone) {
        this.stockPhone = stockPhone;
    }

    @Override
    public String toString() {
        return "StockRecordVo{" +
                "stockId='" + stockId + '\'' +
                ", stockBarcode='" + stockBarcode + '\'' +
                ", stockNumber='" + stockNumber + '\'' +
                ", stockStatus='" + stockStatus + '\'' +
                ", stockIntime='" + stockIntime + '\'' +
                ", stockOuttime='" + stockOuttime + '\'' +
                ", stockPhone='" + stockPhone + '\'' +
                ", ssIn='" + ssIn + '\'' +
                ", ssOut='" + ssOut + '\'' +
                ", ssRest='" + ssRest + '\'' +
                '}';
    }

    /**
     * No file descriptor is written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all ten fields as strings in declaration order; writeString accepts null, so fields
     * absent from the JSON come back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stockId);
        dest.writeString(this.stockBarcode);
        dest.writeString(this.stockNumber);
        dest.writeString(this.stockStatus);
        dest.writeString(this.stockIntime);
        dest.writeString(this.stockOuttime);
        dest.writeString(this.stockPhone);
        dest.writeString(this.ssIn);
        dest.writeString(this.ssOut);
        dest.writeString(this.ssRest);
    }

    /**
     * Must read in the order writeToParcel writes; because every field is a String, a mismatch
     * would not throw but would silently put values into the wrong fields.
     */
    protected StockRecordVo(Parcel in) {
        this.stockId = in.readString();
        this.stockBarcode = in.readString();
        this.stockNumber = in.readString();
        this.stockStatus = in.readString();
        this.stockIntime = in.readString();
        this.stockOuttime = in.readString();
        this.stockPhone = in.readString();
        this.ssIn = in.readString();
        this.ssOut = in.readString();
        this.ssRest = in.readString();
    }

    /**
     * Gson uses a no-argument constructor when one exists, so fields whose keys are missing from
     * the JSON stay null.
     */
    public StockRecordVo() {
    }

    /**
     * Android looks up this public static field by name to unmarshal the class; newArray builds
     * typed arrays of it.
     */
    public static final Parcelable.Creator<StockRecordVo> CREATOR = new Parcelable.Creator<StockRecordVo>() {
        @Override
        public StockRecordVo createFromParcel(Parcel source) {
            return new StockRecordVo(source);
        }

        @Override
        public StockRecordVo[] newArray(int size) {
            return new StockRecordVo[size];
        }
    };
}
