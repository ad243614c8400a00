/*
 * Describes one payment option as the user sees it, with availability, operability, balance and
 * default markers held as int codes, plus a client-side selection state. The object is parceled
 * field by field, and the Parcel constructor reads in the same order, so the two must be edited
 * together.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付方式显示信息的JavaBean
 */

public class PayMethod  implements Parcelable {

    private int id;
    private String name;
    private String detailName;//细分的支付方式的具体名称
    private String description;//该项支付方式的描述
    private float coupons;//使用优惠券的面额
    private int flag;//用于标记当前支付方式是否可用，0：不可用，1：可用
    private int operate;//2代表可以操作，其他不可操作
    private int isBalance;//1-为余额方式，其他非余额
    private int defaults;//0-非默认项，非0-为默认项
    /**
     * Goes into the Parcel as the int 1 or 0 rather than as a boolean.
     */
    private boolean isSelected;//标记是否选中

    public PayMethod(){}

    public float getCoupons() {
        return coupons;
    }

    public int getDefaults() {
        return defaults;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailName() {
        return detailName;
    }

    public int getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public int getIsBalance() {
        return isBalance;
    }

    public String getName() {
        return name;
    }

    public int getOperate() {
        return operate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCoupons(float coupons) {
        this.coupons = coupons;
    }

    public void setDefaults(int defaults) {
        this.defaults = defaults;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsBalance(int isBalance) {
        this.isBalance = isBalance;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    /**
     * isSelected is left out, so two objects that differ only in selection print the same.
     */
    @Override
    public String toString() {
        return "PayMethod [id=" + id + ", name=" + name + ", detailName="
                + detailName + ", description=" + description + ", coupons="
                + coupons + ", flag=" + flag + ", operate=" + operate
                + ", isBalance=" + isBalance + "," +
                " defaults=" + defaults + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence matches the Parcel constructor below, with every int code and the coupons float
     * kept as raw values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.detailName);
        dest.writeString(this.description);
        dest.writeFloat(this.coupons);
        dest.writeInt(this.flag);
        dest.writeInt(this.operate);
        dest.writeInt(this.isBalance);
        dest.writeInt(this.defaults);
        // true goes out as 1 and false as 0.
        dest.writeInt(this.isSelected ? 1 : 0);
    }

    public PayMethod(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.detailName = in.readString();
        this.description = in.readString();
        this.coupons = in.readFloat();
        this.flag = in.readInt();
        this.operate = in.readInt();
        this.isBalance = in.readInt();
        this.defaults = in.readInt();
        // Only 1 reads back as true; any other int, such as 0 or 2, gives false.
        this.isSelected = in.readInt() == 1;
    }

    /**
     * Android finds this field by the name CREATOR when it unparcels a PayMethod.
     */
    public static final Parcelable.Creator<PayMethod> CREATOR = new Parcelable.Creator<PayMethod>() {
        @Override
        public PayMethod createFromParcel(Parcel source) {
            return new PayMethod(source);
        }

        @Override
        public PayMethod[] newArray(int size) {
            return new PayMethod[size];
        }
    };

}
