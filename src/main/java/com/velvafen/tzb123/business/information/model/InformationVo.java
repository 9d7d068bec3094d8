/*
 * Holds one user's profile and per-channel delivery statistics as parsed from JSON by Gson, and
 * carries them between Android components as a Parcelable. Gson builds it through the no-argument
 * constructor and fills the public String fields by their @SerializedName keys. The getters and
 * setters read and write those same fields with no checks. writeToParcel and the Parcel
 * constructor move all 31 fields in one fixed sequence, and CREATOR is the hook Android uses to
 * rebuild an instance from that stream, so the write list and the read list must change together.
 */
package com.velvafen.tzb123.business.information.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Every value is a String, counts and money included, so callers must parse numbers themselves. A
 * key absent from the JSON leaves its field null, and that null survives parceling.
 */
public class InformationVo implements Parcelable{

    @SerializedName("user_name")
    public String name;
    @SerializedName("user_phone")
    public String phone;// 电话
    @SerializedName("user_weixin")
    public String weixin;// 微信
    @SerializedName("user_industry")
    public String industry;// 所属行业
    @SerializedName("user_company")
    public String company;// 所属公司
    @SerializedName("user_address")
    public String address;// 所属地址
    /**
     * Notice, SMS and call statistics each come as a success, fail and unknown triple of text
     * counts; the weixin triple appears further down under weixin_ keys.
     */
    @SerializedName("notice_send_success")
    public String noticeSendSuccess;// 成功通知数
    @SerializedName("notice_send_fail")
    public String noticeSendFail;// 失败通知数
    @SerializedName("notice_send_unknown")
    public String noticeSendUnknown;// 未知通知数
    @SerializedName("sms_success")
    public String smsSuccess;// 成功短信数
    @SerializedName("sms_fail")
    public String smsFail;// 失败短信数
    @SerializedName("sms_unknown")
    public String smsUnknown;// 未知短信数
    @SerializedName("call_success")
    public String callSuccess;// 成功电话数
    @SerializedName("call_fail")
    public String callFail;// 失败电话数
    @SerializedName("call_unknown")
    public String callUnknown;// 未知电话数
    @SerializedName("stock_count")
    public String stockCount;// 库存数
    /**
     * These two are keys separate from the notice_send_ triple above, and nothing in this class
     * relates their values.
     */
    @SerializedName("notice_count")
    public String noticeCount;
    @SerializedName("notice_fail_count")
    public String noticeFailCount;
    @SerializedName("sms_reply_unread")
    public String smsReplyUnread;

    /**
     * Balances and amounts are text as well, so comparing them as strings orders them wrongly:
     * "9".compareTo("10") is positive even though 9 is less than 10.
     */
    @SerializedName("user_account")
    public String userAccount;
    @SerializedName("user_money")
    public String userMoney;
    @SerializedName("user_sub")
    public String userSub;
    @SerializedName("user_balance")
    public String userBalance;
    @SerializedName("user_total")
    public String userTotal;
    /**
     * The real-name trio is carried as received; userRealStatus is a String, so any status check
     * compares text.
     */
    @SerializedName("user_real_name")
    public String userRealName;
    @SerializedName("user_real_card")
    public String userRealCard;
    @SerializedName("user_real_status")
    public String userRealStatus;
    /**
     * The weixin triple is declared fail, success, unknown, which is also its parcel order, unlike
     * the success-first order of the other three triples.
     */
    @SerializedName("weixin_fail")
    public String weixinFail;
    @SerializedName("weixin_success")
    public String weixinSuccess;
    @SerializedName("weixin_unknown")
    public String weixinUnknown;
    @SerializedName("user_feedback_unread")
    public String userFeedbackUnread;

    /**
     * The accessors below are sorted by name, not by declaration order, and each returns the
     * stored reference, which is null when its key was missing.
     */
    public String getAddress() {
        return address;
    }

    public String getCallFail() {
        return callFail;
    }

    public String getCallSuccess() {
        return callSuccess;
    }

    public String getCallUnknown() {
        return callUnknown;
    }

    public String getCompany() {
        return company;
    }

    public String getIndustry() {
        return industry;
    }

    public String getName() {
        return name;
    }

    public String getNoticeCount() {
        return noticeCount;
    }

    public String getNoticeFailCount() {
        return noticeFailCount;
    }

    public String getNoticeSendFail() {
        return noticeSendFail;
    }

    public String getNoticeSendSuccess() {
        return noticeSendSuccess;
    }

    public String getNoticeSendUnknown() {
        return noticeSendUnknown;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsFail() {
        return smsFail;
    }

    public String getSmsReplyUnread() {
        return smsReplyUnread;
    }

    public String getSmsSuccess() {
        return smsSuccess;
    }

    public String getSmsUnknown() {
        return smsUnknown;
    }

    public String getStockCount() {
        return stockCount;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public String getUserFeedbackUnread() {
        return userFeedbackUnread;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public String getUserRealCard() {
        return userRealCard;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public String getUserRealStatus() {
        return userRealStatus;
    }

    public String getUserSub() {
        return userSub;
    }

    public String getUserTotal() {
        return userTotal;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getWeixinFail() {
        return weixinFail;
    }

    public String getWeixinSuccess() {
        return weixinSuccess;
    }

    public String getWeixinUnknown() {
        return weixinUnknown;
    }

    /**
     * Setters store the argument as given, null or empty included, and none of them touches any
     * other field.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCallFail(String callFail) {
        this.callFail = callFail;
    }

    public void setCallSuccess(String callSuccess) {
        this.callSuccess = callSuccess;
    }

    public void setCallUnknown(String callUnknown) {
        this.callUnknown = callUnknown;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoticeCount(String noticeCount) {
        this.noticeCount = noticeCount;
    }

    public void setNoticeFailCount(String noticeFailCount) {
        this.noticeFailCount = noticeFailCount;
    }

    public void setNoticeSendFail(String noticeSendFail) {
        this.noticeSendFail = noticeSendFail;
    }

    public void setNoticeSendSuccess(String noticeSendSuccess) {
        this.noticeSendSuccess = noticeSendSuccess;
    }

    public void setNoticeSendUnknown(String noticeSendUnknown) {
        this.noticeSendUnknown = noticeSendUnknown;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsFail(String smsFail) {
        this.smsFail = smsFail;
    }

    public void setSmsReplyUnread(String smsReplyUnread) {
        this.smsReplyUnread = smsReplyUnread;
    }

    public void setSmsSuccess(String smsSuccess) {
        this.smsSuccess = smsSuccess;
    }

    public void setSmsUnknown(String smsUnknown) {
        this.smsUnknown = smsUnknown;
    }

    public void setStockCount(String stockCount) {
        this.stockCount = stockCount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public void setUserFeedbackUnread(String userFeedbackUnread) {
        this.userFeedbackUnread = userFeedbackUnread;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public void setUserRealCard(String userRealCard) {
        this.userRealCard = userRealCard;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public void setUserRealStatus(String userRealStatus) {
        this.userRealStatus = userRealStatus;
    }

    public void setUserSub(String userSub) {
        this.userSub = userSub;
    }

    public void setUserTotal(String userTotal) {
        this.userTotal = userTotal;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public void setWeixinFail(String weixinFail) {
        this.weixinFail = weixinFail;
    }

    public void setWeixinSuccess(String weixinSuccess) {
        this.weixinSuccess = weixinSuccess;
    }

    public void setWeixinUnknown(String weixinUnknown) {
        this.weixinUnknown = weixinUnknown;
    }

    /**
     * Prints all 31 fields, and concatenation turns a null into the text null, so a missing name
     * shows as name='null'. The weixin and balance fields come early here, and the last three
     * labels use the JSON key spelling.
     */
    @Override
    public String toString() {
        return "InformationVO{" +
                "name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", weixin='" + weixin + '\'' +
                ", weixinSuccess='" + weixinSuccess + '\'' +
                ", weixinFail='" + weixinFail + '\'' +
                ", weixinUnknown='" + weixinUnknown + '\'' +
                ", userBalance='" + userBalance + '\'' +
                ", userFeedbackUnread='" + userFeedbackUnread + '\'' +
                ", userTotal='" + userTotal + '\'' +
                ", industry='" + industry + '\'' +
                ", company='" + company + '\'' +
                ", address='" + address + '\'' +
                ", noticeSendSuccess='" + noticeSendSuccess + '\'' +
                ", noticeSendFail='" + noticeSendFail + '\'' +
                ", noticeSendUnknown='" + noticeSendUnknown + '\'' +
                ", smsSuccess='" + smsSuccess + '\'' +
                ", smsFail='" + smsFail + '\'' +
                ", smsUnknown='" + smsUnknown + '\'' +
                ", callSuccess='" + callSuccess + '\'' +
                ", callFail='" + callFail + '\'' +
                ", callUnknown='" + callUnknown + '\'' +
                ", stockCount='" + stockCount + '\'' +
                ", noticeCount='" + noticeCount + '\'' +
                ", noticeFailCount='" + noticeFailCount + '\'' +
                ", smsReplyUnread='" + smsReplyUnread + '\'' +
                ", userAccount='" + userAccount + '\'' +
                ", userMoney='" + userMoney + '\'' +
                ", userSub='" + userSub + '\'' +
                ", user_real_name='" + userRealName + '\'' +
                ", user_real_card='" + userRealCard + '\'' +
                ", user_real_status='" + userRealStatus + '\'' +
                '}';
    }

    /**
     * Returns 0 because only strings are written and no file descriptors, so no
     * CONTENTS_FILE_DESCRIPTOR flag applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them. writeString accepts
     * null and records it, so readString gives null back. If a new field were written seventh but
     * not read seventh, noticeSendSuccess would receive the new value, and every later field would
     * shift by one place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.weixin);
        dest.writeString(this.industry);
        dest.writeString(this.company);
        dest.writeString(this.address);
        dest.writeString(this.noticeSendSuccess);
        dest.writeString(this.noticeSendFail);
        dest.writeString(this.noticeSendUnknown);
        dest.writeString(this.smsSuccess);
        dest.writeString(this.smsFail);
        dest.writeString(this.smsUnknown);
        dest.writeString(this.callSuccess);
        dest.writeString(this.callFail);
        dest.writeString(this.callUnknown);
        dest.writeString(this.stockCount);
        dest.writeString(this.noticeCount);
        dest.writeString(this.noticeFailCount);
        dest.writeString(this.smsReplyUnread);
        dest.writeString(this.userAccount);
        dest.writeString(this.userMoney);
        dest.writeString(this.userSub);
        dest.writeString(this.userBalance);
        dest.writeString(this.userTotal);
        dest.writeString(this.userRealName);
        dest.writeString(this.userRealCard);
        dest.writeString(this.userRealStatus);
        dest.writeString(this.weixinFail);
        dest.writeString(this.weixinSuccess);
        dest.writeString(this.weixinUnknown);
        // userFeedbackUnread is the 31st and last write, so a new field is simplest to add after
        // it, on both the write side and the read side.
        dest.writeString(this.userFeedbackUnread);
    }

    /**
     * Gson instantiates through this no-argument constructor and then sets fields reflectively, so
     * any key missing from the JSON leaves its field null.
     */
    public InformationVo() {
    }

    /**
     * Reads the fields back in the writeToParcel sequence. A Parcel carries no field names, so
     * position alone decides which value lands in which field.
     */
    public InformationVo(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
        this.weixin = in.readString();
        this.industry = in.readString();
        this.company = in.readString();
        this.address = in.readString();
        this.noticeSendSuccess = in.readString();
        this.noticeSendFail = in.readString();
        this.noticeSendUnknown = in.readString();
        this.smsSuccess = in.readString();
        this.smsFail = in.readString();
        this.smsUnknown = in.readString();
        this.callSuccess = in.readString();
        this.callFail = in.readString();
        this.callUnknown = in.readString();
        this.stockCount = in.readString();
        this.noticeCount = in.readString();
        this.noticeFailCount = in.readString();
        this.smsReplyUnread = in.readString();
        this.userAccount = in.readString();
        this.userMoney = in.readString();
        this.userSub = in.readString();
        this.userBalance = in.readString();
        this.userTotal = in.readString();
        this.userRealName = in.readString();
        this.userRealCard = in.readString();
        this.userRealStatus = in.readString();
        this.weixinFail = in.readString();
        this.weixinSuccess = in.readString();
        this.weixinUnknown = in.readString();
        this.userFeedbackUnread = in.readString();
    }

    /**
     * Android looks up this public static final CREATOR by name when it unmarshals the object, for
     * example from an Intent extra or a Bundle. Renaming or removing it makes reading the object
     * fail at runtime.
     */
    public static final Parcelable.Creator<InformationVo> CREATOR = new Parcelable.Creator<InformationVo>() {
        @Override
        public InformationVo createFromParcel(Parcel source) {
            return new InformationVo(source);
        }

        // Returns an array of the requested size with every slot null; the framework fills it when
        // it unparcels a typed array.
        @Override
        public InformationVo[] newArray(int size) {
            return new InformationVo[size];
        }
    };
}
