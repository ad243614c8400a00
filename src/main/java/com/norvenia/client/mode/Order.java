/*
 * Defines an order together with its nested status, driver-position and driver-info records. Each
 * of these types can be flattened into an Android Parcel and rebuilt from one. Every writeToParcel
 * writes its fields in a fixed sequence, and the matching Parcel constructor reads them back in
 * exactly that sequence, so the two must always be edited together. Order nests its three records
 * with writeParcelable and writes the stop list with writeTypedList. OrderDetail extends Order by
 * appending its own entries after the ones written here, so this layout also fixes where
 * OrderDetail's data begins in the Parcel.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Order implements Parcelable {
    public int CarType;
    public float Kilometer;
    public OrderStatus OrderStatus;
    public int OrderFlag;
    public int OrderNum;
    public int TransTime;
    public float needPay;
    public float cancelMoney;
    public DriverPosition driverPosition;
    public String orderCity;
    public float noPay;
    public String orderType;
    public String orderTime;
    /**
     * Stop list. It is parceled with writeTypedList, so a null list comes back null and an empty
     * list comes back as an empty list.
     */
    public List<BRPoi> poiList;
    public String couponId;
    public String waitTime;
    public String cancelDesc;
    public int shareCount;
    public String shareUrl;
    public DriverInfo driverInfo;
    public String extraPayCount;

    /**
     * Status record of an order. It holds one text description, four int fields and several fields
     * kept as strings, plus a list of item strings.
     */
    public static class OrderStatus implements Parcelable {
        public String Desc;
        public int Flag;
        public int isAgainOrder;
        public int isConnectDriver;
        public int isCancelable;
        public String isTraceDriver;
        public String isNeedPay;
        public String isNeedConfirmReceipt;
        public String isNeedComment;
        public String isNeedConfirmCollections;
        public String buttonFlag;
        public List<String> items;

        /**
         * Unlike the sibling records, this type has a public no-argument constructor, so an
         * instance can be built empty and filled field by field.
         */
        public OrderStatus() {
        }

        /**
         * Returns 0 because no field holds a file descriptor. The same holds for every
         * describeContents in this file.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Desc);
            dest.writeInt(this.Flag);
            dest.writeInt(this.isAgainOrder);
            dest.writeInt(this.isConnectDriver);
            dest.writeInt(this.isCancelable);
            dest.writeString(this.isTraceDriver);
            dest.writeString(this.isNeedPay);
            dest.writeString(this.isNeedConfirmReceipt);
            // isNeedConfirmCollections is written before isNeedComment, which is the reverse of
            // their declaration order. The constructor reads them in the same swapped sequence,
            // and that is what keeps each string in its own field.
            dest.writeString(this.isNeedConfirmCollections);
            dest.writeString(this.isNeedComment);
            dest.writeString(this.buttonFlag);
            // A null items list is written as a null marker, and createStringArrayList returns
            // null for it, so null and empty lists stay distinct after a round trip.
            dest.writeStringList(this.items);
        }

        /**
         * A Parcel carries no field names, so each read here must match the write in the same
         * position. A mismatch would shift values into the wrong fields or read one type as
         * another.
         */
        protected OrderStatus(Parcel in) {
            this.Desc = in.readString();
            this.Flag = in.readInt();
            this.isAgainOrder = in.readInt();
            this.isConnectDriver = in.readInt();
            this.isCancelable = in.readInt();
            this.isTraceDriver = in.readString();
            this.isNeedPay = in.readString();
            this.isNeedConfirmReceipt = in.readString();
            this.isNeedConfirmCollections = in.readString();
            this.isNeedComment = in.readString();
            this.buttonFlag = in.readString();
            this.items = in.createStringArrayList();
        }

        /**
         * The Parcelable framework finds this static field by reflection when readParcelable
         * rebuilds a nested OrderStatus, so it must stay public, static and named CREATOR.
         */
        public static final Creator<OrderStatus> CREATOR = new Creator<OrderStatus>() {
            @Override
            public OrderStatus createFromParcel(Parcel source) {
                return new OrderStatus(source);
            }

            @Override
            public OrderStatus[] newArray(int size) {
                // Returns an array of nulls of the requested length.
                return new OrderStatus[size];
            }
        };
    }

    public static class DriverPosition implements Parcelable {
        /**
         * Coordinates are held as strings rather than numbers, so they round-trip through the
         * Parcel exactly as they were set.
         */
        public String locationX;
        public String locationY;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.locationX);
            dest.writeString(this.locationY);
        }

        protected DriverPosition(Parcel in) {
            this.locationX = in.readString();
            this.locationY = in.readString();
        }

        public static final Creator<DriverPosition> CREATOR = new Creator<DriverPosition>() {
            @Override
            public DriverPosition createFromParcel(Parcel source) {
                return new DriverPosition(source);
            }

            @Override
            public DriverPosition[] newArray(int size) {
                return new DriverPosition[size];
            }
        };
    }

    public static class DriverInfo implements Parcelable {
        public float commentLevel;
        public String carName;
        public String phone;
        public String name;
        public String carNum;
        public String picture;
        public String totalMileage;
        public String fare;
        public String tips;
        public String id;
        public String time_memo;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The float rating is written first. Then tips, id and time_memo come before fare and
            // totalMileage, which differs from the declaration order. The constructor below
            // mirrors this exact sequence.
            dest.writeFloat(this.commentLevel);
            dest.writeString(this.carName);
            dest.writeString(this.phone);
            dest.writeString(this.name);
            dest.writeString(this.carNum);
            dest.writeString(this.picture);
            dest.writeString(this.tips);
            dest.writeString(this.id);
            dest.writeString(this.time_memo);
            dest.writeString(this.fare);
            dest.writeString(this.totalMileage);
        }

        protected DriverInfo(Parcel in) {
            this.commentLevel = in.readFloat();
            this.carName = in.readString();
            this.phone = in.readString();
            this.name = in.readString();
            this.carNum = in.readString();
            this.picture = in.readString();
            this.tips = in.readString();
            this.id = in.readString();
            this.time_memo = in.readString();
            this.fare = in.readString();
            this.totalMileage = in.readString();
        }

        public static final Creator<DriverInfo> CREATOR = new Creator<DriverInfo>() {
            @Override
            public DriverInfo createFromParcel(Parcel source) {
                return new DriverInfo(source);
            }

            @Override
            public DriverInfo[] newArray(int size) {
                return new DriverInfo[size];
            }
        };
    }

    /**
     * Reads the base order fields. OrderDetail calls this first and then keeps reading from the
     * same Parcel position, so this constructor must consume exactly what writeToParcel writes, no
     * more and no less.
     */
    protected Order(Parcel in) {
        this.CarType = in.readInt();
        this.Kilometer = in.readFloat();
        this.OrderFlag = in.readInt();
        this.OrderNum = in.readInt();
        this.TransTime = in.readInt();
        this.needPay = in.readFloat();
        this.cancelMoney = in.readFloat();
        this.noPay = in.readFloat();
        this.orderCity = in.readString();
        this.orderType = in.readString();
        this.orderTime = in.readString();
        this.couponId = in.readString();
        this.waitTime = in.readString();
        this.cancelDesc = in.readString();
        this.shareCount = in.readInt();
        this.shareUrl = in.readString();
        // readParcelable returns null where writeParcelable was given null. OrderStatus,
        // driverPosition and driverInfo may therefore each be null after unparceling.
        this.OrderStatus = in.readParcelable(OrderStatus.class.getClassLoader());
        this.driverPosition = in.readParcelable(DriverPosition.class.getClassLoader());
        // Uses BRPoi.CREATOR directly instead of a class loader. This matches writeTypedList,
        // which writes the elements without their class names.
        this.poiList = in.createTypedArrayList(BRPoi.CREATOR);
        this.driverInfo = in.readParcelable(DriverInfo.class.getClassLoader());
        this.extraPayCount = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.CarType);
        dest.writeFloat(this.Kilometer);
        dest.writeInt(this.OrderFlag);
        dest.writeInt(this.OrderNum);
        dest.writeInt(this.TransTime);
        dest.writeFloat(this.needPay);
        dest.writeFloat(this.cancelMoney);
        dest.writeFloat(this.noPay);
        dest.writeString(this.orderCity);
        dest.writeString(this.orderType);
        dest.writeString(this.orderTime);
        dest.writeString(this.couponId);
        dest.writeString(this.waitTime);
        dest.writeString(this.cancelDesc);
        dest.writeInt(this.shareCount);
        dest.writeString(this.shareUrl);
        // Nested objects are written after all scalar fields. writeParcelable also records each
        // object's class name, so readParcelable can locate that class's CREATOR through the
        // supplied class loader.
        dest.writeParcelable(this.OrderStatus, flags);
        dest.writeParcelable(this.driverPosition, flags);
        dest.writeTypedList(this.poiList);
        dest.writeParcelable(this.driverInfo, flags);
        // This is the last entry of the base layout, and OrderDetail writes its own fields
        // immediately after it.
        dest.writeString(this.extraPayCount);
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

}
