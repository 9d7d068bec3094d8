/*
 * One entry of a notice record's phone list, parsed from a #-separated string into phone, article
 * and waybill. It is parcelable so that lists of entries can travel inside NoticeRecordVo.
 * NoticeRecordVo splits its comma-joined notice_phone and passes each piece to the String
 * constructor.
 */
package com.velvafen.tzb123.business.notice.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class NoticeRecordDetailsListVo implements Parcelable,Serializable {

    private String phone;
    private String article;
    private String waybill;

    /**
     * Splits on #, and Java drops trailing empty pieces. So 138 and 138# give a phone only,
     * 138#A-B-3 adds the article, and 138#A-B-3#X adds the waybill. 138##X gives an empty article
     * with waybill X. Four or more pieces leave every field null. The argument must not be null.
     */
    public NoticeRecordDetailsListVo(String noticePhone) {
        if(noticePhone.split("#").length==1){
            this.phone = noticePhone.split("#")[0];
        }else if(noticePhone.split("#").length==2){
            this.phone = noticePhone.split("#")[0];
            this.article = noticePhone.split("#")[1];
        }else if(noticePhone.split("#").length==3){
            this.phone = noticePhone.split("#")[0];
            this.article = noticePhone.split("#")[1];
            this.waybill = noticePhone.split("#")[2];
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getWaybill() {
        return waybill;
    }

    public void setWaybill(String waybill) {
        this.waybill = waybill;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeString(this.article);
        dest.writeString(this.waybill);
    }

    /**
     * Reads the three strings in writeToParcel order; any of them may come back null.
     */
    protected NoticeRecordDetailsListVo(Parcel in) {
        this.phone = in.readString();
        this.article = in.readString();
        this.waybill = in.readString();
    }

    @Override
    public String toString() {
        return "NoticeRecordDetailsListVO{" +
                "phone='" + phone + '\'' +
                ", article='" + article + '\'' +
                ", waybill='" + waybill + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NoticeRecordDetailsListVo> CREATOR = new Creator<NoticeRecordDetailsListVo>() {
        @Override
        public NoticeRecordDetailsListVo createFromParcel(Parcel source) {
            return new NoticeRecordDetailsListVo(source);
        }

        @Override
        public NoticeRecordDetailsListVo[] newArray(int size) {
            return new NoticeRecordDetailsListVo[size];
        }
    };
}
