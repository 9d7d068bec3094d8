/*
 * Carries one stock record, read from JSON by Gson and passed between Android components as a
 * Parcelable. Gson fills the fields by their serialized keys. writeToParcel flattens the fields in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.velvafen.tzb123.business.stock.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StockVO implements Parcelable {

    /**
     * Each field maps to the JSON key in its annotation, so renaming the Java field does not
     * change the wire format. Every value is kept as a String, so numbers and times arrive
     * unparsed.
     */
    @SerializedName("stock_id")
    private String stock_id;
    @SerializedName("stock_barcode")
    private String stock_barcode;
    @SerializedName("stock_number")
    private String stock_number;
    @SerializedName("stock_status")
    private String stock_status;
    @SerializedName("stock_intime")
    private String stock_intime;
    @SerializedName("stock_outtime")
    private String stock_outtime;
    /**
     * The ss_ fields come from the same JSON object as the stock_ fields and are parcelled after
     * them.
     */
    @SerializedName("ss_in")
    private String ss_in;
    @SerializedName("ss_out")
    private String ss_out;
    @SerializedName("ss_rest")
    private String ss_rest;

    public String getStock_id() {
        return stock_id;
    }

    public void setStock_id(String stock_id) {
        this.stock_id = stock_id;
    }

    public String getStock_barcode() {
        return stock_barcode;
    }

    public void setStock_barcode(String stock_barcode) {
        this.stock_barcode = stock_barcode;
    }

    public String getStock_number() {
        return stock_number;
    }

    public void setStock_number(String stock_number) {
        this.stock_number = stock_number;
    }

    public String getStock_status() {
        return stock_status;
    }

    public void setStock_status(String stock_status) {
        this.stock_status = stock_status;
    }

    public String getStock_intime() {
        return stock_intime;
    }

    public void setStock_intime(String stock_intime) {
        this.stock_intime = stock_intime;
    }

    public String getStock_outtime() {
        return stock_outtime;
    }

    public void setStock_outtime(String stock_outtime) {
        this.stock_outtime = stock_outtime;
    }

    public String getSs_in() {
        return ss_in;
    }

    public void setSs_in(String ss_in) {
        this.ss_in = ss_in;
    }

    public String getSs_out() {
        return ss_out;
    }

    public void setSs_out(String ss_out) {
        this.ss_out = ss_out;
    }

    public String getSs_rest() {
        return ss_rest;
    }

    public void setSs_rest(String ss_rest) {
        this.ss_rest = ss_rest;
    }

    @Override
    public String toString() {
        // The text lists only the six stock_ fields; the ss_ values do not appear in it.
        return "StockVO{" +
                "stock_id='" + stock_id + '\'' +
                ", stock_barcode='" + stock_barcode + '\'' +
                ", stock_number='" + stock_number + '\'' +
                ", stock_status='" + stock_status + '\'' +
                ", stock_intime='" + stock_intime + '\'' +
                ", stock_outtime='" + stock_outtime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in the Parcel constructor. A field added to or moved
        // in one place must change in the other too, or every later field reads the wrong string.
        dest.writeString(stock_id);
        dest.writeString(stock_barcode);
        dest.writeString(stock_number);
        dest.writeString(stock_status);
        dest.writeString(stock_intime);
        dest.writeString(stock_outtime);
        dest.writeString(ss_in);
        dest.writeString(ss_out);
        dest.writeString(ss_rest);
    }

    /**
     * Reads the nine strings in the order writeToParcel wrote them. A field written as null comes
     * back as null.
     */
    protected StockVO(Parcel in) {
        stock_id = in.readString();
        stock_barcode = in.readString();
        stock_number = in.readString();
        stock_status = in.readString();
        stock_intime = in.readString();
        stock_outtime = in.readString();
        ss_in = in.readString();
        ss_out = in.readString();
        ss_rest = in.readString();
    }

    /**
     * Lets an empty record be built and then filled by setters or by Gson.
     */
    public StockVO() {
        super();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a parcel. newArray only
     * returns an array of null slots of the given size.
     */
    public static final Parcelable.Creator<StockVO> CREATOR = new Parcelable.Creator<StockVO>() {
        public StockVO createFromParcel(Parcel source) {
            return new StockVO(source);
        }

        public StockVO[] newArray(int size) {
            return new StockVO[size];
        }
    };

}
