/*
 * A mutable record of a barcode, a status hint text, an integer status and a time string, made
 * Parcelable so it can be passed between Android components in an Intent or Bundle.
 */
package com.velvafen.tzb123.business.toolbox.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpressInfo4OutputVo implements Parcelable {
    private String barcode;
    private String inputStatusHint;
    /**
     * Boxed Integer here, but writeToParcel and the Parcel constructor carry it as a primitive
     * int.
     */
    private Integer inputStatus;
    private String time;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "ExpressInfo4OutputVo{" +
                "barcode='" + barcode + '\'' +
                ", inputStatusHint='" + inputStatusHint + '\'' +
                ", inputStatus=" + inputStatus +
                ", time='" + time + '\'' +
                '}';
    }

    /**
     * Lets callers build an empty instance and fill it with the setters, alongside the Parcel
     * constructor that CREATOR uses.
     */
    public ExpressInfo4OutputVo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the order barcode, hint, status, time. The Parcel constructor must read
        // them in exactly this order, so adding or reordering a field means changing both methods
        // together.
        dest.writeString(this.barcode);
        dest.writeString(this.inputStatusHint);
        dest.writeInt(this.inputStatus);
        dest.writeString(this.time);
    }

    /**
     * Rebuilds an instance by reading fields in the same order writeToParcel wrote them; only
     * CREATOR calls it.
     */
    protected ExpressInfo4OutputVo(Parcel in) {
        this.barcode = in.readString();
        this.inputStatusHint = in.readString();
        this.inputStatus = in.readInt();
        this.time = in.readString();
    }

    /**
     * Required by the Parcelable contract: Android looks up this static field by name to recreate
     * single instances and arrays when reading a Parcel.
     */
    public static final Parcelable.Creator<ExpressInfo4OutputVo> CREATOR = new Parcelable.Creator<ExpressInfo4OutputVo>() {
        @Override
        public ExpressInfo4OutputVo createFromParcel(Parcel source) {
            return new ExpressInfo4OutputVo(source);
        }

        @Override
        public ExpressInfo4OutputVo[] newArray(int size) {
            return new ExpressInfo4OutputVo[size];
        }
    };
}
