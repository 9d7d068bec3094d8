package com.velvafen.tzb123.business.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Shareable price entry carrying the same price fields as PayCallVo plus priceQuantity. Here
 * checked is a primitive boolean.
 */
public class PayShareVo implements Parcelable, Serializable {



    @SerializedName("price_id")
    public Long id;

    @SerializedName("price_name")
    public String priceName;

    @SerializedName("price_quantity")
    public String priceQuantity;

    @SerializedName("price_sms")
    public String priceSms;

    @SerializedName("price_call")
    public String priceCall;

    @SerializedName("price_o")
    public String priceo;

    @SerializedName("price_p")
    public String pricep;

    @SerializedName("price_up")
    public String priceUp;

    @SerializedName("price_newcomer")
    public String priceNewcomer;

    /**
     * Client-side selection flag. It is not parceled, so a copy made by CREATOR starts as false,
     * while Java serialization keeps its value.
     */
    public boolean checked;

    public PayShareVo() {
    }

    public Long getId() {
        return id;
    }

    public String getPriceCall() {
        return priceCall;
    }

    public String getPriceName() {
        return priceName;
    }

    public String getPriceNewcomer() {
        return priceNewcomer;
    }

    public String getPriceQuantity() {
        return priceQuantity;
    }

    public String getPriceSms() {
        return priceSms;
    }

    public String getPriceUp() {
        return priceUp;
    }

    public String getPriceo() {
        return priceo;
    }

    public String getPricep() {
        return pricep;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPriceCall(String priceCall) {
        this.priceCall = priceCall;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public void setPriceNewcomer(String priceNewcomer) {
        this.priceNewcomer = priceNewcomer;
    }

    public void setPriceQuantity(String priceQuantity) {
        this.priceQuantity = priceQuantity;
    }

    public void setPriceSms(String priceSms) {
        this.priceSms = priceSms;
    }

    public void setPriceUp(String priceUp) {
        this.priceUp = priceUp;
    }

    public void setPriceo(String priceo) {
        this.priceo = priceo;
    }

    public void setPricep(String pricep) {
        this.pricep = pricep;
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


    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshalled representation. For example, if the object will
     * include a file descriptor in the output of {@link #writeToParcel(Parcel, int)},
     * the return value of this method must include the
     * {@link #CONTENTS_FILE_DESCRIPTOR} bit.
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by this Parcelable object instance.
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // priceQuantity is written second, before priceName, which is not declaration order. The
        // Parcel constructor reads in this same order, and the two must change together. id must
        // be non-null, because unboxing a null Long for writeLong throws NullPointerException.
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
     * Mirrors writeToParcel: id, then priceQuantity, then priceName and the rest. Reading
     * priceName second would silently swap the two strings, since both are strings and no error is
     * raised.
     */
    public PayShareVo(Parcel in) {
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
