/*
 * Holds one coupon's display and rule fields and passes them between Android components as a
 * Parcelable. Apart from the int isEnabled, every value is a string, including price, limitMoney
 * and the start and end times, so callers must parse anything they compare or compute with.
 * writeToParcel and the protected Parcel constructor handle the fourteen values in one shared
 * order that differs from the field declaration order.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class Discount implements Parcelable{
    private String title;
    /**
     * A string, not a number, and no parsing or check happens here.
     */
    private String price;
    private String startTime;
    private String endTime;
    private String desc;
    private String couponsId;
    private String couponsType;
    private String limitMoney;
    private String orderType;
    private String validTimeDesc;
    private String limitMoneyDesc;
    private String couponsRemark;
    /**
     * The one int field, so an unset coupon reads 0 here while every other field reads null.
     */
    private int isEnabled;
    private String status;
    public String getCouponsId() {
        return couponsId;
    }
    public void setCouponsId(String couponsId) {
        this.couponsId = couponsId;
    }
    public String getLimitMoney() {
        return limitMoney;
    }
    public void setLimitMoney(String limitMoney) {
        this.limitMoney = limitMoney;
    }
    public String getCouponsType() {
        return couponsType;
    }
    public void setCouponsType(String couponsType) {
        this.couponsType = couponsType;
    }
    public String getOrderType() {
        return orderType;
    }
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
    public String getValidTimeDesc() {
        return validTimeDesc;
    }
    public void setValidTimeDesc(String validTimeDesc) {
        this.validTimeDesc = validTimeDesc;
    }
    public String getCouponsRemark() {
        return couponsRemark;
    }
    public void setCouponsRemark(String couponsRemark) {
        this.couponsRemark = couponsRemark;
    }
    public int getIsEnabled() {
        return isEnabled;
    }
    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }
    public String getLimitMoneyDesc() {
        return limitMoneyDesc;
    }
    public void setLimitMoneyDesc(String limitMoneyDesc) {
        this.limitMoneyDesc = limitMoneyDesc;
    }
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getPrice() {
        return price;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public String getStartTime() {
        return startTime;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    public String getEndTime() {
        return endTime;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes thirteen strings and one int. isEnabled is the twelfth value, between
        // couponsRemark and limitMoneyDesc, whereas the fields declare limitMoneyDesc before
        // couponsRemark. The constructor must follow this write order, not the declaration order.
        dest.writeString(this.title);
        dest.writeString(this.price);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.desc);
        dest.writeString(this.couponsId);
        dest.writeString(this.couponsType);
        dest.writeString(this.limitMoney);
        dest.writeString(this.orderType);
        dest.writeString(this.validTimeDesc);
        dest.writeString(this.couponsRemark);
        dest.writeInt(this.isEnabled);
        dest.writeString(this.limitMoneyDesc);
        dest.writeString(this.status);
    }

    public Discount() {
    }

    /**
     * Reads in exactly the write order. Swapping limitMoneyDesc and couponsRemark here would
     * silently exchange their values, because both are strings.
     */
    protected Discount(Parcel in) {
        this.title = in.readString();
        this.price = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.desc = in.readString();
        this.couponsId = in.readString();
        this.couponsType = in.readString();
        this.limitMoney = in.readString();
        this.orderType = in.readString();
        this.validTimeDesc = in.readString();
        this.couponsRemark = in.readString();
        this.isEnabled = in.readInt();
        this.limitMoneyDesc = in.readString();
        this.status = in.readString();
    }

    /**
     * Builds each instance through the protected Parcel constructor, so reading is defined
     * entirely by that constructor's order.
     */
    public static final Creator<Discount> CREATOR = new Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel source) {
            return new Discount(source);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };
}
