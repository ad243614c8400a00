/*
 * Holds an order's billing breakdown with its stops, city, time and the paid, appeal and extra-pay
 * ints. It parcels the two typed lists first and then the scalar fields in a fixed sequence, which
 * the Parcel constructor reads back in the same order. The nested ExtraDetail and TimePoint types
 * are plain inner classes with no parceling of their own.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 计费明细
 */
public class OrderCoast implements Parcelable {

    //计费明细
    public List<BillInfo> billInfo;
    public List<BRPoi> poiList;
    public String cancelTips;
    public String orderType;
    public int hasPay;
    public int hasAppeal;
    public int hasExtraPay;
    public String carType;
    public String orderCity;
    public String noPay;
    public String orderTime;

    /**
     * Declared as a non-static inner class, so each instance is bound to an enclosing OrderCoast
     * and cannot be created without one.
     */
    public class ExtraDetail {
        public String installTime;
        public List<TimePoint> load;
        public String loadTime;
        public TimePoint install;
        public String extraPaymentModeMsg;
        public String travelChange;

        /**
         * Inner class of ExtraDetail holding long start and end values and an int total. Nothing
         * in this code derives total from start and end.
         */
        public class TimePoint {
            public long start;
            public long end;
            public int total;
        }
    }

    public ExtraDetail extraDetail;

    protected OrderCoast(Parcel in) {
        // Both lists are read with their element CREATORs, matching writeTypedList in
        // writeToParcel. A list written as null is read back as null.
        this.billInfo = in.createTypedArrayList(BillInfo.CREATOR);
        this.poiList = in.createTypedArrayList(BRPoi.CREATOR);
        this.cancelTips = in.readString();
        this.orderType = in.readString();
        this.hasPay = in.readInt();
        this.hasAppeal = in.readInt();
        this.hasExtraPay = in.readInt();
        this.carType = in.readString();
        this.orderCity = in.readString();
        this.noPay = in.readString();
        this.orderTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.billInfo);
        dest.writeTypedList(this.poiList);
        dest.writeString(this.cancelTips);
        dest.writeString(this.orderType);
        dest.writeInt(this.hasPay);
        dest.writeInt(this.hasAppeal);
        dest.writeInt(this.hasExtraPay);
        dest.writeString(this.carType);
        dest.writeString(this.orderCity);
        dest.writeString(this.noPay);
        dest.writeString(this.orderTime);
    }

    public static final Creator<OrderCoast> CREATOR = new Creator<OrderCoast>() {
        @Override
        public OrderCoast createFromParcel(Parcel source) {
            return new OrderCoast(source);
        }

        @Override
        public OrderCoast[] newArray(int size) {
            return new OrderCoast[size];
        }
    };
}
