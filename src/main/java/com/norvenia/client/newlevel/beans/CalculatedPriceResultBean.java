/*
 * Holds a fare calculation result parsed from JSON by Gson, with a nested fare breakdown made of
 * several optional parts. Every class is Parcelable so the whole tree can travel through a Parcel,
 * for example as an Intent extra. Each writeToParcel and its matching Parcel constructor must
 * handle the same fields in the same order with the same types. Nested beans are written with
 * writeParcelable and read back with their own class loader. Fields without @SerializedName take
 * their JSON key from the field name.
 */
package com.norvenia.client.newlevel.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CalculatedPriceResultBean implements Parcelable {

    /**
     * These amounts are kept as the strings received, so any arithmetic on them needs parsing
     * first.
     */
    private String needPay;
    private String showPay;

    /**
     * Maps the JSON key original_price onto this camel-case field, so renaming the field does not
     * change the key.
     */
    @SerializedName("original_price")
    private String originalPrice;
    /**
     * Left at 0 when the JSON omits it, because Gson does not touch primitive fields that have no
     * matching key.
     */
    private int couponsId;
    /**
     * Written and read with writeFloat and readFloat, so a change to its type must also change
     * both Parcel calls.
     */
    private float couponsDisplay;
    private String kilometer;
    private String arriveTime;
    private String nightFree;
    private String nightFreeTips;
    private int carryMoney;

    /**
     * Null when the JSON has no fareInfo object. writeParcelable records that as a null marker,
     * and readParcelable then returns null.
     */
    private FareInfoBean fareInfo;

    /**
     * The public no-argument constructor lets Gson create the bean before filling its fields by
     * reflection.
     */
    public CalculatedPriceResultBean() {
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public int getCarryMoney() {
        return carryMoney;
    }

    public float getCouponsDisplay() {
        return couponsDisplay;
    }

    public int getCouponsId() {
        return couponsId;
    }

    public FareInfoBean getFareInfo() {
        return fareInfo;
    }

    public String getKilometer() {
        return kilometer;
    }

    public String getNeedPay() {
        return needPay;
    }

    public String getNightFree() {
        return nightFree;
    }

    public String getNightFreeTips() {
        return nightFreeTips;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getShowPay() {
        return showPay;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setCarryMoney(int carryMoney) {
        this.carryMoney = carryMoney;
    }

    public void setCouponsDisplay(float couponsDisplay) {
        this.couponsDisplay = couponsDisplay;
    }

    public void setCouponsId(int couponsId) {
        this.couponsId = couponsId;
    }

    public void setFareInfo(FareInfoBean fareInfo) {
        this.fareInfo = fareInfo;
    }

    public void setKilometer(String kilometer) {
        this.kilometer = kilometer;
    }

    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

    public void setNightFree(String nightFree) {
        this.nightFree = nightFree;
    }

    public void setNightFreeTips(String nightFreeTips) {
        this.nightFreeTips = nightFreeTips;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setShowPay(String showPay) {
        this.showPay = showPay;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Fare breakdown made of seven optional nested beans plus a fare string of its own.
     */
    public static class FareInfoBean implements Parcelable {


        /**
         * Parcelable requires this static CREATOR field. Android finds it by name when
         * readParcelable rebuilds a FareInfoBean.
         */
        public static final Parcelable.Creator<FareInfoBean> CREATOR = new Parcelable.Creator<FareInfoBean>() {
            @Override
            public FareInfoBean createFromParcel(Parcel source) {
                return new FareInfoBean(source);
            }

            @Override
            public FareInfoBean[] newArray(int size) {
                return new FareInfoBean[size];
            }
        };

        private BasicInfoBean basicInfo;

        private ExtraInfoBean extraInfo;

        private ExtraSquareBean extraSquare;

        private NightMoneyInfoBean nightMoneyInfo;

        private CarryMoneyInfoBean carryMoneyInfo;

        private Back back;

        private Premium premium;
        /**
         * This fare is separate from the fare field inside each nested part, and it is the last
         * item written and read.
         */
        private String fare;

        public FareInfoBean() {
        }

        public Back getBack() {
            return back;
        }

        public BasicInfoBean getBasicInfo() {
            return basicInfo;
        }

        public CarryMoneyInfoBean getCarryMoneyInfo() {
            return carryMoneyInfo;
        }

        public ExtraInfoBean getExtraInfo() {
            return extraInfo;
        }

        public ExtraSquareBean getExtraSquare() {
            return extraSquare;
        }

        public String getFare() {
            return fare;
        }

        public NightMoneyInfoBean getNightMoneyInfo() {
            return nightMoneyInfo;
        }

        public Premium getPremium() {
            return premium;
        }

        public void setBack(Back back) {
            this.back = back;
        }

        public void setBasicInfo(BasicInfoBean basicInfo) {
            this.basicInfo = basicInfo;
        }

        public void setCarryMoneyInfo(CarryMoneyInfoBean carryMoneyInfo) {
            this.carryMoneyInfo = carryMoneyInfo;
        }

        public void setExtraInfo(ExtraInfoBean extraInfo) {
            this.extraInfo = extraInfo;
        }

        public void setExtraSquare(ExtraSquareBean extraSquare) {
            this.extraSquare = extraSquare;
        }

        public void setFare(String fare) {
            this.fare = fare;
        }

        public void setNightMoneyInfo(NightMoneyInfoBean nightMoneyInfo) {
            this.nightMoneyInfo = nightMoneyInfo;
        }

        public void setPremium(Premium premium) {
            this.premium = premium;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the seven nested beans in a fixed order and the fare string last. The Parcel
         * constructor below reads them back in exactly that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.basicInfo, flags);
            dest.writeParcelable(this.extraInfo, flags);
            dest.writeParcelable(this.extraSquare, flags);
            dest.writeParcelable(this.nightMoneyInfo, flags);
            dest.writeParcelable(this.carryMoneyInfo, flags);
            dest.writeParcelable(this.back, flags);
            dest.writeParcelable(this.premium, flags);
            dest.writeString(this.fare);
        }

        /**
         * Each readParcelable gets the class loader of the expected type so the framework can load
         * the class named in the Parcel.
         */
        protected FareInfoBean(Parcel in) {
            this.basicInfo = in.readParcelable(BasicInfoBean.class.getClassLoader());
            this.extraInfo = in.readParcelable(ExtraInfoBean.class.getClassLoader());
            this.extraSquare = in.readParcelable(ExtraSquareBean.class.getClassLoader());
            this.nightMoneyInfo = in.readParcelable(NightMoneyInfoBean.class.getClassLoader());
            this.carryMoneyInfo = in.readParcelable(CarryMoneyInfoBean.class.getClassLoader());
            this.back = in.readParcelable(Back.class.getClassLoader());
            this.premium = in.readParcelable(Premium.class.getClassLoader());
            this.fare = in.readString();
        }

        /**
         * Base part of the fare. All four values are strings, and start_km and start_price are
         * mapped from snake-case JSON keys.
         */
        public static class BasicInfoBean implements Parcelable {
            public static final Parcelable.Creator<BasicInfoBean> CREATOR = new Parcelable.Creator<BasicInfoBean>() {
                @Override
                public BasicInfoBean createFromParcel(Parcel source) {
                    return new BasicInfoBean(source);
                }

                @Override
                public BasicInfoBean[] newArray(int size) {
                    return new BasicInfoBean[size];
                }
            };
            private String desc;
            private String fare;
            @SerializedName("start_km")
            private String startKm;
            @SerializedName("start_price")
            private String startPrice;

            public BasicInfoBean() {
            }

            public String getDesc() {
                return desc;
            }

            public String getFare() {
                return fare;
            }

            public String getStartKm() {
                return startKm;
            }

            public String getStartPrice() {
                return startPrice;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setFare(String fare) {
                this.fare = fare;
            }

            public void setStartKm(String startKm) {
                this.startKm = startKm;
            }

            public void setStartPrice(String startPrice) {
                this.startPrice = startPrice;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order in the Parcel is fare, startPrice, startKm, desc, which differs from the
                // declaration order. The constructor below reads in this same order and must keep
                // matching it.
                dest.writeString(this.fare);
                dest.writeString(this.startPrice);
                dest.writeString(this.startKm);
                dest.writeString(this.desc);
            }

            protected BasicInfoBean(Parcel in) {
                this.fare = in.readString();
                this.startPrice = in.readString();
                this.startKm = in.readString();
                this.desc = in.readString();
            }
        }

        /**
         * Written as fare, upPrice, then upKm, with upKm the only int, sent with writeInt between
         * and after the strings.
         */
        public static class ExtraInfoBean implements Parcelable {
            public static final Parcelable.Creator<ExtraInfoBean> CREATOR = new Parcelable.Creator<ExtraInfoBean>() {
                @Override
                public ExtraInfoBean createFromParcel(Parcel source) {
                    return new ExtraInfoBean(source);
                }

                @Override
                public ExtraInfoBean[] newArray(int size) {
                    return new ExtraInfoBean[size];
                }
            };
            private String fare;
            @SerializedName("up_price")
            private String upPrice;
            @SerializedName("up_km")
            private int upKm;

            public ExtraInfoBean() {
            }

            public String getFare() {
                return fare;
            }

            public int getUpKm() {
                return upKm;
            }

            public String getUpPrice() {
                return upPrice;
            }

            public void setFare(String fare) {
                this.fare = fare;
            }

            public void setUpKm(int upKm) {
                this.upKm = upKm;
            }

            public void setUpPrice(String upPrice) {
                this.upPrice = upPrice;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.fare);
                dest.writeString(this.upPrice);
                dest.writeInt(this.upKm);
            }

            /**
             * readInt for upKm pairs with writeInt above. Swapping either call for a string call
             * would shift every later value in the Parcel.
             */
            protected ExtraInfoBean(Parcel in) {
                this.fare = in.readString();
                this.upPrice = in.readString();
                this.upKm = in.readInt();
            }
        }

        /**
         * Unlike most sibling beans, fare here is an int, so its Parcel calls are writeInt and
         * readInt rather than string calls.
         */
        public static class ExtraSquareBean implements Parcelable {
            public static final Parcelable.Creator<ExtraSquareBean> CREATOR = new Parcelable.Creator<ExtraSquareBean>() {
                @Override
                public ExtraSquareBean createFromParcel(Parcel source) {
                    return new ExtraSquareBean(source);
                }

                @Override
                public ExtraSquareBean[] newArray(int size) {
                    return new ExtraSquareBean[size];
                }
            };
            private int fare;
            @SerializedName("up_price")
            private String upPrice;
            @SerializedName("up_square")
            private int upSquare;

            public ExtraSquareBean() {
            }

            public int getFare() {
                return fare;
            }

            public String getUpPrice() {
                return upPrice;
            }

            public int getUpSquare() {
                return upSquare;
            }

            public void setFare(int fare) {
                this.fare = fare;
            }

            public void setUpPrice(String upPrice) {
                this.upPrice = upPrice;
            }

            public void setUpSquare(int upSquare) {
                this.upSquare = upSquare;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes both ints before the string, an order that differs from the declaration.
                // The constructor reads int, int, string to stay in step.
                dest.writeInt(this.fare);
                dest.writeInt(this.upSquare);
                dest.writeString(this.upPrice);
            }

            protected ExtraSquareBean(Parcel in) {
                this.fare = in.readInt();
                this.upSquare = in.readInt();
                this.upPrice = in.readString();
            }
        }

        /**
         * Carries a single int fare, handled by one writeInt and readInt pair.
         */
        public static class NightMoneyInfoBean implements Parcelable {
            public static final Parcelable.Creator<NightMoneyInfoBean> CREATOR = new Parcelable.Creator<NightMoneyInfoBean>() {
                @Override
                public NightMoneyInfoBean createFromParcel(Parcel source) {
                    return new NightMoneyInfoBean(source);
                }

                @Override
                public NightMoneyInfoBean[] newArray(int size) {
                    return new NightMoneyInfoBean[size];
                }
            };
            private int fare;

            public NightMoneyInfoBean() {
            }

            public int getFare() {
                return fare;
            }

            public void setFare(int fare) {
                this.fare = fare;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.fare);
            }

            protected NightMoneyInfoBean(Parcel in) {
                this.fare = in.readInt();
            }
        }

        /**
         * Carries a single string fare. It differs from NightMoneyInfoBean only in the field type,
         * which decides the Parcel call used.
         */
        public static class CarryMoneyInfoBean implements Parcelable {
            public static final Parcelable.Creator<CarryMoneyInfoBean> CREATOR = new Parcelable.Creator<CarryMoneyInfoBean>() {
                @Override
                public CarryMoneyInfoBean createFromParcel(Parcel source) {
                    return new CarryMoneyInfoBean(source);
                }

                @Override
                public CarryMoneyInfoBean[] newArray(int size) {
                    return new CarryMoneyInfoBean[size];
                }
            };
            private String fare;

            public CarryMoneyInfoBean() {
            }

            public String getFare() {
                return fare;
            }

            public void setFare(String fare) {
                this.fare = fare;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.fare);
            }

            protected CarryMoneyInfoBean(Parcel in) {
                this.fare = in.readString();
            }
        }

        /**
         * Has the same fields and Parcel layout as Premium, with fare, rate and name written in
         * that order.
         */
        public static class Back implements Parcelable {
            public static final Parcelable.Creator<Back> CREATOR = new Parcelable.Creator<Back>() {
                @Override
                public Back createFromParcel(Parcel source) {
                    return new Back(source);
                }

                @Override
                public Back[] newArray(int size) {
                    return new Back[size];
                }
            };
            /**
             * Float fields hold about seven significant digits, so larger or finer values parsed
             * from JSON are rounded.
             */
            private float fare;
            private float rate;
            private String name;

            public Back() {
            }

            public float getFare() {
                return fare;
            }

            public String getName() {
                return name;
            }

            public float getRate() {
                return rate;
            }

            public void setFare(float fare) {
                this.fare = fare;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRate(float rate) {
                this.rate = rate;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeFloat(this.fare);
                dest.writeFloat(this.rate);
                dest.writeString(this.name);
            }

            protected Back(Parcel in) {
                this.fare = in.readFloat();
                this.rate = in.readFloat();
                this.name = in.readString();
            }
        }

        /**
         * Parcelled separately from Back, so changing one class's fields leaves the other's format
         * untouched.
         */
        public static class Premium implements Parcelable {
            public static final Parcelable.Creator<Premium> CREATOR = new Parcelable.Creator<Premium>() {
                @Override
                public Premium createFromParcel(Parcel source) {
                    return new Premium(source);
                }

                @Override
                public Premium[] newArray(int size) {
                    return new Premium[size];
                }
            };
            private float fare;
            private float rate;
            private String name;

            public Premium() {
            }

            public float getFare() {
                return fare;
            }

            public String getName() {
                return name;
            }

            public float getRate() {
                return rate;
            }

            public void setFare(float fare) {
                this.fare = fare;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRate(float rate) {
                this.rate = rate;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeFloat(this.fare);
                dest.writeFloat(this.rate);
                dest.writeString(this.name);
            }

            protected Premium(Parcel in) {
                this.fare = in.readFloat();
                this.rate = in.readFloat();
                this.name = in.readString();
            }
        }
    }

    /**
     * Declared after the nested classes, which Java allows. Android looks the field up by name,
     * not by position.
     */
    public static final Parcelable.Creator<CalculatedPriceResultBean> CREATOR = new Parcelable.Creator<CalculatedPriceResultBean>() {
        @Override
        public CalculatedPriceResultBean createFromParcel(Parcel source) {
            return new CalculatedPriceResultBean(source);
        }

        @Override
        public CalculatedPriceResultBean[] newArray(int size) {
            return new CalculatedPriceResultBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ten scalar fields in declaration order and the nested fareInfo last.
        dest.writeString(this.needPay);
        dest.writeString(this.showPay);
        dest.writeString(this.originalPrice);
        dest.writeInt(this.couponsId);
        dest.writeFloat(this.couponsDisplay);
        dest.writeString(this.kilometer);
        dest.writeString(this.arriveTime);
        dest.writeString(this.nightFree);
        dest.writeString(this.nightFreeTips);
        dest.writeInt(this.carryMoney);
        // flags is forwarded so the nested beans are written with the same flags.
        dest.writeParcelable(this.fareInfo, flags);
    }

    /**
     * Reads exactly what writeToParcel wrote: seven strings, two ints and one float in the same
     * interleaved order, then fareInfo. Any mismatch would shift every later value.
     */
    protected CalculatedPriceResultBean(Parcel in) {
        this.needPay = in.readString();
        this.showPay = in.readString();
        this.originalPrice = in.readString();
        this.couponsId = in.readInt();
        this.couponsDisplay = in.readFloat();
        this.kilometer = in.readString();
        this.arriveTime = in.readString();
        this.nightFree = in.readString();
        this.nightFreeTips = in.readString();
        this.carryMoney = in.readInt();
        // Returns null when a null fareInfo was written, so getFareInfo may also return null after
        // unparcelling.
        this.fareInfo = in.readParcelable(FareInfoBean.class.getClassLoader());
    }
}
