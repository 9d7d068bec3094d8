/*
 * One bill row, filled by Gson from the "ub_" keys and also Parcelable so it can be written to and
 * read from a Parcel. The amounts stay as strings, so BillActivity compares them with the text "0"
 * and adds a sign prefix rather than doing arithmetic. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, because a Parcel is read back by position.
 */
package com.velvafen.tzb123.business.mine.bill.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillVo implements Parcelable , Serializable {
    @SerializedName("ub_id")
    private Long id;
    @SerializedName("ub_date")
    private String date;
    @SerializedName("ub_pay")
    private String ubPay;
    @SerializedName("ub_refund")
    private String ubRefund;
    @SerializedName("ub_cost")
    private String ubCost;
    @SerializedName("ub_give")
    private String ubGive;
    @SerializedName("ub_balance")
    private String ubBalance;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUbPay() {
        return ubPay;
    }

    public void setUbPay(String ubPay) {
        this.ubPay = ubPay;
    }

    public String getUbRefund() {
        return ubRefund;
    }

    public void setUbRefund(String ubRefund) {
        this.ubRefund = ubRefund;
    }

    public String getUbCost() {
        return ubCost;
    }

    public void setUbCost(String ubCost) {
        this.ubCost = ubCost;
    }

    public String getUbGive() {
        return ubGive;
    }

    public void setUbGive(String ubGive) {
        this.ubGive = ubGive;
    }

    public String getUbBalance() {
        return ubBalance;
    }

    public void setUbBalance(String ubBalance) {
        this.ubBalance = ubBalance;
    }

    @Override
    public String toString() {
        return "BillVO{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", ubPay='" + ubPay + '\'' +
                ", ubRefund='" + ubRefund + '\'' +
                ", ubCost='" + ubCost + '\'' +
                ", ubGive='" + ubGive + '\'' +
                ", ubBalance='" + ubBalance + '\'' +
                '}';
    }

    public BillVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue rather than a primitive write lets a null id survive the round trip; it pairs
        // with readValue in the Parcel constructor.
        dest.writeValue(this.id);
        dest.writeString(this.date);
        dest.writeString(this.ubPay);
        dest.writeString(this.ubRefund);
        dest.writeString(this.ubCost);
        dest.writeString(this.ubGive);
        dest.writeString(this.ubBalance);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them (id, date, pay, refund, cost,
     * give, balance); adding or reordering a field means changing both methods together.
     */
    protected BillVo(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.date = in.readString();
        this.ubPay = in.readString();
        this.ubRefund = in.readString();
        this.ubCost = in.readString();
        this.ubGive = in.readString();
        this.ubBalance = in.readString();
    }

    /**
     * The Parcelable machinery looks up this static CREATOR to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<BillVo> CREATOR = new Parcelable.Creator<BillVo>() {
        @Override
        public BillVo createFromParcel(Parcel source) {
            return new BillVo(source);
        }

        @Override
        public BillVo[] newArray(int size) {
            return new BillVo[size];
        }
    };
}
