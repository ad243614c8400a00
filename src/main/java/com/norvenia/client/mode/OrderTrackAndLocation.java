/*
 * Bundles what the client shows while an order is under way: the assigned driver, that driver's
 * position and a code about fetching it, pickup and delivery points, a track image address, and a
 * live price with the distance covered. Everything travels through Android Parcel. The outer
 * writeToParcel writes three nested Parcelables, then the point list as a typed list, then plain
 * values, and the protected Parcel constructor reads them back in that same sequence. Each nested
 * entity parcels its own fields the same way and has a public no-argument constructor, so it can
 * also be filled through setters. No method checks values or ties one field to another.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Has a public no-argument constructor, unlike OrderPrice, so an instance can start with null
 * references, zero flags and zero kilometres and be filled through setters.
 */
public class OrderTrackAndLocation implements Parcelable {

    private DriverEntity driver;//司机信息
    private int flagOrderPath;//0-没有轨迹，1-有轨迹
    private DriverPositionEntity driverPosition;//司机位置
    private FlagDriverPositionEntity flagDriverPosition;//获取司机位置的标记
    private List<PoiListEntity> poiList;
    private String orderPathImgUrl;//轨迹图片	0-没有轨迹，有轨迹才返回
    private int isNeedComment;//订单完成时才返回0-不需要评论，1-需要评论

    /********预估价信息**********/
    private int flag_change = 0;//1-价格有变化，需要修改原先的显示  (service tell client inner)
    private String Price;//实时价格
    private String oldPrice;//原先的价格
    private float startKilometer;//行驶开始里程(km 0即表明未开始行驶)
    private float Kilometer;//已行驶里程


    public OrderTrackAndLocation(){}

    public DriverEntity getDriver() {
        return driver;
    }

    public DriverPositionEntity getDriverPosition() {
        return driverPosition;
    }

    public FlagDriverPositionEntity getFlagDriverPosition() {
        return flagDriverPosition;
    }

    public int getFlagOrderPath() {
        return flagOrderPath;
    }

    public int getFlag_change() {
        return flag_change;
    }

    public int getIsNeedComment() {
        return isNeedComment;
    }

    public float getKilometer() {
        return Kilometer;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getOrderPathImgUrl() {
        return orderPathImgUrl;
    }

    /**
     * Returns the held list itself, so a caller's changes to it show up in this object and in its
     * next writeToParcel.
     */
    public List<PoiListEntity> getPoiList() {
        return poiList;
    }

    public String getPrice() {
        return Price;
    }

    public float getStartKilometer() {
        return startKilometer;
    }

    public void setDriver(DriverEntity driver) {
        this.driver = driver;
    }

    public void setDriverPosition(DriverPositionEntity driverPosition) {
        this.driverPosition = driverPosition;
    }

    public void setFlagDriverPosition(FlagDriverPositionEntity flagDriverPosition) {
        this.flagDriverPosition = flagDriverPosition;
    }

    public void setFlagOrderPath(int flagOrderPath) {
        this.flagOrderPath = flagOrderPath;
    }

    public void setFlag_change(int flag_change) {
        this.flag_change = flag_change;
    }

    public void setIsNeedComment(int isNeedComment) {
        this.isNeedComment = isNeedComment;
    }

    public void setKilometer(float kilometer) {
        Kilometer = kilometer;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setOrderPathImgUrl(String orderPathImgUrl) {
        this.orderPathImgUrl = orderPathImgUrl;
    }

    /**
     * Keeps the caller's reference without copying, so later changes to that list are seen here
     * too.
     */
    public void setPoiList(List<PoiListEntity> poiList) {
        this.poiList = poiList;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setStartKilometer(float startKilometer) {
        this.startKilometer = startKilometer;
    }

    /**
     * Nested entities and list elements print through their own toString methods.
     */
    @Override
    public String toString() {
        return "OrderTrackAndLocation{" +
                "driver=" + driver +
                ", flagOrderPath=" + flagOrderPath +
                ", driverPosition=" + driverPosition +
                ", flagDriverPosition=" + flagDriverPosition +
                ", poiList=" + poiList +
                ", orderPathImgUrl='" + orderPathImgUrl + '\'' +
                ", isNeedComment=" + isNeedComment +
                ", flag_change=" + flag_change +
                ", Price='" + Price + '\'' +
                ", oldPrice='" + oldPrice + '\'' +
                ", startKilometer=" + startKilometer +
                ", Kilometer=" + Kilometer +
                '}';
    }

    /**
     * Zero states that no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the wire format. It writes flagOrderPath, the three nested objects each
     * headed by its class name, the point list as a count followed by each element's fields, and
     * then the scalar tail. For example, a list of two points writes the count 2 and then each
     * point's own fields through its writeToParcel, and the constructor must take them in that
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.flagOrderPath);
        dest.writeParcelable(this.driverPosition, flags);
        dest.writeParcelable(this.flagDriverPosition, flags);
        dest.writeParcelable(this.driver, flags);
        // writeTypedList writes no class names, so the reader must be given PoiListEntity.CREATOR
        // to rebuild the elements.
        dest.writeTypedList(this.poiList);
        dest.writeString(this.orderPathImgUrl);
        dest.writeInt(this.isNeedComment);
        dest.writeInt(this.flag_change);
        dest.writeString(this.Price);
        dest.writeString(this.oldPrice);
        dest.writeFloat(this.startKilometer);
        dest.writeFloat(this.Kilometer);
    }

    /**
     * Protected, so code outside this package and its subclasses rebuilds the object only through
     * CREATOR.
     */
    protected OrderTrackAndLocation(Parcel in) {
        this.flagOrderPath = in.readInt();
        this.driverPosition = in.readParcelable(DriverPositionEntity.class.getClassLoader());
        this.flagDriverPosition = in.readParcelable(FlagDriverPositionEntity.class.getClassLoader());
        this.driver = in.readParcelable(DriverEntity.class.getClassLoader());
        // The list is created before readTypedList fills it, so an unparceled object holds a
        // non-null list, empty when no points were written.
        this.poiList = new ArrayList<PoiListEntity>();
        // Elements are built by PoiListEntity.CREATOR in the order they were written, so the
        // sender's point sequence is kept.
        in.readTypedList(poiList,PoiListEntity.CREATOR);
        this.orderPathImgUrl = in.readString();
        this.isNeedComment = in.readInt();
        this.flag_change = in.readInt();
        this.Price = in.readString();
        this.oldPrice = in.readString();
        this.startKilometer = in.readFloat();
        this.Kilometer = in.readFloat();
    }

    /**
     * The framework looks this field up by the exact name CREATOR when it unparcels the outer
     * object.
     */
    public static final Creator<OrderTrackAndLocation> CREATOR = new Creator<OrderTrackAndLocation>() {
        @Override
        public OrderTrackAndLocation createFromParcel(Parcel source) {
            return new OrderTrackAndLocation(source);
        }

        @Override
        public OrderTrackAndLocation[] newArray(int size) {
            return new OrderTrackAndLocation[size];
        }
    };

    /**
     * One pickup or delivery point with coordinates held as strings. It parcels deliverType first
     * and then longitude before latitude, unlike the declaration order, and its constructor reads
     * in that same order.
     */
    public static class PoiListEntity implements Parcelable {

        private String deliverLat;
        private int deliverType;//送货点类型(0：取货点，1：送货点)
        private String deliverLng;

        public PoiListEntity(){}

        public String getDeliverLat() {
            return deliverLat;
        }

        public String getDeliverLng() {
            return deliverLng;
        }

        public int getDeliverType() {
            return deliverType;
        }

        public void setDeliverLat(String deliverLat) {
            this.deliverLat = deliverLat;
        }

        public void setDeliverLng(String deliverLng) {
            this.deliverLng = deliverLng;
        }

        public void setDeliverType(int deliverType) {
            this.deliverType = deliverType;
        }

        @Override
        public String toString() {
            return "PoiListEntity{" +
                    "deliverLat='" + deliverLat + '\'' +
                    ", deliverType=" + deliverType +
                    ", deliverLng='" + deliverLng + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.deliverType);
            dest.writeString(this.deliverLng);
            dest.writeString(this.deliverLat);
        }

        protected PoiListEntity(Parcel in) {
            this.deliverType = in.readInt();
            this.deliverLng = in.readString();
            this.deliverLat = in.readString();
        }

        /**
         * Handed to readTypedList in the outer constructor, which is how list elements are rebuilt
         * without a class name in the stream.
         */
        public static final Creator<PoiListEntity> CREATOR = new Creator<PoiListEntity>() {
            @Override
            public PoiListEntity createFromParcel(Parcel source) {
                return new PoiListEntity(source);
            }

            @Override
            public PoiListEntity[] newArray(int size) {
                return new PoiListEntity[size];
            }
        };
    }

    /**
     * Driver details for the order. The eight fields are parceled in declaration order, with score
     * as a float and favourite as an int.
     */
    public static class DriverEntity implements Parcelable {

        private String carNum;
        private float score;
        private String phone;
        private String id;
        private int favourite;
        private String image;
        private String carName;
        private String name;

        public DriverEntity(){}

        public String getCarName() {
            return carName;
        }

        public String getCarNum() {
            return carNum;
        }

        public int getFavourite() {
            return favourite;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public float getScore() {
            return score;
        }

        public void setCarName(String value) {
            this.carName = value;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public void setFavourite(int favourite) {
            this.favourite = favourite;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * The int argument widens to the float field, so a score set here is always whole, for
         * example 4 becomes 4.0. Fractional scores arrive only through the Parcel constructor.
         */
        public void setScore(int value) {
            this.score = value;
        }

        @Override
        public String toString() {
            return "DriverEntity{" +
                    "carNum='" + carNum + '\'' +
                    ", score=" + score +
                    ", phone='" + phone + '\'' +
                    ", id='" + id + '\'' +
                    ", favourite=" + favourite +
                    ", image='" + image + '\'' +
                    ", carName='" + carName + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.carNum);
            dest.writeFloat(this.score);
            dest.writeString(this.phone);
            dest.writeString(this.id);
            dest.writeInt(this.favourite);
            dest.writeString(this.image);
            dest.writeString(this.carName);
            dest.writeString(this.name);
        }

        protected DriverEntity(Parcel in) {
            this.carNum = in.readString();
            this.score = in.readFloat();
            this.phone = in.readString();
            this.id = in.readString();
            this.favourite = in.readInt();
            this.image = in.readString();
            this.carName = in.readString();
            this.name = in.readString();
        }

        /**
         * readParcelable in the outer constructor reaches this through the class name that
         * writeParcelable put ahead of the driver's fields.
         */
        public static final Creator<DriverEntity> CREATOR = new Creator<DriverEntity>() {
            @Override
            public DriverEntity createFromParcel(Parcel source) {
                return new DriverEntity(source);
            }

            @Override
            public DriverEntity[] newArray(int size) {
                return new DriverEntity[size];
            }
        };
    }

    /**
     * A code and message pair about fetching the driver's position. It parcels msg before code,
     * the reverse of the declaration order, and the constructor matches that.
     */
    public static class FlagDriverPositionEntity implements Parcelable {

        private String msg;
        private int code;

        public FlagDriverPositionEntity(){}

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public String toString() {
            return "FlagDriverPositionEntity{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.msg);
            dest.writeInt(this.code);
        }

        protected FlagDriverPositionEntity(Parcel in) {
            this.msg = in.readString();
            this.code = in.readInt();
        }

        /**
         * The outer constructor's readParcelable call reaches this through the written class name.
         */
        public static final Creator<FlagDriverPositionEntity> CREATOR = new Creator<FlagDriverPositionEntity>() {
            @Override
            public FlagDriverPositionEntity createFromParcel(Parcel source) {
                return new FlagDriverPositionEntity(source);
            }

            @Override
            public FlagDriverPositionEntity[] newArray(int size) {
                return new FlagDriverPositionEntity[size];
            }
        };
    }

    /**
     * The driver's coordinates as two strings, written and read as locationX then locationY.
     */
    public static class DriverPositionEntity implements Parcelable {

        private String locationX;
        private String locationY;

        public DriverPositionEntity(){}

        public String getLocationX() {
            return locationX;
        }

        public String getLocationY() {
            return locationY;
        }

        public void setLocationX(String locationX) {
            this.locationX = locationX;
        }

        public void setLocationY(String locationY) {
            this.locationY = locationY;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.locationX);
            dest.writeString(this.locationY);
        }

        protected DriverPositionEntity(Parcel in) {
            this.locationX = in.readString();
            this.locationY = in.readString();
        }

        /**
         * The outer constructor's readParcelable call reaches this through the written class name.
         */
        public static final Creator<DriverPositionEntity> CREATOR = new Creator<DriverPositionEntity>() {
            @Override
            public DriverPositionEntity createFromParcel(Parcel source) {
                return new DriverPositionEntity(source);
            }

            @Override
            public DriverPositionEntity[] newArray(int size) {
                return new DriverPositionEntity[size];
            }
        };

        @Override
        public String toString() {
            return "DriverPositionEntity{" +
                    "locationX='" + locationX + '\'' +
                    ", locationY='" + locationY + '\'' +
                    '}';
        }
    }
}
