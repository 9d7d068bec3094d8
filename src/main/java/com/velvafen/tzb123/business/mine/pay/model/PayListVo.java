/*
 * One payment record as sent under order_* keys, which can be passed between Android components as
 * a Parcelable or Java-serialized. Quantity, price, pay type and pay status stay strings. The id
 * and both times are boxed Longs. The parcel form holds all seven fields, and writeToParcel and
 * the Parcel constructor must use the same order.
 */
package com.velvafen.tzb123.business.mine.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 支付列表Vo
 */
public class PayListVo implements Parcelable,Serializable {

    /**
     * Boxed, so a missing order_id leaves it null. writeToParcel unboxes it, and orderTime and
     * orderPayTime as well, so all three must be non-null before parceling.
     */
    @SerializedName("order_id")
    private Long id;

    @SerializedName("order_quantity")
    private String orderQuantity;

    @SerializedName("order_price")
    private String orderPrice;

    @SerializedName("order_time")
    private Long orderTime;

    @SerializedName("order_pay_type")
    private String orderPayType;

    @SerializedName("order_pay_status")
    private String orderPayStatus;

    /**
     * Boxed like orderTime, and null when the record has no order_pay_time key.
     */
    @SerializedName("order_pay_time")
    private Long orderPayTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public Long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Long orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public String getOrderPayStatus() {
        return orderPayStatus;
    }

    public void setOrderPayStatus(String orderPayStatus) {
        this.orderPayStatus = orderPayStatus;
    }

    public Long getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(Long orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    /**
     * Gson uses this no-arg constructor when it is present.
     */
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, quantity, price, time, pay type, pay status, then pay time. The
        // Parcel constructor reads the same sequence because a Parcel has no field names.
        dest.writeLong(this.id);
        dest.writeString(this.orderQuantity);
        dest.writeString(this.orderPrice);
        dest.writeLong(this.orderTime);
        dest.writeString(this.orderPayType);
        dest.writeString(this.orderPayStatus);
        dest.writeLong(this.orderPayTime);
    }

    /**
     * Mirrors writeToParcel. Each readLong result autoboxes back into its Long field, so an
     * unparcelled record never has a null id or time.
     */
    protected PayListVo(Parcel in) {
        this.id = in.readLong();
        this.orderQuantity = in.readString();
        this.orderPrice = in.readString();
        this.orderTime = in.readLong();
        this.orderPayType = in.readString();
        this.orderPayStatus = in.readString();
        this.orderPayTime = in.readLong();
    }

    /**
     * Android finds this field by the name CREATOR to recreate records and arrays from a Parcel.
     */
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
