/*
 * Price option for sharing, which Gson fills from price_* keys and which keeps prices and package
 * values as strings. Besides what PayCallVo and PaySmsVo hold, it has price_quantity and a
 * primitive checked flag. It is Parcelable and Serializable, so lists of it can be handed between
 * Android components. checked is client-side selection state. Gson and Java serialization include
 * it, but the parcel form leaves it out, so an unparcelled copy starts unchecked.
 */
package com.velvafen.tzb123.business.mine.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 支付分享
 */
public class PayShareVo implements Parcelable,Serializable {

    /**
     * Boxed, so a missing price_id leaves it null. writeToParcel unboxes it, so it must be set
     * before the object is parceled.
     */
    @SerializedName("price_id")
    private Long id;

    @SerializedName("price_name")
    private String priceName;

    @SerializedName("price_quantity")
    private String priceQuantity;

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
     * Primitive, so it is false both on a new object and after parsing JSON that has no checked
     * key.
     */
    private boolean checked;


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

    public String getPriceQuantity() {
        return priceQuantity;
    }

    public void setPriceQuantity(String priceQuantity) {
        this.priceQuantity = priceQuantity;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Gson uses this no-arg constructor when it builds items from JSON.
     */
    public PayShareVo() {
    }

    @Override
    public String toString() {
        return "PayShareVo{" +
                "id=" + id +
                ", priceName='" + priceName + '\'' +
                ", priceQuantity='" + priceQuantity + '\'' +
                ", priceSms='" + priceSms + '\'' +
                ", priceCall='" + priceCall + '\'' +
                ", priceo='" + priceo + '\'' +
                ", pricep='" + pricep + '\'' +
                ", priceUp='" + priceUp + '\'' +
                ", priceNewcomer='" + priceNewcomer + '\'' +
                ", checked=" + checked +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // priceQuantity is written second, ahead of priceName, which differs from the declaration
        // order. The Parcel constructor also reads it second, and the two sequences must stay
        // aligned.
        dest.writeLong(this.id);
        dest.writeString(this.priceQuantity);
        dest.writeString(this.priceName);
        dest.writeString(this.priceSms);
        dest.writeString(this.priceCall);
        dest.writeString(this.priceo);
        dest.writeString(this.pricep);
        dest.writeString(this.priceUp);
        dest.writeString(this.priceNewcomer);
    }

    /**
     * Reads the same sequence writeToParcel writes. checked is not in the parcel, so it keeps its
     * default of false.
     */
    protected PayShareVo(Parcel in) {
        this.id = in.readLong();
        this.priceQuantity = in.readString();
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
    public static final Parcelable.Creator<PayShareVo> CREATOR = new Parcelable.Creator<PayShareVo>() {
        @Override
        public PayShareVo createFromParcel(Parcel source) {
            return new PayShareVo(source);
        }

        @Override
        public PayShareVo[] newArray(int size) {
            return new PayShareVo[size];
        }
    };
}
