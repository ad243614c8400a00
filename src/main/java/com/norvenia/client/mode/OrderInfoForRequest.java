/*
 * Collects the fields of an order request, each behind a getter and setter, with starting values
 * from field initializers such as orderFrom "3", orderType 1, usedServeType 200 and -1 for the
 * three stair counts. Only a subset of these fields is parceled, in a fixed order that the Parcel
 * constructor reads back identically. Field initializers run before the constructor body, so any
 * field that is not read from the Parcel keeps its initial value after unparceling. For example,
 * SafePrice stays "0", stairs_num stays -1, and carringPrice and goodsImgUrl stay empty strings.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderInfoForRequest implements Parcelable {

    /**
     * Most string fields start as empty strings rather than null. TransTime has no initializer and
     * starts as null, and userLat and userLog start at 0.0.
     */
    private String OrderNum = "";
    private int CarType = 0;
    private String Kilometer = "";
    private String orderCity = "";
    private String detailType = "0";
    private String orderFrom = "3";
    private int orderType = 1;
    private int usedServeType = 200;
    private String TransTime;
    private String Remark = "";
    private double userLat;
    private double userLog;
    private String SafePrice = "0";
    private String networkenvironment = "";
    private String couponsId = "";
    private int start_stairs_num = -1;
    private int end_stairs_num = -1;
    private int stairs_num = -1;
    private String discountAmount = "";
    private String carringPrice = "";
    private String goodsImgUrl = "";

    public OrderInfoForRequest() {
    }

    /**
     * Reads entries in writeToParcel's exact sequence. discountAmount sits between couponsId and
     * the stair counts, which differs from the declaration order, and both methods must keep that
     * position.
     */
    protected OrderInfoForRequest(Parcel in) {
        this.OrderNum = in.readString();
        this.CarType = in.readInt();
        this.Kilometer = in.readString();
        this.orderCity = in.readString();
        this.detailType = in.readString();
        this.orderFrom = in.readString();
        this.orderType = in.readInt();
        this.usedServeType = in.readInt();
        this.TransTime = in.readString();
        this.Remark = in.readString();
        // The coordinates are doubles and are written and read at full double precision.
        this.userLat = in.readDouble();
        this.userLog = in.readDouble();
        this.networkenvironment = in.readString();
        this.couponsId = in.readString();
        this.discountAmount = in.readString();
        // If the stair counts were never set, -1 is written and read back unchanged.
        this.start_stairs_num = in.readInt();
        this.end_stairs_num = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.OrderNum);
        dest.writeInt(this.CarType);
        dest.writeString(this.Kilometer);
        dest.writeString(this.orderCity);
        dest.writeString(this.detailType);
        dest.writeString(this.orderFrom);
        dest.writeInt(this.orderType);
        dest.writeInt(this.usedServeType);
        dest.writeString(this.TransTime);
        dest.writeString(this.Remark);
        dest.writeDouble(this.userLat);
        dest.writeDouble(this.userLog);
        dest.writeString(this.networkenvironment);
        dest.writeString(this.couponsId);
        dest.writeString(this.discountAmount);
        dest.writeInt(this.start_stairs_num);
        dest.writeInt(this.end_stairs_num);
    }

    public static final Creator<OrderInfoForRequest> CREATOR = new Creator<OrderInfoForRequest>() {
        @Override
        public OrderInfoForRequest createFromParcel(Parcel source) {
            return new OrderInfoForRequest(source);
        }

        @Override
        public OrderInfoForRequest[] newArray(int size) {
            return new OrderInfoForRequest[size];
        }
    };

    /**
     * Static accessor that returns the same CREATOR instance as the public field.
     */
    public static Creator<OrderInfoForRequest> getCREATOR() {
        return CREATOR;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    /**
     * No validation is done here. A null stored here is written as a null string and read back as
     * null.
     */
    public void setOrderNum(String orderNum) {
        this.OrderNum = orderNum;
    }

    public int getCarType() {
        return CarType;
    }

    public void setCarType(int carType) {
        this.CarType = carType;
    }

    public String getKilometer() {
        return Kilometer;
    }

    public void setKilometer(String kilometer) {
        this.Kilometer = kilometer;
    }

    public String getOrderCity() {
        return orderCity;
    }

    public void setOrderCity(String orderCity) {
        this.orderCity = orderCity;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getUsedServeType() {
        return usedServeType;
    }

    public void setUsedServeType(int usedServeType) {
        this.usedServeType = usedServeType;
    }

    public String getTransTime() {
        return TransTime;
    }

    /**
     * Assigns without "this." because the parameter transTime differs in case from the field
     * TransTime, so it does not shadow the field. Remark and SafePrice follow the same pattern.
     */
    public void setTransTime(String transTime) {
        TransTime = transTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public double getUserLat() {
        return userLat;
    }

    public void setUserLat(double userLat) {
        this.userLat = userLat;
    }

    public double getUserLog() {
        return userLog;
    }

    public void setUserLog(double userLog) {
        this.userLog = userLog;
    }

    public String getSafePrice() {
        return SafePrice;
    }

    public void setSafePrice(String safePrice) {
        SafePrice = safePrice;
    }

    public String getNetworkenvironment() {
        return networkenvironment;
    }

    public void setNetworkenvironment(String networkenvironment) {
        this.networkenvironment = networkenvironment;
    }

    public String getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(String couponsId) {
        this.couponsId = couponsId;
    }

    public int getStart_stairs_num() {
        return start_stairs_num;
    }

    /**
     * Stores the value as given. Nothing checks it against the -1 default or against any range.
     */
    public void setStart_stairs_num(int start_stairs_num) {
        this.start_stairs_num = start_stairs_num;
    }

    public int getEnd_stairs_num() {
        return end_stairs_num;
    }

    public void setEnd_stairs_num(int end_stairs_num) {
        this.end_stairs_num = end_stairs_num;
    }

    public int getStairs_num() {
        return stairs_num;
    }

    public void setStairs_num(int stairs_num) {
        this.stairs_num = stairs_num;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getCarringPrice() {
        return carringPrice;
    }

    public void setCarringPrice(String carringPrice) {
        this.carringPrice = carringPrice;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }
}
