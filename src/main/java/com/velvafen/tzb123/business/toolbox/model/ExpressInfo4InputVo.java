/*
 * A mutable record of a barcode, a number, a status hint text and an integer status, made
 * Parcelable so it can be passed between Android components in an Intent or Bundle.
 */
package com.velvafen.tzb123.business.toolbox.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressInfo4InputVo implements Parcelable {
    private String barcode;
    private String number;
    private String inputStatusHint;
    /**
     * Boxed Integer here, but writeToParcel and the Parcel constructor carry it as a primitive
     * int.
     */
    private Integer inputStatus;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getInputStatusHint() {
        return inputStatusHint;
    }

    public void setInputStatusHint(String inputStatusHint) {
        this.inputStatusHint = inputStatusHint;
    }

    public Integer getInputStatus() {
        return inputStatus;
    }

    public void setInputStatus(Integer inputStatus) {
        this.inputStatus = inputStatus;
    }

    @Override
    public String toString() {
        return "ExpressInfo4InputVo{" +
                "barcode='" + barcode + '\'' +
                ", number='" + number + '\'' +
                ", inputStatusHint='" + inputStatusHint + '\'' +
                ", inputStatus=" + inputStatus +
                '}';
    }

    /**
     * Lets callers build an empty instance and fill it with the setters, alongside the Parcel
     * constructor that CREATOR uses.
     */
    public ExpressInfo4InputVo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the four fields in a fixed order: barcode, number, hint, status. The Parcel
        // constructor must read them back in exactly this order, so adding or reordering a field
        // means changing both methods together.
        dest.writeString(this.barcode);
        dest.writeString(this.number);
        dest.writeString(this.inputStatusHint);
        dest.writeInt(this.inputStatus);
    }

    /**
     * Rebuilds an instance by reading fields in the same order writeToParcel wrote them; only
     * CREATOR calls it.
     */
    protected ExpressInfo4InputVo(Parcel in) {
        this.barcode = in.readString();
        this.number = in.readString();
        this.inputStatusHint = in.readString();
        this.inputStatus = in.readInt();
    }

    /**
     * Required by the Parcelable contract: Android looks up this static field by name to recreate
     * single instances and arrays when reading a Parcel.
     */
    public static final Parcelable.Creator<ExpressInfo4InputVo> CREATOR = new Parcelable.Creator<ExpressInfo4InputVo>() {
        @Override
        public ExpressInfo4InputVo createFromParcel(Parcel source) {
            return new ExpressInfo4InputVo(source);
        }

        @Override
        public ExpressInfo4InputVo[] newArray(int size) {
            return new ExpressInfo4InputVo[size];
        }
    };
}
