/*
 * Holds dated counters for SMS and calls, each split into total, success, fail and unknown, mapped
 * by Gson from ns_-prefixed JSON keys. Every counter is stored as a String, so a value such as
 * "12" must be parsed before any arithmetic. The object crosses Android component boundaries
 * either through Java serialization or through writeToParcel and the Parcel constructor, which
 * must list the ten values in one shared order.
 */
package com.velvafen.tzb123.business.notice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoticeStateStatisticalVo implements Parcelable, Serializable {

    @SerializedName("ns_id")
    private Long id;
    @SerializedName("ns_date")
    private String date;
    @SerializedName("ns_sms_total")
    private String smsTotal;
    @SerializedName("ns_sms_success")
    private String smsSuccess;
    @SerializedName("ns_sms_fail")
    private String smsFail;
    @SerializedName("ns_sms_unknown")
    private String smsUnknown;
    @SerializedName("ns_call_total")
    private String callTotal;
    @SerializedName("ns_call_success")
    private String callSuccess;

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

    public String getSmsTotal() {
        return smsTotal;
    }

    public void setSmsTotal(String smsTotal) {
        this.smsTotal = smsTotal;
    }

    public String getSmsSuccess() {
        return smsSuccess;
    }

    public void setSmsSuccess(String smsSuccess) {
        this.smsSuccess = smsSuccess;
    }

    public String getSmsFail() {
        return smsFail;
    }

    public void setSmsFail(String smsFail) {
        this.smsFail = smsFail;
    }

    public String getSmsUnknown() {
        return smsUnknown;
    }

    public void setSmsUnknown(String smsUnknown) {
        this.smsUnknown = smsUnknown;
    }

    public String getCallTotal() {
        return callTotal;
    }

    public void setCallTotal(String callTotal) {
        this.callTotal = callTotal;
    }

    public String getCallSuccess() {
        return callSuccess;
    }

    public void setCallSuccess(String callSuccess) {
        this.callSuccess = callSuccess;
    }

    public String getCallFail() {
        return callFail;
    }

    public void setCallFail(String callFail) {
        this.callFail = callFail;
    }

    public String getCallUnknown() {
        return callUnknown;
    }

    public void setCallUnknown(String callUnknown) {
        this.callUnknown = callUnknown;
    }

    /**
     * callFail and callUnknown are declared after the accessors. Gson still maps them by
     * annotation, and they are the last two strings in the parcel order.
     */
    @SerializedName("ns_call_fail")
    private String callFail;
    @SerializedName("ns_call_unknown")
    private String callUnknown;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written with writeValue, which records a type tag ahead of the number, so a
        // null id is preserved and readValue reads it back as null.
        dest.writeValue(this.id);
        // The nine strings follow in this sequence: date, then the SMS total, success, fail and
        // unknown, then the call total, success, fail and unknown. The constructor below reads
        // them in exactly this sequence.
        dest.writeString(this.date);
        dest.writeString(this.smsTotal);
        dest.writeString(this.smsSuccess);
        dest.writeString(this.smsFail);
        dest.writeString(this.smsUnknown);
        dest.writeString(this.callTotal);
        dest.writeString(this.callSuccess);
        dest.writeString(this.callFail);
        dest.writeString(this.callUnknown);
    }

    public NoticeStateStatisticalVo() {
    }

    protected NoticeStateStatisticalVo(Parcel in) {
        // Passing Long's class loader lets readValue rebuild the boxed value, and the cast back to
        // Long holds because writeValue stored a Long or null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.date = in.readString();
        this.smsTotal = in.readString();
        this.smsSuccess = in.readString();
        this.smsFail = in.readString();
        this.smsUnknown = in.readString();
        this.callTotal = in.readString();
        this.callSuccess = in.readString();
        this.callFail = in.readString();
        this.callUnknown = in.readString();
    }

    /**
     * The platform uses this lookup point to recreate instances; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<NoticeStateStatisticalVo> CREATOR = new Parcelable.Creator<NoticeStateStatisticalVo>() {
        @Override
        public NoticeStateStatisticalVo createFromParcel(Parcel source) {
            return new NoticeStateStatisticalVo(source);
        }

        @Override
        public NoticeStateStatisticalVo[] newArray(int size) {
            return new NoticeStateStatisticalVo[size];
        }
    };

    @Override
    public String toString() {
        // Each string counter is quoted, so a missing counter shows as 'null' in quotes, while the
        // id is printed unquoted.
        return "NoticeStateStatisticalVO{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", smsTotal='" + smsTotal + '\'' +
                ", smsSuccess='" + smsSuccess + '\'' +
                ", smsFail='" + smsFail + '\'' +
                ", smsUnknown='" + smsUnknown + '\'' +
                ", callTotal='" + callTotal + '\'' +
                ", callSuccess='" + callSuccess + '\'' +
                ", callFail='" + callFail + '\'' +
                ", callUnknown='" + callUnknown + '\'' +
                '}';
    }
}
