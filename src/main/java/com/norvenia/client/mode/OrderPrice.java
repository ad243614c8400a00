/*
 * Holds one order's price quote, mostly as strings, plus a nested fare breakdown, and carries it
 * between Android components through Parcel. OrderPrice.writeToParcel writes its fields in one
 * fixed sequence and, in the middle, hands FareInfo its own writeToParcel, which writes BasicInfo
 * and then ExtraInfo the same way. Each Parcel constructor reads back in exactly its writer's
 * sequence, because a Parcel carries values without field names. Beyond parceling and toString,
 * every class here offers only getters and setters with no checks on values.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Declares only a Parcel constructor, so the compiler adds no no-argument one, and instances come
 * from CREATOR or from a Parcel already positioned at this object's first value.
 */
public class OrderPrice implements Parcelable {

    private String couponsDisplay;//原先"--"的显示的优惠券金额
    private String carryMoney;
    private String nightFree;
    private String kilometer;
    private String arriveTime;
    private String stairs_num;
    /**
     * Written first and as an int, so every reader must take an int before any string.
     */
    private int modify;//if this value of price is 1,we should request again
    private String couponsId;
    private String needPay;
    private String nightFreeTips;
    private String showPay;//如果该值=1，则需要给该值赋值给needPay
    /**
     * May be null; writeParcelable then records a null marker and readParcelable returns null, so
     * callers of getFareInfo must check.
     */
    private FareInfo fareInfo;
    private String original_price;//优惠之后的（原始）价格

    /**
     * Reads in the same sequence writeToParcel writes. Inserting or moving one read without the
     * matching write shifts every later value into the wrong field.
     */
    public OrderPrice(Parcel in){
        this.modify = in.readInt();
        this.needPay = in.readString();
        this.kilometer = in.readString();
        this.arriveTime = in.readString();
        this.nightFree = in.readString();
        this.carryMoney = in.readString();
        this.stairs_num = in.readString();
        this.nightFreeTips = in.readString();
        this.showPay = in.readString();
        // The FareInfo class loader lets the Parcel load the class named ahead of the object;
        // FareInfo's constructor then reads its two children.
        this.fareInfo = in.readParcelable(FareInfo.class.getClassLoader());
        this.couponsId = in.readString();
        this.couponsDisplay = in.readString();
        this.original_price = in.readString();
    }

    final public String getArriveTime() {
        return arriveTime;
    }

    public String getCarryMoney() {
        return carryMoney;
    }

    public String getCouponsDisplay() {
        return couponsDisplay;
    }

    public String getCouponsId() {
        return couponsId;
    }

    public FareInfo getFareInfo() {
        return fareInfo;
    }

    final public String getKilometer() {
        return kilometer;
    }

    public int getModify() {
        return modify;
    }

    final public String getNeedPay() {
        return needPay;
    }

    final public String getNightFree() {
        return nightFree;
    }

    final public String getNightFreeTips() {
        return nightFreeTips;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getShowPay() {
        return showPay;
    }

    public String getStairs_num() {
        return stairs_num;
    }

    final public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setCarryMoney(String carryMoney) {
        this.carryMoney = carryMoney;
    }

    public void setCouponsDisplay(String couponsDisplay) {
        this.couponsDisplay = couponsDisplay;
    }

    public void setCouponsId(String couponsId) {
        this.couponsId = couponsId;
    }

    public void setFareInfo(FareInfo fareInfo) {
        this.fareInfo = fareInfo;
    }

    final public void setKilometer(String kilometer) {
        this.kilometer = kilometer;
    }

    public void setModify(int modify) {
        this.modify = modify;
    }

    final public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

    final public void setNightFree(String nightFree) {
        this.nightFree = nightFree;
    }

    final public void setNightFreeTips(String nightFreeTips) {
        this.nightFreeTips = nightFreeTips;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setShowPay(String showPay) {
        this.showPay = showPay;
    }

    public void setStairs_num(String stairs_num) {
        this.stairs_num = stairs_num;
    }

    /**
     * Zero states that no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the wire format shared with the Parcel constructor. For example, modify
     * goes out first as an int, so a reader that began with readString would misread everything
     * after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.modify);
        dest.writeString(this.needPay);
        dest.writeString(this.kilometer);
        dest.writeString(this.arriveTime);
        dest.writeString(this.nightFree);
        dest.writeString(this.carryMoney);
        dest.writeString(this.stairs_num);
        dest.writeString(this.nightFreeTips);
        dest.writeString(this.showPay);
        // Passing flags on keeps the nested objects under the same write flags as this one.
        dest.writeParcelable(this.fareInfo,flags);
        dest.writeString(this.couponsId);
        dest.writeString(this.couponsDisplay);
        dest.writeString(this.original_price);
    }

    /**
     * Android finds this field by the exact name CREATOR when it unparcels an OrderPrice, so its
     * name and public static final modifiers must stay.
     */
    public static final Parcelable.Creator<OrderPrice> CREATOR = new Parcelable.Creator<OrderPrice>() {
        @Override
        public OrderPrice createFromParcel(Parcel source) {
            return new OrderPrice(source);
        }

        // Returns an array of nulls that the framework fills when it unparcels an array of
        // OrderPrice.
        @Override
        public OrderPrice[] newArray(int size) {
            return new OrderPrice[size];
        }
    };

    /**
     * Pairs a basic and an extra fare part. Either may be null and is then written as a null
     * marker.
     */
    public static class FareInfo implements Parcelable {

        private BasicInfo basicInfo;
        private ExtraInfo extraInfo;

        /**
         * basicInfo is read before extraInfo to match writeToParcel below.
         */
        public FareInfo(Parcel in) {
            this.basicInfo = in.readParcelable(BasicInfo.class.getClassLoader());
            this.extraInfo = in.readParcelable(ExtraInfo.class.getClassLoader());
        }

        public BasicInfo getBasicInfo() {
            return basicInfo;
        }

        public ExtraInfo getExtraInfo() {
            return extraInfo;
        }

        public void setBasicInfo(BasicInfo basicInfo) {
            this.basicInfo = basicInfo;
        }

        public void setExtraInfo(ExtraInfo extraInfo) {
            this.extraInfo = extraInfo;
        }

        @Override
        public String toString() {
            return "FareInfo{" +
                    "basicInfo=" + basicInfo +
                    ", extraInfo=" + extraInfo +
                    '}';
        }

        /**
         * Parcels its three strings in declaration order. Its fields are package-private, so other
         * classes in this package can set them without the setters.
         */
        public static class BasicInfo implements Parcelable {

            String fare;
            String start_price;
            String start_km;

            public BasicInfo(Parcel in){
                this.fare = in.readString();
                this.start_price = in.readString();
                this.start_km = in.readString();
            }

            public String getFare() {
                return fare;
            }

            public String getStart_km() {
                return start_km;
            }

            public String getStart_price() {
                return start_price;
            }

            public void setFare(String fare) {
                this.fare = fare;
            }

            public void setStart_km(String start_km) {
                this.start_km = start_km;
            }

            public void setStart_price(String start_price) {
                this.start_price = start_price;
            }

            @Override
            public String toString() {
                return "BasicInfo{" +
                        "fare='" + fare + '\'' +
                        ", start_price='" + start_price + '\'' +
                        ", start_km='" + start_km + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.fare);
                dest.writeString(this.start_price);
                dest.writeString(this.start_km);
            }

            public static final Creator<BasicInfo> CREATOR = new Creator<BasicInfo>() {
                @Override
                public BasicInfo createFromParcel(Parcel in) {
                    return new BasicInfo(in);
                }

                @Override
                public BasicInfo[] newArray(int size) {
                    return new BasicInfo[size];
                }
            };
        }

        /**
         * Parcels its strings as up_km, fare, up_price, which differs from the declaration order.
         * The constructor and writeToParcel both follow that parcel order and must change
         * together.
         */
        public static class ExtraInfo implements Parcelable {

            String fare;
            String up_km;
            String up_price;

            public ExtraInfo(Parcel in) {
                this.up_km = in.readString();
                this.fare = in.readString();
                this.up_price = in.readString();
            }

            public String getFare() {
                return fare;
            }

            public String getUp_km() {
                return up_km;
            }

            public String getUp_price() {
                return up_price;
            }

            public void setFare(String fare) {
                this.fare = fare;
            }

            public void setUp_km(String up_km) {
                this.up_km = up_km;
            }

            public void setUp_price(String up_price) {
                this.up_price = up_price;
            }

            @Override
            public String toString() {
                return "ExtraInfo{" +
                        "fare='" + fare + '\'' +
                        ", up_km='" + up_km + '\'' +
                        ", up_price='" + up_price + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.up_km);
                dest.writeString(this.fare);
                dest.writeString(this.up_price);
            }

            public static final Creator<ExtraInfo> CREATOR = new Creator<ExtraInfo>() {
                @Override
                public ExtraInfo createFromParcel(Parcel in) {
                    return new ExtraInfo(in);
                }

                @Override
                public ExtraInfo[] newArray(int size) {
                    return new ExtraInfo[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each child writes its class name and then its own fields, so the constructor above gets
         * either a fully built object or null for each part.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.basicInfo,flags);
            dest.writeParcelable(this.extraInfo,flags);
        }

        /**
         * Found through the class name when OrderPrice's constructor calls readParcelable for
         * fareInfo.
         */
        public static final Creator<FareInfo> CREATOR = new Creator<FareInfo>() {
            @Override
            public FareInfo createFromParcel(Parcel in) {
                return new FareInfo(in);
            }

            @Override
            public FareInfo[] newArray(int size) {
                return new FareInfo[size];
            }
        };
    }

}
