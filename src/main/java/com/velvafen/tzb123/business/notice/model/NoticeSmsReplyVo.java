/*
 * Carries one record made of sr_-prefixed values (id, nid, nsid, phone, content, time, read) plus
 * send_-prefixed company, content, status and time, all mapped by Gson and all kept as strings
 * except the id. It is Parcelable for passing between Android components and Serializable as an
 * alternative, and the Gson mapping and the parcel code work independently of each other.
 * writeToParcel and the Parcel constructor share one fixed order of eleven values, the id first as
 * a primitive long and then ten strings, so the two must change together.
 */
package com.velvafen.tzb123.business.notice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoticeSmsReplyVo implements Parcelable, Serializable {

    @SerializedName("sr_id")
    private Long id;
    @SerializedName("sr_nid")
    private String nid;
    @SerializedName("sr_nsid")
    private String nsid;
    @SerializedName("sr_phone")
    private String phone;
    @SerializedName("sr_content")
    private String content;
    @SerializedName("sr_time")
    private String time;
    /**
     * read is kept as text exactly as the JSON gives it; nothing here converts it to a boolean.
     */
    @SerializedName("sr_read")
    private String read;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNsid() {
        return nsid;
    }

    public void setNsid(String nsid) {
        this.nsid = nsid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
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

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * These four send_ fields sit after the accessors, but Gson binds by annotation rather than by
     * declaration position. The parcel order comes only from writeToParcel, where they are the
     * last four values.
     */
    @SerializedName("send_company")
    private String sendCompany;
    @SerializedName("send_content")
    private String sendContent;
    @SerializedName("send_status")
    private String sendStatus;
    @SerializedName("send_time")
    private String sendTime;


    @Override
    public String toString() {
        return "NoticeSMSReplyVO{" +
                "id=" + id +
                ", nid='" + nid + '\'' +
                ", nsid='" + nsid + '\'' +
                ", phone='" + phone + '\'' +
                ", content='" + content + '\'' +
                ", time='" + time + '\'' +
                ", read='" + read + '\'' +
                ", sendCompany='" + sendCompany + '\'' +
                ", sendContent='" + sendContent + '\'' +
                ", sendStatus='" + sendStatus + '\'' +
                ", sendTime='" + sendTime + '\'' +
                '}';
    }

    public NoticeSmsReplyVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes out with writeLong and comes back with readLong, so the reader depends on it
        // taking exactly one long slot before the first string.
        dest.writeLong(this.id);
        dest.writeString(this.nid);
        dest.writeString(this.nsid);
        dest.writeString(this.phone);
        dest.writeString(this.content);
        dest.writeString(this.time);
        dest.writeString(this.read);
        dest.writeString(this.sendCompany);
        dest.writeString(this.sendContent);
        dest.writeString(this.sendStatus);
        dest.writeString(this.sendTime);
    }

    /**
     * Reads the values in the same order writeToParcel wrote them. Swapping two readString calls
     * would silently put, for example, phone into nsid, since strings carry no field names in a
     * Parcel.
     */
    protected NoticeSmsReplyVo(Parcel in) {
        this.id = in.readLong();
        this.nid = in.readString();
        this.nsid = in.readString();
        this.phone = in.readString();
        this.content = in.readString();
        this.time = in.readString();
        this.read = in.readString();
        this.sendCompany = in.readString();
        this.sendContent = in.readString();
        this.sendStatus = in.readString();
        this.sendTime = in.readString();
    }

    /**
     * The Parcelable contract requires this field. The platform looks it up to rebuild objects and
     * to size typed arrays, whose slots newArray leaves null.
     */
    public static final Parcelable.Creator<NoticeSmsReplyVo> CREATOR = new Parcelable.Creator<NoticeSmsReplyVo>() {
        @Override
        public NoticeSmsReplyVo createFromParcel(Parcel source) {
            return new NoticeSmsReplyVo(source);
        }

        @Override
        public NoticeSmsReplyVo[] newArray(int size) {
            return new NoticeSmsReplyVo[size];
        }
    };
}
