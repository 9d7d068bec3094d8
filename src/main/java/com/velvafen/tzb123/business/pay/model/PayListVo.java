package com.velvafen.tzb123.business.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Order record that can cross into a Parcel or go through Java serialization. Every field is
 * written on both paths.
 */
public class PayListVo implements Parcelable, Serializable {

    @SerializedName("order_id")
    public Long id;

    @SerializedName("order_quantity")
    public String orderQuantity;

    @SerializedName("order_price")
    public String orderPrice;

    @SerializedName("order_time")
    public Long orderTime;

    @SerializedName("order_pay_type")
    public String orderPayType;

    @SerializedName("order_pay_status")
    public String orderPayStatus;

    @SerializedName("order_pay_time")
    public Long orderPayTime;

    public Long getId() {
        return id;
    }

    public String getOrderPayStatus() {
        return orderPayStatus;
    }

    public Long getOrderPayTime() {
        return orderPayTime;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public Long getOrderTime() {
        return orderTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderPayStatus(String orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

    public void setOrderPayTime(Long orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setOrderTime(Long orderTime) {
        this.orderTime = orderTime;
    }

    public PayListVo() {
    }

    @Override
    public String toString() {
        return "PayListVo{" +
                "id=" + id +
                ", orderQuantity='" + orderQuantity + '\'' +
                ", orderPrice='" + orderPrice + '\'' +
                ", orderTime=" + orderTime +
                ", orderPayType='" + orderPayType + '\'' +
                ", orderPayStatus='" + orderPayStatus + '\'' +
                ", orderPayTime=" + orderPayTime +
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
        // The Parcel layout is long, string, string, long, string, string, long, matched one for
        // one by the reads in the Parcel constructor. id, orderTime and orderPayTime must all be
        // non-null. Unboxing a null Long for writeLong throws NullPointerException, so a record
        // missing any of them cannot be parceled.
        dest.writeLong(this.id);
        dest.writeString(this.orderQuantity);
        dest.writeString(this.orderPrice);
        dest.writeLong(this.orderTime);
        dest.writeString(this.orderPayType);
        dest.writeString(this.orderPayStatus);
        dest.writeLong(this.orderPayTime);
    }

    /**
     * Reads must follow the order and types of writeToParcel exactly. A string swapped with a long
     * would shift every field after it.
     */
    public PayListVo(Parcel in) {
        this.id = in.readLong();
        this.orderQuantity = in.readString();
        this.orderPrice = in.readString();
        this.orderTime = in.readLong();
        this.orderPayType = in.readString();
        this.orderPayStatus = in.readString();
        this.orderPayTime = in.readLong();
    }

    public static final Parcelable.Creator<PayListVo> CREATOR = new Parcelable.Creator<PayListVo>() {
        @Override
        public PayListVo createFromParcel(Parcel source) {
            return new PayListVo(source);
        }

        @Override
        public PayListVo[] newArray(int size) {
            return new PayListVo[size];
        }
    };


}
