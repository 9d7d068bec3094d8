/*
 * Gson and Parcelable model for one notice record, whose ten scalar fields come from
 * notice_-prefixed JSON keys. Its notice_phone value holds several recipients joined by commas.
 * The no-argument setNoticeRecordDetailsLists() splits that value into NoticeRecordDetailsListVo
 * entries. It must be called after noticePhone is set, because nothing in this class calls it
 * automatically. writeToParcel and the Parcel constructor carry the scalar fields first and the
 * derived list last, in one fixed order.
 */
package com.velvafen.tzb123.business.notice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NoticeRecordVo implements Parcelable {

    @SerializedName("notice_id")
    private Long id;

    @SerializedName("notice_phone")
    private String noticePhone;

    @SerializedName("notice_company")
    private String noticeCompany;

    @SerializedName("notice_content")
    private String noticeContent;

    @SerializedName("notice_number")
    private String noticeNumber;

    @SerializedName("notice_sms")
    private String noticeSms;

    @SerializedName("notice_cost")
    private String noticeCost;

    @SerializedName("notice_call")
    private String noticeCall;

    @SerializedName("notice_time")
    private String noticeTime;

    @SerializedName("notice_status")
    private String noticeStatus;

    private List<NoticeRecordDetailsListVo> noticeRecordDetailsLists;

    public List<NoticeRecordDetailsListVo> getNoticeRecordDetailsLists() {
        return noticeRecordDetailsLists;
    }

    /**
     * Replaces the list with a fresh one parsed from noticePhone. Java's split drops a trailing
     * empty piece, so 138#A-B-3,139#C-D-1, gives two entries, not three. An empty noticePhone
     * gives one entry with an empty phone. When noticePhone is null, the existing list is left
     * unchanged, and it may still be null.
     */
    public void setNoticeRecordDetailsLists() {
        if(noticePhone!=null) {
            this.noticeRecordDetailsLists = new ArrayList<>();
            String[] records = noticePhone.split(",");
            for (String noticePhones : records) {
                noticeRecordDetailsLists.add(new NoticeRecordDetailsListVo(noticePhones));
            }
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNoticePhone() {
        return noticePhone;
    }

    public void setNoticePhone(String noticePhone) {
        this.noticePhone = noticePhone;
    }

    public String getNoticeCompany() {
        return noticeCompany;
    }

    public void setNoticeCompany(String noticeCompany) {
        this.noticeCompany = noticeCompany;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getNoticeNumber() {
        return noticeNumber;
    }

    public void setNoticeNumber(String noticeNumber) {
        this.noticeNumber = noticeNumber;
    }

    public String getNoticeSms() {
        return noticeSms;
    }

    public void setNoticeSms(String noticeSms) {
        this.noticeSms = noticeSms;
    }

    public String getNoticeCost() {
        return noticeCost;
    }

    public void setNoticeCost(String noticeCost) {
        this.noticeCost = noticeCost;
    }

    public String getNoticeCall() {
        return noticeCall;
    }

    public void setNoticeCall(String noticeCall) {
        this.noticeCall = noticeCall;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(String noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public void setNoticeRecordDetailsLists(List<NoticeRecordDetailsListVo> noticeRecordDetailsLists) {
        this.noticeRecordDetailsLists = noticeRecordDetailsLists;
    }

    /**
     * Lets callers create an empty record and fill it through setters, since the Parcel
     * constructor below is protected.
     */
    public NoticeRecordVo() {
    }

    /**
     * writeLong unboxes id, so id must be non-null here. The detail list goes last via
     * writeTypedList, which also records a null list so that it reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.noticePhone);
        dest.writeString(this.noticeCompany);
        dest.writeString(this.noticeContent);
        dest.writeString(this.noticeNumber);
        dest.writeString(this.noticeSms);
        dest.writeString(this.noticeCost);
        dest.writeString(this.noticeCall);
        dest.writeString(this.noticeTime);
        dest.writeString(this.noticeStatus);
        dest.writeTypedList(this.noticeRecordDetailsLists);
    }

    /**
     * Must read in exactly the writeToParcel order. The detail list is rebuilt through
     * NoticeRecordDetailsListVo.CREATOR, so that class's own parcel order must also stay stable.
     */
    protected NoticeRecordVo(Parcel in) {
        this.id = in.readLong();
        this.noticePhone = in.readString();
        this.noticeCompany = in.readString();
        this.noticeContent = in.readString();
        this.noticeNumber = in.readString();
        this.noticeSms = in.readString();
        this.noticeCost = in.readString();
        this.noticeCall = in.readString();
        this.noticeTime = in.readString();
        this.noticeStatus = in.readString();
        this.noticeRecordDetailsLists = in.createTypedArrayList(NoticeRecordDetailsListVo.CREATOR);
    }

    @Override
    public String toString() {
        return "NoticeRecordVO{" +
                "id=" + id +
                ", noticePhone='" + noticePhone + '\'' +
                ", noticeCompany='" + noticeCompany + '\'' +
                ", noticeContent='" + noticeContent + '\'' +
                ", noticeNumber='" + noticeNumber + '\'' +
                ", noticeSms='" + noticeSms + '\'' +
                ", noticeCost='" + noticeCost + '\'' +
                ", noticeCall='" + noticeCall + '\'' +
                ", noticeTime='" + noticeTime + '\'' +
                ", noticeStatus='" + noticeStatus + '\'' +
                ", noticeRecordDetailsLists=" + noticeRecordDetailsLists +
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
     * Parcelable hook that rebuilds records through the protected Parcel constructor.
     */
    public static final Creator<NoticeRecordVo> CREATOR = new Creator<NoticeRecordVo>() {
        @Override
        public NoticeRecordVo createFromParcel(Parcel source) {
            return new NoticeRecordVo(source);
        }

        @Override
        public NoticeRecordVo[] newArray(int size) {
            return new NoticeRecordVo[size];
        }
    };
}
