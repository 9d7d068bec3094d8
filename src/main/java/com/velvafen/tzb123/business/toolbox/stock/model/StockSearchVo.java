/*
 * Holds one stock search result that Gson decodes from snake_case JSON and that can be flattened
 * into an Android Parcel. It carries six of the per-record fields of StockRecordVo under the same
 * JSON keys, without the phone or ss_* figures. The Parcel constructor must read fields in the
 * order writeToParcel writes them, and CREATOR rebuilds instances through it.
 */
package com.velvafen.tzb123.business.toolbox.stock.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StockSearchVo implements Parcelable {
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
     * Times stay raw strings; no parsing or time-zone handling happens in this class.
     */
    @SerializedName("stock_intime")
    private String stockIntime;
    @SerializedName("stock_outtime")
    private String stockOuttime;

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getStockBarcode() {
        return stockBarcode;
    }

    public void setStockBarcode(String stockBarcode) {
        this.stockBarcode = stockBarcode;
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

    @Override
    public String toString() {
        return "StockSearchVo{" +
                "stockId='" + stockId + '\'' +
                ", stockBarcode='" + stockBarcode + '\'' +
                ", stockNumber='" + stockNumber + '\'' +
                ", stockStatus='" + stockStatus + '\'' +
                ", stockIntime='" + stockIntime + '\'' +
                ", stockOuttime='" + stockOuttime + '\'' +
                '}';
    }

    /**
     * Returns no content flags because no file descriptor is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout: id, barcode, number, status, in time, out time;
        // writeString also accepts null values.
        dest.writeString(this.stockId);
        dest.writeString(this.stockBarcode);
        dest.writeString(this.stockNumber);
        dest.writeString(this.stockStatus);
        dest.writeString(this.stockIntime);
        dest.writeString(this.stockOuttime);
    }

    /**
     * Reads in the same order as writeToParcel; all six are strings, so a swapped pair would not
     * throw but would land in the wrong fields.
     */
    protected StockSearchVo(Parcel in) {
        this.stockId = in.readString();
        this.stockBarcode = in.readString();
        this.stockNumber = in.readString();
        this.stockStatus = in.readString();
        this.stockIntime = in.readString();
        this.stockOuttime = in.readString();
    }

    /**
     * Gson builds instances through this no-argument constructor, so keys missing from the JSON
     * leave fields null.
     */
    public StockSearchVo() {
    }

    /**
     * Android looks up this public static field by name to recreate instances; newArray builds
     * typed arrays of the given size.
     */
    public static final Parcelable.Creator<StockSearchVo> CREATOR = new Parcelable.Creator<StockSearchVo>() {
        @Override
        public StockSearchVo createFromParcel(Parcel source) {
            return new StockSearchVo(source);
        }

        @Override
        public StockSearchVo[] newArray(int size) {
            return new StockSearchVo[size];
        }
    };
}
