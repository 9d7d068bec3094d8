/*
 * Parcelable carrier for an item number. It keeps the number both as one combined string and as
 * its three separate parts, so it can be written to a Parcel and rebuilt from one.
 */
package com.velvafen.tzb123.business.notice.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemNumberVo implements Parcelable {

    private String itemNumber;//项目编号
    private String firstItemNumber;//项目编号
    private String secondItemNumber;//项目编号
    /**
     * Unlike the other parts, the third part is an Integer. writeToParcel unboxes it, so it must
     * be set before the object is parcelled.
     */
    private Integer thirdItemNumber;//项目编号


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


    /**
     * Writes the four fields in a fixed order, and the Parcel constructor reads them back in that
     * same order. Adding or reordering a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemNumber);
        dest.writeString(this.firstItemNumber);
        dest.writeString(this.secondItemNumber);
        dest.writeInt(this.thirdItemNumber);
    }

    public ItemNumberVo() {
    }

    /**
     * Reads the fields in writeToParcel order. thirdItemNumber always comes back non-null, because
     * it travels as a primitive int.
     */
    protected ItemNumberVo(Parcel in) {
        this.itemNumber = in.readString();
        this.firstItemNumber = in.readString();
        this.secondItemNumber = in.readString();
        this.thirdItemNumber = in.readInt();
    }

    @Override
    public String toString() {
        return "ItemNumberVO{" +
                "itemNumber='" + itemNumber + '\'' +
                ", firstItemNumber='" + firstItemNumber + '\'' +
                ", secondItemNumber='" + secondItemNumber + '\'' +
                ", thirdItemNumber=" + thirdItemNumber +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract. Android uses it to rebuild instances and typed arrays
     * from a Parcel.
     */
    public static final Creator<ItemNumberVo> CREATOR = new Creator<ItemNumberVo>() {
        @Override
        public ItemNumberVo createFromParcel(Parcel source) {
            return new ItemNumberVo(source);
        }

        @Override
        public ItemNumberVo[] newArray(int size) {
            return new ItemNumberVo[size];
        }
    };
}
