/*
 * Carries one customer between JSON, Android Parcels and Java serialization. Gson fills the public
 * fields from keys with the c_ prefix. writeToParcel and the Parcel constructor move the same six
 * fields in one fixed order. CREATOR lets Bundle.getParcelable rebuild an instance, and that is
 * how the list screen passes a customer to the edit screen.
 */
package com.velvafen.tzb123.business.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerVo implements Parcelable, Serializable {

    @SerializedName("c_id")
    public Long id;
    @SerializedName("c_group")
    public String group;
    @SerializedName("c_name")
    public String name;
    @SerializedName("c_phone")
    public String phone;
    @SerializedName("c_time")
    public Long time;
    @SerializedName("c_remark")
    public String remark;

    public String getGroup() {
        return group;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public Long getTime() {
        return time;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "CustomerVO{" +
                "id=" + id +
                ", group='" + group + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", time=" + time +
                ", remark='" + remark + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, group, name, phone, time, remark, and the Parcel constructor
        // reads the fields back in exactly this order. Adding or moving a field means changing
        // both places in step.
        dest.writeLong(this.id);
        dest.writeString(this.group);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeLong(this.time);
        dest.writeString(this.remark);
    }

    public CustomerVo() {
    }

    public CustomerVo(Parcel in) {
        this.id = in.readLong();
        this.group = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.time = in.readLong();
        this.remark = in.readString();
    }

    /**
     * Parcelable requires this field. The framework calls createFromParcel when unparceling and
     * newArray to allocate typed arrays.
     */
    public static final Parcelable.Creator<CustomerVo> CREATOR = new Parcelable.Creator<CustomerVo>() {
        @Override
        public CustomerVo createFromParcel(Parcel source) {
            return new CustomerVo(source);
        }

        @Override
        public CustomerVo[] newArray(int size) {
            return new CustomerVo[size];
        }
    };
}
