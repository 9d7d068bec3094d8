package com.velvafen.tzb123.business.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Price entry that can travel as a Parcel or through Java serialization. Only the Parcel path
 * leaves out the checked flag.
 */
public class PayCallVo implements Parcelable, Serializable {

    @SerializedName("price_id")
    public Long id;

    @SerializedName("price_name")
    public String priceName;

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
     * Selection state held on the client. It is not written to the Parcel, so an instance rebuilt
     * by CREATOR has checked null, while Java serialization keeps its value.
     */
    public Boolean checked;

    public PayCallVo() {
    }

    public Boolean getChecked() {
        return checked;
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

    public void setChecked(Boolean checked) {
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
        // The write order is the Parcel layout: one long, then seven strings, read back in the
        // same order by the Parcel constructor. Adding, removing or reordering a field here must
        // be done there too. id must not be null, because unboxing a null Long for writeLong
        // throws NullPointerException.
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
     * Reads fields in exactly the order writeToParcel wrote them. checked is not read, so it stays
     * null.
     */
    public PayCallVo(Parcel in) {
        this.id = in.readLong();
        this.priceName = in.readString();
        this.priceSms = in.readString();
        this.priceCall = in.readString();
        this.priceo = in.readString();
        this.pricep = in.readString();
        this.priceUp = in.readString();
        this.priceNewcomer = in.readString();
    }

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
