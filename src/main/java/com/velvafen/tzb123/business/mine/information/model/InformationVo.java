/*
 * Holds profile text, account strings and groups of int success, fail and unknown values that Gson
 * fills from snake_case JSON keys. It can also be written to and rebuilt from an Android Parcel.
 * Each annotation ties a field to one JSON key. writeToParcel and the protected Parcel constructor
 * copy the same 34 fields in one fixed sequence, and that shared sequence is the only link between
 * them. The accessors and toString read or assign fields directly and do not depend on that
 * sequence.
 */
package com.velvafen.tzb123.business.mine.information.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InformationVo implements Parcelable {

    /**
     * Gson matches JSON keys against these annotation values, not the Java names. Renaming a field
     * does not affect parsing, but changing an annotation value means that field is never filled
     * and stays null or 0.
     */
    @SerializedName("user_name")
    private String name;
    @SerializedName("user_phone")
    private String phone;
    @SerializedName("user_weixin")
    private String weixin;
    @SerializedName("user_industry")
    private String industry;
    @SerializedName("user_company")
    private String company;
    @SerializedName("user_address")
    private String address;
    /**
     * The values from here through smsReplyUnread are ints. When a key is missing from the JSON
     * the field keeps 0, which looks the same as a real zero.
     */
    @SerializedName("notice_send_success")
    private int noticeSendSuccess;
    @SerializedName("notice_send_fail")
    private int noticeSendFail;
    @SerializedName("notice_send_unknown")
    private int noticeSendUnknown;
    @SerializedName("sms_success")
    private int smsSuccess;
    @SerializedName("sms_fail")
    private int smsFail;
    @SerializedName("sms_unknown")
    private int smsUnknown;
    @SerializedName("call_success")
    private int callSuccess;
    @SerializedName("call_fail")
    private int callFail;
    @SerializedName("call_unknown")
    private int callUnknown;
    @SerializedName("stock_count")
    private int stockCount;
    @SerializedName("notice_count")
    private int noticeCount;
    @SerializedName("notice_fail_count")
    private int noticeFailCount;
    @SerializedName("sms_reply_unread")
    private int smsReplyUnread;
    /**
     * The eight values from here through userRealStatus are held as String, not numbers. Nothing
     * in this class parses, formats or checks them, so they are kept exactly as received.
     */
    @SerializedName("user_account")
    private String userAccount;
    @SerializedName("user_money")
    private String userMoney;
    @SerializedName("user_sub")
    private String userSub;
    @SerializedName("user_balance")
    private String userBalance;
    @SerializedName("user_total")
    private String userTotal;
    @SerializedName("user_real_name")
    private String userRealName;
    @SerializedName("user_real_card")
    private String userRealCard;
    @SerializedName("user_real_status")
    private String userRealStatus;
    /**
     * Fail is declared before success. The two Parcel methods follow this declaration order, while
     * the getters and toString list success first, so take the parcel sequence from those methods,
     * not from the accessors.
     */
    @SerializedName("weixin_fail")
    private int weixinFail;
    @SerializedName("weixin_success")
    private int weixinSuccess;
    @SerializedName("weixin_unknown")
    private int weixinUnknown;
    /**
     * Held as a String although the fields around it are ints, so it is written with writeString
     * and read with readString. Moving it into an int group needs the matching change in both
     * Parcel methods.
     */
    @SerializedName("user_feedback_unread")
    private String userFeedbackUnread;
    /**
     * Read from different keys than noticeSendSuccess, noticeSendFail and noticeSendUnknown and
     * stored independently; nothing here relates the two groups.
     */
    @SerializedName("notice_success")
    private int noticeSuccess;
    @SerializedName("notice_fail")
    private int noticeFail;
    @SerializedName("notice_unknown")
    private int noticeUnknown;

    /**
     * Each accessor only reads or assigns its field, with no copy, trim or null check, so a key
     * missing from the JSON shows up here as null or 0.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public int getWeixinSuccess() {
        return weixinSuccess;
    }

    public void setWeixinSuccess(int weixinSuccess) {
        this.weixinSuccess = weixinSuccess;
    }

    public int getWeixinFail() {
        return weixinFail;
    }

    public void setWeixinFail(int weixinFail) {
        this.weixinFail = weixinFail;
    }

    public int getWeixinUnknown() {
        return weixinUnknown;
    }

    public void setWeixinUnknown(int weixinUnknown) {
        this.weixinUnknown = weixinUnknown;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public String getUserFeedbackUnread() {
        return userFeedbackUnread;
    }

    public void setUserFeedbackUnread(String userFeedbackUnread) {
        this.userFeedbackUnread = userFeedbackUnread;
    }

    public String getUserTotal() {
        return userTotal;
    }

    public void setUserTotal(String userTotal) {
        this.userTotal = userTotal;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getNoticeSendSuccess() {
        return noticeSendSuccess;
    }

    public void setNoticeSendSuccess(int noticeSendSuccess) {
        this.noticeSendSuccess = noticeSendSuccess;
    }

    public int getNoticeSendFail() {
        return noticeSendFail;
    }

    public void setNoticeSendFail(int noticeSendFail) {
        this.noticeSendFail = noticeSendFail;
    }

    public int getNoticeSendUnknown() {
        return noticeSendUnknown;
    }

    public void setNoticeSendUnknown(int noticeSendUnknown) {
        this.noticeSendUnknown = noticeSendUnknown;
    }

    public int getSmsSuccess() {
        return smsSuccess;
    }

    public void setSmsSuccess(int smsSuccess) {
        this.smsSuccess = smsSuccess;
    }

    public int getSmsFail() {
        return smsFail;
    }

    public void setSmsFail(int smsFail) {
        this.smsFail = smsFail;
    }

    public int getSmsUnknown() {
        return smsUnknown;
    }

    public void setSmsUnknown(int smsUnknown) {
        this.smsUnknown = smsUnknown;
    }

    public int getCallSuccess() {
        return callSuccess;
    }

    public void setCallSuccess(int callSuccess) {
        this.callSuccess = callSuccess;
    }

    public int getCallFail() {
        return callFail;
    }

    public void setCallFail(int callFail) {
        this.callFail = callFail;
    }

    public int getCallUnknown() {
        return callUnknown;
    }

    public void setCallUnknown(int callUnknown) {
        this.callUnknown = callUnknown;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public int getNoticeFailCount() {
        return noticeFailCount;
    }

    public void setNoticeFailCount(int noticeFailCount) {
        this.noticeFailCount = noticeFailCount;
    }

    public int getSmsReplyUnread() {
        return smsReplyUnread;
    }

    public void setSmsReplyUnread(int smsReplyUnread) {
        this.smsReplyUnread = smsReplyUnread;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }

    public String getUserSub() {
        return userSub;
    }

    public void setUserSub(String userSub) {
        this.userSub = userSub;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getUserRealCard() {
        return userRealCard;
    }

    public void setUserRealCard(String userRealCard) {
        this.userRealCard = userRealCard;
    }

    public String getUserRealStatus() {
        return userRealStatus;
    }

    public void setUserRealStatus(String userRealStatus) {
        this.userRealStatus = userRealStatus;
    }

    public int getNoticeSuccess() {
        return noticeSuccess;
    }

    public void setNoticeSuccess(int noticeSuccess) {
        this.noticeSuccess = noticeSuccess;
    }

    public int getNoticeFail() {
        return noticeFail;
    }

    public void setNoticeFail(int noticeFail) {
        this.noticeFail = noticeFail;
    }

    public int getNoticeUnknown() {
        return noticeUnknown;
    }

    public void setNoticeUnknown(int noticeUnknown) {
        this.noticeUnknown = noticeUnknown;
    }

    /**
     * Gives Gson a no-argument constructor to build the object before it sets fields by key, so
     * any field absent from the JSON keeps its Java default.
     */
    public InformationVo() {
    }

    /**
     * Returns 0 because the parcel holds only strings and ints, and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 15 strings and 19 ints, 34 values in all, in field declaration order and without
     * names, so the protected constructor must read exactly this sequence; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six profile strings go first. writeString accepts null, and readString gives it back
        // as null, so unset strings survive the round trip.
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.weixin);
        dest.writeString(this.industry);
        dest.writeString(this.company);
        dest.writeString(this.address);
        // Thirteen ints follow, from noticeSendSuccess through smsReplyUnread; an int that was
        // never set is written as 0.
        dest.writeInt(this.noticeSendSuccess);
        dest.writeInt(this.noticeSendFail);
        dest.writeInt(this.noticeSendUnknown);
        dest.writeInt(this.smsSuccess);
        dest.writeInt(this.smsFail);
        dest.writeInt(this.smsUnknown);
        dest.writeInt(this.callSuccess);
        dest.writeInt(this.callFail);
        dest.writeInt(this.callUnknown);
        dest.writeInt(this.stockCount);
        dest.writeInt(this.noticeCount);
        dest.writeInt(this.noticeFailCount);
        dest.writeInt(this.smsReplyUnread);
        // Eight strings follow, from userAccount through userRealStatus, before the next group of
        // ints.
        dest.writeString(this.userAccount);
        dest.writeString(this.userMoney);
        dest.writeString(this.userSub);
        dest.writeString(this.userBalance);
        dest.writeString(this.userTotal);
        dest.writeString(this.userRealName);
        dest.writeString(this.userRealCard);
        dest.writeString(this.userRealStatus);
        // The three weixin ints are written fail, success, unknown, matching the declaration order
        // rather than the getter order.
        dest.writeInt(this.weixinFail);
        dest.writeInt(this.weixinSuccess);
        dest.writeInt(this.weixinUnknown);
        // A single string slot sits between two int groups. Swapping it with a neighbouring
        // writeInt without the same swap in the constructor would make the reads disagree with the
        // writes in type from that point on.
        dest.writeString(this.userFeedbackUnread);
        dest.writeInt(this.noticeSuccess);
        dest.writeInt(this.noticeFail);
        dest.writeInt(this.noticeUnknown);
    }

    /**
     * Rebuilds the object by reading values back in the order writeToParcel wrote them. For
     * example, if a new int were written right after address but read last, the constructor would
     * store it in noticeSendSuccess. Each following int would then take the previous field's
     * value, and later reads would fall out of step with the strings.
     */
    protected InformationVo(Parcel in) {
        this.name = in.readString();
        this.phone = in.readString();
        this.weixin = in.readString();
        this.industry = in.readString();
        this.company = in.readString();
        this.address = in.readString();
        this.noticeSendSuccess = in.readInt();
        this.noticeSendFail = in.readInt();
        this.noticeSendUnknown = in.readInt();
        this.smsSuccess = in.readInt();
        this.smsFail = in.readInt();
        this.smsUnknown = in.readInt();
        this.callSuccess = in.readInt();
        this.callFail = in.readInt();
        this.callUnknown = in.readInt();
        this.stockCount = in.readInt();
        this.noticeCount = in.readInt();
        this.noticeFailCount = in.readInt();
        this.smsReplyUnread = in.readInt();
        this.userAccount = in.readString();
        this.userMoney = in.readString();
        this.userSub = in.readString();
        this.userBalance = in.readString();
        this.userTotal = in.readString();
        this.userRealName = in.readString();
        this.userRealCard = in.readString();
        this.userRealStatus = in.readString();
        // Read fail first, as it was written. Reversing only this pair in one of the two methods
        // would silently swap the two counts, because both slots are ints and no error is raised.
        this.weixinFail = in.readInt();
        this.weixinSuccess = in.readInt();
        this.weixinUnknown = in.readInt();
        this.userFeedbackUnread = in.readString();
        this.noticeSuccess = in.readInt();
        this.noticeFail = in.readInt();
        this.noticeUnknown = in.readInt();
    }

    /**
     * Android looks up this public static field by the name CREATOR when it rebuilds the object
     * from a Parcel, so its name and modifiers must stay as they are.
     */
    public static final Creator<InformationVo> CREATOR = new Creator<InformationVo>() {
        @Override
        public InformationVo createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which holds the only reading of the parcel
            // layout.
            return new InformationVo(source);
        }

        @Override
        public InformationVo[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires for typed arrays.
            return new InformationVo[size];
        }
    };

    /**
     * Lists fields in an order that differs from both declaration and parcel order, and quotes
     * ints as well as strings. For example, smsFail 3 prints as smsFail='3', and a null name
     * prints as name='null'.
     */
    @Override
    public String toString() {
        return "InformationVo{" +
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
                ", userRealName='" + userRealName + '\'' +
                ", userRealCard='" + userRealCard + '\'' +
                ", userRealStatus='" + userRealStatus + '\'' +
                ", noticeSuccess='" + noticeSuccess + '\'' +
                ", noticeFail='" + noticeFail + '\'' +
                ", noticeUnknown='" + noticeUnknown + '\'' +
                '}';
    }
}
