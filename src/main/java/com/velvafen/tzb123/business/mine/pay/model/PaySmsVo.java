/*
 * Price option for an SMS package, which Gson fills from price_* keys and which keeps every price
 * as the string received. It has the same fields and parcel layout as PayCallVo: the id followed
 * by seven strings. It is Parcelable and Serializable, so it can be put into an Intent or Bundle.
 * The boxed checked flag survives Gson and Java serialization but not a parcel round trip, after
 * which it is null.
 */
package com.velvafen.tzb123.business.mine.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 短信群发
 */
public class PaySmsVo implements Parcelable,Serializable {

    /**
     * Boxed, so it stays null when price_id is missing. writeToParcel unboxes it and throws
     * NullPointerException if it was never set.
     */
    @SerializedName("price_id")
    private Long id;

    @SerializedName("price_name")
    private String priceName;

    @SerializedName("price_sms")
    private String priceSms;

    @SerializedName("price_call")
    private String priceCall;

    /**
     * 原价
     */
    @SerializedName("price_o")
    private String priceo;


    /**
     * 实价
     */
    @SerializedName("price_p")
    private String pricep;

    /**
     * 升级价格
     */
    @SerializedName("price_up")
    private String priceUp;

    /**
     * 新人价格
     */
    @SerializedName("price_newcomer")
    private String priceNewcomer;

    /**
     * 是否选中
     */
    private Boolean checked;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public String getPriceSms() {
        return priceSms;
    }

    public void setPriceSms(String priceSms) {
        this.priceSms = priceSms;
    }

    public String getPriceCall() {
        return priceCall;
    }

    public void setPriceCall(String priceCall) {
        this.priceCall = priceCall;
    }

    public String getPriceo() {
        return priceo;
    }

    public void setPriceo(String priceo) {
        this.priceo = priceo;
    }

    public String getPricep() {
        return pricep;
    }

    public void setPricep(String pricep) {
        this.pricep = pricep;
    }

    public String getPriceUp() {
        return priceUp;
    }

    public void setPriceUp(String priceUp) {
        this.priceUp = priceUp;
    }

    public String getPriceNewcomer() {
        return priceNewcomer;
    }

    public void setPriceNewcomer(String priceNewcomer) {
        this.priceNewcomer = priceNewcomer;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "PaySmsVo{" +
                "id=" + id +
                ", priceName='" + priceName + '\'' +
                ", priceSms='" + priceSms + '\'' +
                ", priceCall='" + priceCall + '\'' +
                ", priceo='" + priceo + '\'' +
                ", pricep='" + pricep + '\'' +
                ", priceUp='" + priceUp + '\'' +
                ", priceNewcomer='" + priceNewcomer + '\'' +
                ", checked=" + checked +
                '}';
    }

    /**
     * Gson uses this no-arg constructor when present, and callers use it before the setters.
     */
    public PaySmsVo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write sequence is the parcel layout. The Parcel constructor must read the same
        // fields in the same order, and checked is not part of it.
        dest.writeLong(this.id);
        dest.writeString(this.priceName);
        dest.writeString(this.priceSms);
        dest.writeString(this.priceCall);
        dest.writeString(this.priceo);
        dest.writeString(this.pricep);
        dest.writeString(this.priceUp);
        dest.writeString(this.priceNewcomer);
    }

    /**
     * Mirrors writeToParcel field for field. checked is not read, so it stays null on the rebuilt
     * object.
     */
    protected PaySmsVo(Parcel in) {
        this.id = in.readLong();
        this.priceName = in.readString();
        this.priceSms = in.readString();
        this.priceCall = in.readString();
        this.priceo = in.readString();
        this.pricep = in.readString();
        this.priceUp = in.readString();
        this.priceNewcomer = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild items and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PaySmsVo> CREATOR = new Parcelable.Creator<PaySmsVo>() {
        @Override
        public PaySmsVo createFromParcel(Parcel source) {
            return new PaySmsVo(source);
        }

        @Override
        public PaySmsVo[] newArray(int size) {
            return new PaySmsVo[size];
        }
    };
}
