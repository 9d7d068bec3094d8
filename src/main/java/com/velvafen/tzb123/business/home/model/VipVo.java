/*
 * Holds a user's account, sub-account, money, SMS balance and call balance as strings, filled by
 * Gson from snake_case keys and passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor form a pair: CREATOR calls that constructor, which reads the five
 * strings back in the order they were written.
 */
package com.velvafen.tzb123.business.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipVo implements Parcelable {
    @SerializedName("user_account")
    private String userAccount;

    @SerializedName("user_sub")
    private String userSub;

    @SerializedName("user_money")
    private String userMoney;

    @SerializedName("user_sms_balance")
    private String userSmsBalance;

    @SerializedName("user_call_balance")
    private String userCallBalance;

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

    public String getUserSmsBalance() {
        return userSmsBalance;
    }

    public void setUserSmsBalance(String userSmsBalance) {
        this.userSmsBalance = userSmsBalance;
    }

    public String getUserCallBalance() {
        return userCallBalance;
    }

    public void setUserCallBalance(String userCallBalance) {
        this.userCallBalance = userCallBalance;
    }

    /**
     * Leaves every field null; values come from the setters or from Gson's field mapping.
     */
    public VipVo() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Money is written before sub-account, although the fields are declared the other way
        // round; the Parcel constructor must keep this same order.
        dest.writeString(this.userAccount);
        dest.writeString(this.userMoney);
        dest.writeString(this.userSub);
        dest.writeString(this.userSmsBalance);
        dest.writeString(this.userCallBalance);
    }

    /**
     * The read order must match writeToParcel exactly: account first, then money, sub-account, SMS balance and call balance.
     */
    protected VipVo(Parcel in) {
        this.userAccount = in.readString();
        this.userMoney = in.readString();
        this.userSub = in.readString();
        this.userSmsBalance = in.readString();
        this.userCallBalance = in.readString();
    }

    /**
     * Static CREATOR that Android uses to rebuild VipVo instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<VipVo> CREATOR = new Parcelable.Creator<VipVo>() {
        @Override
        public VipVo createFromParcel(Parcel source) {
            return new VipVo(source);
        }

        @Override
        public VipVo[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new VipVo[size];
        }
    };
}
