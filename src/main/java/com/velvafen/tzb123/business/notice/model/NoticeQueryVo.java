/*
 * Gson model for one sent-notice query result, whose eleven fields come from JSON keys prefixed
 * send_. It also implements Parcelable so a result can be written to a Parcel and rebuilt from it.
 * writeToParcel and the Parcel constructor move all eleven fields in one fixed order, and CREATOR
 * connects that constructor to Android's unmarshalling. The statuses, the time and the p1/p2
 * values are kept as the strings received, with no parsing or validation in this class.
 */
package com.velvafen.tzb123.business.notice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NoticeQueryVo implements Parcelable {


    /**
     * Boxed Long from the JSON send_id. writeToParcel unboxes it with writeLong, so it must be
     * non-null before the object is parcelled.
     */
    @SerializedName("send_id")
    private Long id;

    @SerializedName("send_phone")
    private String sendPhone;

    @SerializedName("send_p1")
    private String sendP1;

    @SerializedName("send_p2")
    private String sendP2;

    @SerializedName("send_company")
    private String sendCompany;

    @SerializedName("send_content")
    private String sendContent;

    /**
     * Kept as the raw string from send_time; this class does no date parsing.
     */
    @SerializedName("send_time")
    private String sendTime;

    /**
     * The overall status and the three per-channel statuses below are held as opaque strings. This
     * class only copies and prints them and never interprets their values.
     */
    @SerializedName("send_status")
    private String sendStatus;

    @SerializedName("send_weixin_status")
    private String sendWeixinStatus;

    @SerializedName("send_sms_status")
    private String sendSmsStatus;

    @SerializedName("send_call_status")
    private String sendCallStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getSendP1() {
        return sendP1;
    }

    public void setSendP1(String sendP1) {
        this.sendP1 = sendP1;
    }

    public String getSendP2() {
        return sendP2;
    }

    public void setSendP2(String sendP2) {
        this.sendP2 = sendP2;
    }

    public String getSendCompany() {
        return sendCompany;
    }

    public void setSendCompany(String sendCompany) {
        this.sendCompany = sendCompany;
    }

    public String getSendContent() {
        return sendContent;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getSendWeixinStatus() {
        return sendWeixinStatus;
    }

    public void setSendWeixinStatus(String sendWeixinStatus) {
        this.sendWeixinStatus = sendWeixinStatus;
    }

    public String getSendSmsStatus() {
        return sendSmsStatus;
    }

    public void setSendSmsStatus(String sendSmsStatus) {
        this.sendSmsStatus = sendSmsStatus;
    }

    public String getSendCallStatus() {
        return sendCallStatus;
    }

    public void setSendCallStatus(String sendCallStatus) {
        this.sendCallStatus = sendCallStatus;
    }


    /**
     * Field order here must match the Parcel constructor exactly, because Parcel data carries no
     * field names. A new field has to be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.sendPhone);
        dest.writeString(this.sendP1);
        dest.writeString(this.sendP2);
        dest.writeString(this.sendCompany);
        dest.writeString(this.sendContent);
        dest.writeString(this.sendTime);
        dest.writeString(this.sendStatus);
        dest.writeString(this.sendWeixinStatus);
        dest.writeString(this.sendSmsStatus);
        dest.writeString(this.sendCallStatus);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. The id always comes back
     * non-null, because it travels as a primitive long.
     */
    protected NoticeQueryVo(Parcel in) {
        this.id = in.readLong();
        this.sendPhone = in.readString();
        this.sendP1 = in.readString();
        this.sendP2 = in.readString();
        this.sendCompany = in.readString();
        this.sendContent = in.readString();
        this.sendTime = in.readString();
        this.sendStatus = in.readString();
        this.sendWeixinStatus = in.readString();
        this.sendSmsStatus = in.readString();
        this.sendCallStatus = in.readString();
    }

    @Override
    public String toString() {
        return "NoticeQueryVO{" +
                "id=" + id +
                ", sendPhone='" + sendPhone + '\'' +
                ", sendP1='" + sendP1 + '\'' +
                ", sendP2='" + sendP2 + '\'' +
                ", sendCompany='" + sendCompany + '\'' +
                ", sendContent='" + sendContent + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", sendStatus='" + sendStatus + '\'' +
                ", sendWeixinStatus='" + sendWeixinStatus + '\'' +
                ", sendSmsStatus='" + sendSmsStatus + '\'' +
                ", sendCallStatus='" + sendCallStatus + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable hook. It rebuilds instances through the protected Parcel constructor
     * and allocates typed arrays.
     */
    public static final Creator<NoticeQueryVo> CREATOR = new Creator<NoticeQueryVo>() {
        @Override
        public NoticeQueryVo createFromParcel(Parcel source) {
            return new NoticeQueryVo(source);
        }

        @Override
        public NoticeQueryVo[] newArray(int size) {
            return new NoticeQueryVo[size];
        }
    };
}
