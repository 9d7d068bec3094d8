/*
 * Carries one customer between the JSON layer, where each field is bound by its SerializedName
 * key, and Android components, which move it inside a Bundle through the Parcelable methods. Java
 * serialization is also declared, so the same object can travel by either route.
 */
package com.velvafen.tzb123.business.notice.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerVo implements Parcelable, Serializable {//联系人
    @SerializedName("c_id")
    private Long id;//id
    @SerializedName("c_group")
    private String group;//分组
    @SerializedName("c_name")
    private String name;//姓名
    @SerializedName("c_phone")
    private String phone;//号码
    @SerializedName("c_time")
    private Long time;//时间
    @SerializedName("c_remark")
    private String remark;//备注


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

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

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public CustomerVo() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id and time are unboxed into primitive longs here, so both must be set before the object
        // is parceled.
        dest.writeLong(this.id);
        dest.writeString(this.group);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeLong(this.time);
        dest.writeString(this.remark);
    }

    /**
     * Fields are read back in exactly the order writeToParcel wrote them (id, group, name, phone,
     * time, remark); changing one side without the other shifts every later value.
     */
    protected CustomerVo(Parcel in) {
        this.id = in.readLong();
        this.group = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.time = in.readLong();
        this.remark = in.readString();
    }

    /**
     * Lets Bundle.getParcelable rebuild the object, as CustomerEditPresenter does for the
     * edit_customer extra.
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
