/*
 * Describes one delivery point: its contact, address, remark, city, stair details and coordinates.
 * Coordinates are stored as text but exposed as Double, and equals and hashCode use only those two
 * values, so two points at the same coordinates match whatever their other fields hold. A point
 * can be built empty, from a BRLocation, or from a Parcel, and getSubAddress joins the remark with
 * otherAddress.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluerhino.client.ui.map.bean.BRLocation;

/**
 * 用来简化buildpara的
 * 封装类
 */
public class BRPoi implements Parcelable {
    private String OrderNum;
    private int deliverType;
    private String deliver;
    private String deliverPhone;
    private String deliverAddress;
    private String deliverRemark;
    /**
     * Latitude and longitude are kept as strings; their getters parse them on each call, and their
     * setters store the text form.
     */
    private String deliverLng;
    private String deliverLat;
    private String deliverCity;
    private String stairs_num;
    private String stairs_num_desc;
    private String otherAddress;

    /**
     * Two BRPoi instances are equal when their parsed latitude and longitude are equal by
     * Double.equals; any other object falls through to Object.equals, which is identity.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof BRPoi) {
            BRPoi poi = (BRPoi) o;
            return poi.getDeliverLat().equals(getDeliverLat()) && poi.getDeliverLng().equals(getDeliverLng());
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Built from the same two Double hashes that equals compares, so equal points hash alike.
        // Both default coordinates parse to 0.0, whose hash is 0, so an untouched point hashes to
        // 0.
        return 31 * getDeliverLat().hashCode() + getDeliverLng().hashCode();
    }

    public final String getDeliver() {
        return deliver;
    }

    public final String getDeliverAddress() {
        return deliverAddress;
    }

    public final String getDeliverCity() {
        return deliverCity;
    }

    /**
     * Double.valueOf throws NumberFormatException when the stored text is not a number.
     */
    public final Double getDeliverLat() {
        return Double.valueOf(deliverLat);
    }

    public final Double getDeliverLng() {
        return Double.valueOf(deliverLng);
    }

    public final String getDeliverPhone() {
        return deliverPhone;
    }

    public final String getDeliverRemark() {
        return deliverRemark;
    }

    public final int getDeliverType() {
        return deliverType;
    }

    public final String getOrderNum() {
        return OrderNum;
    }

    public String getOtherAddress() {
        return otherAddress;
    }

    public String getStairs_num() {
        return stairs_num;
    }

    public String getStairs_num_desc() {
        return stairs_num_desc;
    }

    /**
     * OrderNum, otherAddress and stairs_num are left null here.
     */
    public BRPoi() {
        deliverType = 0;
        deliver = "";
        deliverPhone = "";
        deliverAddress = "";
        deliverRemark = "";
        // Double.valueOf accepts a trailing f, so "0.0f" parses to 0.0 in the getters.
        deliverLng = "0.0f";
        deliverLat = "0.0f";
        deliverCity = "";
        stairs_num_desc = "";
    }

    /**
     * Appends otherAddress in parentheses unless it is empty or the remark already ends with that
     * suffix, so a remark saved with the suffix does not get it twice. Example: remark "Gate A"
     * and otherAddress "Room 3" give "Gate A(Room 3)"; a remark of "Gate A(Room 3)" is returned
     * unchanged.
     */
    public String getSubAddress() {
        if (!TextUtils.isEmpty(otherAddress) && !deliverRemark.endsWith("(" + otherAddress + ")")) {
            return deliverRemark + "(" + otherAddress + ")";
        }
        return deliverRemark;
    }

    public final void setDeliver(String deliver) {
        this.deliver = deliver;
    }

    public final void setDeliverAddress(String deliverAddress) {
        this.deliverAddress = deliverAddress;
    }

    public final void setDeliverCity(String deliverCity) {
        this.deliverCity = deliverCity;
    }

    /**
     * Stores the text form, so 31.2 becomes "31.2" and getDeliverLat parses it back.
     */
    public final void setDeliverLat(Double deliverLat) {
        this.deliverLat = String.valueOf(deliverLat);
    }

    public final void setDeliverLng(Double deliverLng) {
        this.deliverLng = String.valueOf(deliverLng);
    }

    public final void setDeliverPhone(String deliverPhone) {
        this.deliverPhone = deliverPhone;
    }

    public final void setDeliverRemark(String deliverRemark) {
        this.deliverRemark = deliverRemark;
    }

    public final void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }

    public final void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public void setOtherAddress(String otherAddress) {
        this.otherAddress = otherAddress;
    }

    public void setStairs_num(String stairs_num) {
        this.stairs_num = stairs_num;
    }

    public void setStairs_num_desc(String stairs_num_desc) {
        this.stairs_num_desc = stairs_num_desc;
    }


    @Override
    public String toString() {
        return "BRPoi [OrderNum=" + OrderNum + ", deliverType=" + deliverType
                + ", deliver=" + deliver + ", deliverPhone=" + deliverPhone
                + ", deliverAddress=" + deliverAddress + ", deliverRemark="
                + deliverRemark + ", deliverLng=" + deliverLng
                + ", deliverLat=" + deliverLat + ", deliverCity=" + deliverCity
                + "]";
    }

    /**
     * The street becomes the remark; the address string, city and coordinates are copied from the
     * location, the contact fields start empty, and OrderNum, otherAddress and stairs_num stay
     * null.
     */
    public BRPoi(BRLocation location) {
        this.deliverAddress = location.getAddrStr();
        this.deliverRemark = location.getStreet();
        this.deliverCity = location.getCity();
        this.deliverLat = String.valueOf(location.getLatitude());
        this.deliverLng = String.valueOf(location.getLongitude());
        this.deliverType = 0;
        this.deliver = "";
        this.deliverPhone = "";
        stairs_num_desc = "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve values, longitude before latitude, which BRPoi(Parcel) reads back one to one;
     * adding a field means changing both methods in step.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.OrderNum);
        parcel.writeInt(this.deliverType);
        parcel.writeString(this.deliver);
        parcel.writeString(this.deliverPhone);
        parcel.writeString(this.deliverAddress);
        parcel.writeString(this.deliverRemark);
        parcel.writeString(this.deliverLng);
        parcel.writeString(this.deliverLat);
        parcel.writeString(this.deliverCity);
        parcel.writeString(this.stairs_num);
        parcel.writeString(this.stairs_num_desc);
        parcel.writeString(otherAddress);
    }

    public BRPoi(Parcel in) {
        this.OrderNum = in.readString();
        this.deliverType = in.readInt();
        this.deliver = in.readString();
        this.deliverPhone = in.readString();
        this.deliverAddress = in.readString();
        this.deliverRemark = in.readString();
        this.deliverLng = in.readString();
        this.deliverLat = in.readString();
        this.deliverCity = in.readString();
        this.stairs_num = in.readString();
        this.stairs_num_desc = in.readString();
        this.otherAddress = in.readString();
    }

    public static final Creator<BRPoi> CREATOR = new Creator<BRPoi>() {
        @Override
        public BRPoi createFromParcel(Parcel source) {
            return new BRPoi(source);
        }

        @Override
        public BRPoi[] newArray(int size) {
            return new BRPoi[size];
        }
    };
}
