/*
 * Carries the parameters of a new order, can pass between Android components as a Parcel, and
 * carries Gson key annotations. Callers build it with the no-argument constructor and setters.
 * writeToParcel flattens the nineteen fields in one fixed order. CREATOR rebuilds an instance
 * through the protected Parcel constructor, which reads the fields back in that same order. The
 * two stairs counts bind to snake_case JSON keys, while every other field uses its own name as the
 * key.
 */
package com.norvenia.client.newlevel.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlaceOrderInfoBean implements Parcelable {
    private int CarType; //用车类型
    private String orderFrom; //乘客的位置
    private int usedServeType;//使用服务类型
    /**
     * Gson binds this field to end_stairs_num, as it binds startStairsNum to start_stairs_num, so
     * the Java names can change freely.
     */
    @SerializedName("end_stairs_num")
    private int endStairsNum;
    private int square;
    /**
     * This is the only long field. It must stay paired as writeLong and readLong, since a mismatch
     * on either side would shift every later field in the Parcel.
     */
    private long TransTime;
    private String orderCity;//乘客所在城市
    private String userLat;//纬度
    private int orderType;
    private int Kilometer;//里程
    private int OrderNum;//拼单数量
    private String userLog;//经度
    @SerializedName("start_stairs_num")
    private int startStairsNum;
    private String ShipperPhone;//下单人电话
    private String Remark;
    private int carringType; //携带物品信息
    private int receiptType;//回单类型
    private int returnMoneyType;//返现类型
    private int isBack;//是否返程

    /**
     * Leaves every int at 0 and every string at null until the setters run.
     */
    public PlaceOrderInfoBean() {

    }

    public int getCarType() {
        return CarType;
    }

    public int getCarringType() {
        return carringType;
    }

    public int getEndStairsNum() {
        return endStairsNum;
    }

    public int getIsBack() {
        return isBack;
    }

    public int getKilometer() {
        return Kilometer;
    }

    public String getOrderCity() {
        return orderCity;
    }

    public String getOrderFrom() {
        return orderFrom;
    }

    public int getOrderNum() {
        return OrderNum;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public String getRemark() {
        return Remark;
    }

    public int getReturnMoneyType() {
        return returnMoneyType;
    }

    public String getShipperPhone() {
        return ShipperPhone;
    }

    public int getSquare() {
        return square;
    }

    public int getStartStairsNum() {
        return startStairsNum;
    }

    public long getTransTime() {
        return TransTime;
    }

    public int getUsedServeType() {
        return usedServeType;
    }

    public String getUserLat() {
        return userLat;
    }

    public String getUserLog() {
        return userLog;
    }

    public void setCarType(int CarType) {
        this.CarType = CarType;
    }

    public void setCarringType(int carringType) {
        this.carringType = carringType;
    }

    public void setEndStairsNum(int endStairsNum) {
        this.endStairsNum = endStairsNum;
    }

    public void setIsBack(int isBack) {
        this.isBack = isBack;
    }

    public void setKilometer(int Kilometer) {
        this.Kilometer = Kilometer;
    }

    public void setOrderCity(String orderCity) {
        this.orderCity = orderCity;
    }

    public void setOrderFrom(String orderFrom) {
        this.orderFrom = orderFrom;
    }

    public void setOrderNum(int OrderNum) {
        this.OrderNum = OrderNum;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setReturnMoneyType(int returnMoneyType) {
        this.returnMoneyType = returnMoneyType;
    }

    public void setShipperPhone(String ShipperPhone) {
        this.ShipperPhone = ShipperPhone;
    }

    public void setSquare(int square) {
        this.square = square;
    }

    public void setStartStairsNum(int startStairsNum) {
        this.startStairsNum = startStairsNum;
    }

    public void setTransTime(long TransTime) {
        this.TransTime = TransTime;
    }

    public void setUsedServeType(int usedServeType) {
        this.usedServeType = usedServeType;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public void setUserLog(String userLog) {
        this.userLog = userLog;
    }

    /**
     * Required by the Parcelable contract: the framework calls createFromParcel to rebuild one
     * instance and newArray to allocate arrays. Gson skips this field by default because it is
     * static.
     */
    public static final Creator<PlaceOrderInfoBean> CREATOR = new Creator<PlaceOrderInfoBean>() {
        @Override
        public PlaceOrderInfoBean createFromParcel(Parcel in) {
            return new PlaceOrderInfoBean(in);
        }

        @Override
        public PlaceOrderInfoBean[] newArray(int size) {
            return new PlaceOrderInfoBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format. Each write must line up with the read at the same
     * position in the Parcel constructor, so a new field has to be added to both at matching
     * places. writeString accepts null, so absent strings come back as null. The flags argument is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(CarType);
        dest.writeString(orderFrom);
        dest.writeInt(usedServeType);
        dest.writeInt(endStairsNum);
        dest.writeInt(square);
        dest.writeLong(TransTime);
        dest.writeString(orderCity);
        dest.writeString(userLat);
        dest.writeInt(orderType);
        dest.writeInt(Kilometer);
        dest.writeInt(OrderNum);
        dest.writeString(userLog);
        dest.writeInt(startStairsNum);
        dest.writeString(ShipperPhone);
        dest.writeString(Remark);
        dest.writeInt(carringType);
        dest.writeInt(receiptType);
        dest.writeInt(returnMoneyType);
        dest.writeInt(isBack);
    }

    /**
     * Reads in exactly the order writeToParcel writes. For example, after CarType and orderFrom
     * the next readInt yields usedServeType. Swapping two reads of the same type silently puts
     * values into the wrong fields, and a type mismatch misaligns every field after it.
     */
    protected PlaceOrderInfoBean(Parcel in) {
        CarType = in.readInt();
        orderFrom = in.readString();
        usedServeType = in.readInt();
        endStairsNum = in.readInt();
        square = in.readInt();
        TransTime = in.readLong();
        orderCity = in.readString();
        userLat = in.readString();
        orderType = in.readInt();
        Kilometer = in.readInt();
        OrderNum = in.readInt();
        userLog = in.readString();
        startStairsNum = in.readInt();
        ShipperPhone = in.readString();
        Remark = in.readString();
        carringType = in.readInt();
        receiptType = in.readInt();
        returnMoneyType = in.readInt();
        isBack = in.readInt();
    }
}
