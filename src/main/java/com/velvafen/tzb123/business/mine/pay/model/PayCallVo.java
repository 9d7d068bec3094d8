/*
 * Price option for a call package, which Gson fills from price_* keys and which keeps every price
 * as the string it received. It is Parcelable and Serializable, so it can be passed between
 * Android components. The parcel form holds the id followed by seven strings, and writeToParcel
 * and the Parcel constructor must handle them in the same order. The client-side checked flag is
 * not written to the parcel, so a copy read back from one has checked set to null.
 */
package com.velvafen.tzb123.business.mine.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 拨打电话
 */
public class PayCallVo implements Parcelable,Serializable{

    /**
     * Boxed, so it stays null when price_id is absent. writeToParcel unboxes it, so a null id
     * throws NullPointerException there.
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
        return "PayCallVo{" +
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
     * Gson uses this no-arg constructor when building instances from JSON, and callers use it
     * before calling the setters.
     */
    public PayCallVo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order (id, name, sms, call, priceo, pricep, up, newcomer) is the layout the Parcel
        // constructor reads back. A Parcel carries no field names, so a swapped pair would
        // silently land in the wrong fields.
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
     * Reads in exactly the order writeToParcel wrote. A new field must be added at the same
     * position in both methods, and checked stays null here.
     */
    protected PayCallVo(Parcel in) {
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
     * Android looks up this field by the name CREATOR to rebuild single instances and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<PayCallVo> CREATOR = new Parcelable.Creator<PayCallVo>() {
        @Override
        public PayCallVo createFromParcel(Parcel source) {
            return new PayCallVo(source);
        }

        @Override
        public PayCallVo[] newArray(int size) {
            return new PayCallVo[size];
        }
    };
}
