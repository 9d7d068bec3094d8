/*
 * Holds one scanned record (phone, barcode, several item numbers, id, pid, count and a remake
 * text) as a bean with getters and setters. It can travel between Android components either as a
 * Parcelable or through Java serialization. writeToParcel and the Parcel constructor must agree on
 * one field order: the five strings, then thirdItemNumber as an int, remake, id and pid as longs,
 * and num last. CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 */
package com.velvafen.tzb123.business.notice.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ScanInfo4NoticeVo implements Parcelable, Serializable {

    private String phoneNumber;
    private String barcodeNumber;
    private String itemNumber;
    private String firstItemNumber;
    private String secondItemNumber;
    private Integer thirdItemNumber;
    private Long id;
    private Long pid;
    /**
     * Primitive, so it starts at 0 and is never null, unlike the boxed id, pid and
     * thirdItemNumber.
     */
    private int num;
    private String remake;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getBarcodeNumber() {
        return barcodeNumber;
    }

    public void setBarcodeNumber(String barcodeNumber) {
        this.barcodeNumber = barcodeNumber;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getFirstItemNumber() {
        return firstItemNumber;
    }

    public void setFirstItemNumber(String firstItemNumber) {
        this.firstItemNumber = firstItemNumber;
    }

    public String getSecondItemNumber() {
        return secondItemNumber;
    }

    public void setSecondItemNumber(String secondItemNumber) {
        this.secondItemNumber = secondItemNumber;
    }

    public Integer getThirdItemNumber() {
        return thirdItemNumber;
    }

    public void setThirdItemNumber(Integer thirdItemNumber) {
        this.thirdItemNumber = thirdItemNumber;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public ScanInfo4NoticeVo() {
    }

    @Override
    public String toString() {
        // String fields print inside single quotes and numbers print bare, so a null string shows
        // as 'null' and a null number as null.
        return "ScanInfo4NoticeVo{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", barcodeNumber='" + barcodeNumber + '\'' +
                ", itemNumber='" + itemNumber + '\'' +
                ", firstItemNumber='" + firstItemNumber + '\'' +
                ", secondItemNumber='" + secondItemNumber + '\'' +
                ", thirdItemNumber=" + thirdItemNumber +
                ", id=" + id +
                ", pid=" + pid +
                ", num=" + num +
                ", remake='" + remake + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence here is the parcel format. The Parcel constructor reads the same
        // sequence, so adding, removing or reordering a write needs the same change there, or
        // every later field reads shifted data.
        dest.writeString(this.phoneNumber);
        dest.writeString(this.barcodeNumber);
        dest.writeString(this.itemNumber);
        dest.writeString(this.firstItemNumber);
        dest.writeString(this.secondItemNumber);
        dest.writeInt(this.thirdItemNumber);
        // remake is written out of declaration order, between thirdItemNumber and id, and the
        // constructor reads it at the same position.
        dest.writeString(remake);
        dest.writeLong(id);
        dest.writeLong(pid);
        dest.writeInt(num);
    }

    /**
     * Reached through CREATOR, which passes the Parcel filled by writeToParcel.
     */
    protected ScanInfo4NoticeVo(Parcel in) {
        this.phoneNumber = in.readString();
        this.barcodeNumber = in.readString();
        this.itemNumber = in.readString();
        this.firstItemNumber = in.readString();
        this.secondItemNumber = in.readString();
        // readInt autoboxes into the Integer field, so after a round trip this field always holds
        // a number.
        this.thirdItemNumber = in.readInt();
        this.remake = in.readString();

        this.id = in.readLong();
        this.pid = in.readLong();
        this.num = in.readInt();
    }

    /**
     * Android looks this static field up by the name CREATOR when unparceling; newArray only
     * allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<ScanInfo4NoticeVo> CREATOR = new Parcelable.Creator<ScanInfo4NoticeVo>() {
        @Override
        public ScanInfo4NoticeVo createFromParcel(Parcel source) {
            return new ScanInfo4NoticeVo(source);
        }

        @Override
        public ScanInfo4NoticeVo[] newArray(int size) {
            return new ScanInfo4NoticeVo[size];
        }
    };
}
