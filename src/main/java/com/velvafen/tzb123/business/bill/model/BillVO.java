/*
 * Holds one bill record as Gson reads it from JSON keys prefixed "ub_", keeping a text message
 * (sms) group and a call group of pay, refund, cost, give and balance values. Each amount stays
 * the String the server sent, so nothing here parses or checks numbers. The same object can cross
 * Android components as a Parcelable, through writeToParcel and CREATOR, or through Java
 * serialization. The parcel write order and the protected constructor's read order must stay
 * matched field for field.
 */
package com.velvafen.tzb123.business.bill.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillVO implements Parcelable ,Serializable {
    /**
     * Only the id is numeric: a long that Gson reads from "ub_id" and that is written first to the
     * parcel.
     */
    @SerializedName("ub_id")
    private long id;
    /**
     * The date is kept as received text; no date parsing or format check happens in this class.
     */
    @SerializedName("ub_date")
    private String date;
    /**
     * Every amount below is a String, so callers must parse it themselves and handle null when a
     * key is absent from the JSON.
     */
    @SerializedName("ub_sms_pay")
    private String smsPay;
    @SerializedName("ub_sms_refund")
    private String smsRefund;
    @SerializedName("ub_sms_cost")
    private String smsCost;
    @SerializedName("ub_sms_give")
    private String smsGive;
    @SerializedName("ub_sms_balance")
    private String smsBalance;
    @SerializedName("ub_call_pay")
    private String callPay;
    @SerializedName("ub_call_refund")
    private String callRefund;
    @SerializedName("ub_call_cost")
    private String callCost;
    @SerializedName("ub_call_give")
    private String callGive;
    @SerializedName("ub_call_balance")
    private String callBalance;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSmsPay() {
        return smsPay;
    }

    public void setSmsPay(String smsPay) {
        this.smsPay = smsPay;
    }

    public String getSmsRefund() {
        return smsRefund;
    }

    public void setSmsRefund(String smsRefund) {
        this.smsRefund = smsRefund;
    }

    public String getSmsCost() {
        return smsCost;
    }

    public void setSmsCost(String smsCost) {
        this.smsCost = smsCost;
    }

    public String getSmsGive() {
        return smsGive;
    }

    public void setSmsGive(String smsGive) {
        this.smsGive = smsGive;
    }

    public String getSmsBalance() {
        return smsBalance;
    }

    public void setSmsBalance(String smsBalance) {
        this.smsBalance = smsBalance;
    }

    public String getCallPay() {
        return callPay;
    }

    public void setCallPay(String callPay) {
        this.callPay = callPay;
    }

    public String getCallRefund() {
        return callRefund;
    }

    public void setCallRefund(String callRefund) {
        this.callRefund = callRefund;
    }

    public String getCallCost() {
        return callCost;
    }

    public void setCallCost(String callCost) {
        this.callCost = callCost;
    }

    public String getCallGive() {
        return callGive;
    }

    public void setCallGive(String callGive) {
        this.callGive = callGive;
    }

    public String getCallBalance() {
        return callBalance;
    }

    public void setCallBalance(String callBalance) {
        this.callBalance = callBalance;
    }

    @Override
    public String toString() {
        // Both groups of values are listed in declaration order; null fields print as the word
        // null inside quotes.
        return "BillVO{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", smsPay='" + smsPay + '\'' +
                ", smsRefund='" + smsRefund + '\'' +
                ", smsCost='" + smsCost + '\'' +
                ", smsGive='" + smsGive + '\'' +
                ", smsBalance='" + smsBalance + '\'' +
                ", callPay='" + callPay + '\'' +
                ", callRefund='" + callRefund + '\'' +
                ", callCost='" + callCost + '\'' +
                ", callGive='" + callGive + '\'' +
                ", callBalance='" + callBalance + '\'' +
                '}';
    }

    /**
     * An explicit no-argument constructor is needed because declaring the Parcel constructor
     * removes the default one, and Gson uses a no-argument constructor when one exists.
     */
    public BillVO() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, only one long and eleven strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the format: id, date, then the five sms values, then the five
        // call values. A new field must be added at the same position here and in the Parcel
        // constructor, or every later value is read into the wrong field.
        dest.writeLong(this.id);
        dest.writeString(this.date);
        dest.writeString(this.smsPay);
        dest.writeString(this.smsRefund);
        dest.writeString(this.smsCost);
        dest.writeString(this.smsGive);
        dest.writeString(this.smsBalance);
        dest.writeString(this.callPay);
        dest.writeString(this.callRefund);
        dest.writeString(this.callCost);
        dest.writeString(this.callGive);
        dest.writeString(this.callBalance);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; readString returns null
     * for strings that were written as null.
     */
    protected BillVO(Parcel in) {
        this.id = in.readLong();
        this.date = in.readString();
        this.smsPay = in.readString();
        this.smsRefund = in.readString();
        this.smsCost = in.readString();
        this.smsGive = in.readString();
        this.smsBalance = in.readString();
        this.callPay = in.readString();
        this.callRefund = in.readString();
        this.callCost = in.readString();
        this.callGive = in.readString();
        this.callBalance = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild BillVO objects from a parcel, both one
     * at a time and in arrays.
     */
    public static final Parcelable.Creator<BillVO> CREATOR = new Parcelable.Creator<BillVO>() {
        @Override
        public BillVO createFromParcel(Parcel source) {
            return new BillVO(source);
        }

        @Override
        public BillVO[] newArray(int size) {
            // Returns an array of nulls that the framework fills with objects made by
            // createFromParcel.
            return new BillVO[size];
        }
    };
}
