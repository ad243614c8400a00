/*
 * Holds the details of one order as a mutable data object and lets Android move it between
 * components through a Parcel. The outer bean keeps scalar order fields, references to nested
 * beans for payment info, driver info, order status and sharing, and lists of points, payment
 * methods and bill rows. Each nested type is itself Parcelable with its own CREATOR. Data goes in
 * through setters or field mapping (Gson annotations mark two fields) and comes out through
 * getters that return the stored objects directly. writeToParcel writes the fields in a fixed
 * order and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so adding, removing or reordering a field on one side only shifts every later read.
 */
package com.norvenia.client.newlevel.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.norvenia.client.mode.BRPoi;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情实体类
 */

public class OrderInfoBean  implements Parcelable{

    /**
     * Scalar order fields: amounts are floats, counts and codes are ints, and values such as
     * TransTime, orderTime and flagTime are kept as strings, while payTime and timediff below are
     * longs. The bean stores whatever it is given and does no conversion, range check or
     * validation.
     */
    private String TransTime;
    private int CarType;
    private String CarTypeName;
    private String OrderNum;
    private int Kilometer;
    private int orderType;
    private float needPay;
    private float noPay;
    private String orderCity;
    private int OrderFlag;
    private String orderTime;
    private String remark;
    private int square;


    /**
     * Nested beans declared in this class. Each may be null; the parcel code writes them with
     * writeParcelable and reads them with readParcelable, so a null reference comes back as null
     * after a round trip.
     */
    private PayInfoBean payInfo;
    private DriverInfoBean driverInfo;
    private OrderStatusBean OrderStatus;
    /**
     * With Gson this annotation binds the JSON key start_stairs_num to the field, and the next one
     * does the same for end_stairs_num. The other fields carry no annotation, so under Gson's
     * default naming they match JSON keys spelled exactly like the Java names, capitals included,
     * such as TransTime or OrderStatus.
     */
    @SerializedName("start_stairs_num")
    private int startStairsNum;
    @SerializedName("end_stairs_num")
    private int endStairsNum;
    private String tips;
    /**
     * Lists are held by reference. A null list stays null through parceling, because
     * writeTypedList writes a -1 length for null and createTypedArrayList turns that back into
     * null; an empty list comes back as an empty ArrayList.
     */
    private List<BRPoi> poiList;
    private List<PayMethodBean> payMethod;
    private String warning;
    private int couponsId;
    private float frontMoney;
    private String flagTime;


    /**
     * Did here is an int, while DriverInfoBean keeps its own did as a String; they are separate
     * fields and nothing in this class keeps them in step.
     */
    private String ShipperPhone;
    private int Did;
    private long payTime;
    private float pay;
    private float extraPay;
    private long timediff;
    private int tip;
    private float price;
    private int isColsed;
    private String receiptImg;
    private int collectCharges;
    private int carringType;
    private int isBack;
    private int receiptType;

    private ShareBean share;
    /**
     * Bill rows keep both name and amount as strings (see BillinfoBean), so this class does no
     * arithmetic on them.
     */
    private List<BillinfoBean> billinfo;
    private String yellowStripWords;

    private String payKnowWords;
    private float preferential;
    private int robbings;


    /**
     * No-arg constructor: each primitive starts at 0 and each reference at null, so callers must
     * null-check nested beans and lists before using them.
     */
    public OrderInfoBean() {
    }

    /**
     * The accessors below only read or replace fields. Getters for lists and nested beans return
     * the stored instance, so a caller that edits a returned list or bean edits this order too.
     */
    public List<BillinfoBean> getBillinfo() {
        return billinfo;
    }

    public int getCarType() {
        return CarType;
    }

    public String getCarTypeName() {
        return CarTypeName;
    }

    public int getCarringType() {
        return carringType;
    }

    public int getCollectCharges() {
        return collectCharges;
    }

    public int getCouponsId() {
        return couponsId;
    }

    public int getDid() {
        return Did;
    }

    public DriverInfoBean getDriverInfo() {
        return driverInfo;
    }

    public int getEndStairsNum() {
        return endStairsNum;
    }

    public float getExtraPay() {
        return extraPay;
    }

    public String getFlagTime() {
        return flagTime;
    }

    public float getFrontMoney() {
        return frontMoney;
    }

    public int getIsBack() {
        return isBack;
    }

    public int getIsColsed() {
        return isColsed;
    }

    public int getKilometer() {
        return Kilometer;
    }

    public float getNeedPay() {
        return needPay;
    }

    public float getNoPay() {
        return noPay;
    }

    public String getOrderCity() {
        return orderCity;
    }

    public int getOrderFlag() {
        return OrderFlag;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public OrderStatusBean getOrderStatus() {
        return OrderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public int getOrderType() {
        return orderType;
    }

    public float getPay() {
        return pay;
    }

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public String getPayKnowWords() {
        return payKnowWords;
    }

    public List<PayMethodBean> getPayMethod() {
        return payMethod;
    }

    public long getPayTime() {
        return payTime;
    }

    /**
     * Returns the live BRPoi list, which is null when never set or when a null list was parceled.
     */
    public List<BRPoi> getPoiList() {
        return poiList;
    }

    public float getPreferential() {
        return preferential;
    }

    public float getPrice() {
        return price;
    }

    public String getReceiptImg() {
        return receiptImg;
    }

    public int getReceiptType() {
        return receiptType;
    }

    public String getRemark() {
        return remark;
    }

    public int getRobbings() {
        return robbings;
    }

    public ShareBean getShare() {
        return share;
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

    public long getTimediff() {
        return timediff;
    }

    public int getTip() {
        return tip;
    }

    public String getTips() {
        return tips;
    }

    public String getTransTime() {
        return TransTime;
    }

    public String getWarning() {
        return warning;
    }

    public String getYellowStripWords() {
        return yellowStripWords;
    }

    /**
     * Setters keep the passed reference rather than a copy, so later changes made through the
     * caller's list show up in this bean.
     */
    public void setBillinfo(List<BillinfoBean> billinfo) {
        this.billinfo = billinfo;
    }

    public void setCarType(int carType) {
        CarType = carType;
    }

    public void setCarTypeName(String carTypeName) {
        CarTypeName = carTypeName;
    }

    public void setCarringType(int carringType) {
        this.carringType = carringType;
    }

    public void setCollectCharges(int collectCharges) {
        this.collectCharges = collectCharges;
    }

    public void setCouponsId(int couponsId) {
        this.couponsId = couponsId;
    }

    public void setDid(int did) {
        Did = did;
    }

    public void setDriverInfo(DriverInfoBean driverInfo) {
        this.driverInfo = driverInfo;
    }

    public void setEndStairsNum(int endStairsNum) {
        this.endStairsNum = endStairsNum;
    }

    public void setExtraPay(float extraPay) {
        this.extraPay = extraPay;
    }

    public void setFlagTime(String flagTime) {
        this.flagTime = flagTime;
    }

    public void setFrontMoney(float frontMoney) {
        this.frontMoney = frontMoney;
    }

    public void setIsBack(int isBack) {
        this.isBack = isBack;
    }

    public void setIsColsed(int isColsed) {
        this.isColsed = isColsed;
    }

    public void setKilometer(int kilometer) {
        Kilometer = kilometer;
    }

    public void setNeedPay(float needPay) {
        this.needPay = needPay;
    }

    public void setNoPay(float noPay) {
        this.noPay = noPay;
    }

    public void setOrderCity(String orderCity) {
        this.orderCity = orderCity;
    }

    public void setOrderFlag(int orderFlag) {
        OrderFlag = orderFlag;
    }

    public void setOrderNum(String orderNum) {
        OrderNum = orderNum;
    }

    public void setOrderStatus(OrderStatusBean orderStatus) {
        OrderStatus = orderStatus;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPay(float pay) {
        this.pay = pay;
    }

    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    public void setPayKnowWords(String payKnowWords) {
        this.payKnowWords = payKnowWords;
    }

    public void setPayMethod(List<PayMethodBean> payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPoiList(List<BRPoi> poiList) {
        this.poiList = poiList;
    }

    public void setPreferential(float preferential) {
        this.preferential = preferential;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setReceiptImg(String receiptImg) {
        this.receiptImg = receiptImg;
    }

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRobbings(int robbings) {
        this.robbings = robbings;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public void setShipperPhone(String shipperPhone) {
        ShipperPhone = shipperPhone;
    }

    public void setSquare(int square) {
        this.square = square;
    }

    public void setStartStairsNum(int startStairsNum) {
        this.startStairsNum = startStairsNum;
    }

    public void setTimediff(long timediff) {
        this.timediff = timediff;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTransTime(String transTime) {
        TransTime = transTime;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public void setYellowStripWords(String yellowStripWords) {
        this.yellowStripWords = yellowStripWords;
    }

    /**
     * 订单状态实体信息类
     */
    public static class OrderStatusBean implements Parcelable {
        /**
         * Parcelable requires this public static CREATOR. createFromParcel rebuilds a bean through
         * the protected Parcel constructor, and newArray only allocates; newArray(3) returns an
         * array of three null slots.
         */
        public static final Creator<OrderStatusBean> CREATOR = new Creator<OrderStatusBean>() {
            @Override
            public OrderStatusBean createFromParcel(Parcel in) {
                return new OrderStatusBean(in);
            }

            @Override
            public OrderStatusBean[] newArray(int size) {
                return new OrderStatusBean[size];
            }
        };

        /**
         * Status switches are plain ints; the bean gives their values no meaning and carries
         * whatever the setters or mapper supply. Flag and Desc start with a capital, which under
         * default Gson naming is also how their JSON keys must be spelled.
         */
        private int isNeedPay;
        private int isCancelable;
        private int isNeedConfirmReceipt;
        private int isNeedConfirmCollections;
        private int isNeedComment;
        private int Flag;
        private String Desc;
        private int isAgainOrder;
        private int isConnectDriver;
        private int isTraceDriver;

        public String getDesc() {
            return Desc;
        }

        public int getFlag() {
            return Flag;
        }

        public int getIsAgainOrder() {
            return isAgainOrder;
        }

        public int getIsCancelable() {
            return isCancelable;
        }

        public int getIsConnectDriver() {
            return isConnectDriver;
        }

        public int getIsNeedComment() {
            return isNeedComment;
        }

        public int getIsNeedConfirmCollections() {
            return isNeedConfirmCollections;
        }

        public int getIsNeedConfirmReceipt() {
            return isNeedConfirmReceipt;
        }

        public int getIsNeedPay() {
            return isNeedPay;
        }

        public int getIsTraceDriver() {
            return isTraceDriver;
        }

        public void setDesc(String desc) {
            Desc = desc;
        }

        public void setFlag(int flag) {
            Flag = flag;
        }

        public void setIsAgainOrder(int isAgainOrder) {
            this.isAgainOrder = isAgainOrder;
        }

        public void setIsCancelable(int isCancelable) {
            this.isCancelable = isCancelable;
        }

        public void setIsConnectDriver(int isConnectDriver) {
            this.isConnectDriver = isConnectDriver;
        }

        public void setIsNeedComment(int isNeedComment) {
            this.isNeedComment = isNeedComment;
        }

        public void setIsNeedConfirmCollections(int isNeedConfirmCollections) {
            this.isNeedConfirmCollections = isNeedConfirmCollections;
        }

        public void setIsNeedConfirmReceipt(int isNeedConfirmReceipt) {
            this.isNeedConfirmReceipt = isNeedConfirmReceipt;
        }

        public void setIsNeedPay(int isNeedPay) {
            this.isNeedPay = isNeedPay;
        }

        public void setIsTraceDriver(int isTraceDriver) {
            this.isTraceDriver = isTraceDriver;
        }

        /**
         * Returns 0 because no field holds a file descriptor, so no special content flags are
         * reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the ten fields in declaration order. A Parcel carries no field names, so the
         * Parcel constructor must read them in exactly this order and with the same types.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.isNeedPay);
            dest.writeInt(this.isCancelable);
            dest.writeInt(this.isNeedConfirmReceipt);
            dest.writeInt(this.isNeedConfirmCollections);
            dest.writeInt(this.isNeedComment);
            dest.writeInt(this.Flag);
            dest.writeString(this.Desc);
            dest.writeInt(this.isAgainOrder);
            dest.writeInt(this.isConnectDriver);
            dest.writeInt(this.isTraceDriver);
        }

        /**
         * Empty constructor for direct creation; the protected Parcel constructor is the one
         * CREATOR uses.
         */
        public OrderStatusBean() {
        }

        /**
         * Mirrors writeToParcel with ten reads in the same order and of the same types. A null
         * Desc written with writeString reads back as null, so null survives the round trip.
         */
        protected OrderStatusBean(Parcel in) {
            this.isNeedPay = in.readInt();
            this.isCancelable = in.readInt();
            this.isNeedConfirmReceipt = in.readInt();
            this.isNeedConfirmCollections = in.readInt();
            this.isNeedComment = in.readInt();
            this.Flag = in.readInt();
            this.Desc = in.readString();
            this.isAgainOrder = in.readInt();
            this.isConnectDriver = in.readInt();
            this.isTraceDriver = in.readInt();
        }
    }


    /**
     * 付款方式实体信息类
     */
    public static class PayMethodBean implements Parcelable {
        /**
         * Rebuilds PayMethodBean values for a Parcel read, including when they arrive inside the
         * outer bean's payMethod list through createTypedArrayList.
         */
        public static final Creator<PayMethodBean> CREATOR = new Creator<PayMethodBean>() {
            @Override
            public PayMethodBean createFromParcel(Parcel in) {
                return new PayMethodBean(in);
            }

            @Override
            public PayMethodBean[] newArray(int size) {
                return new PayMethodBean[size];
            }
        };

        /**
         * One payment option of the order. selected is the only boolean field and, unlike the
         * others, is parceled as a single byte.
         */
        private int id;
        private String name;
        private String detailName;
        private String description;
        private int coupons;
        private int flag;
        private int operate;
        private int defaults;
        private int isBalance;
        private boolean selected;
        private float balance;

        public PayMethodBean() {
        }

        public float getBalance() {
            return balance;
        }

        public int getCoupons() {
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
            return selected;
        }

        public void setBalance(float balance) {
            this.balance = balance;
        }

        public void setCoupons(int coupons) {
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

        public void setName(String name) {
            this.name = name;
        }

        public void setOperate(int operate) {
            this.operate = operate;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.detailName);
            dest.writeString(this.description);
            dest.writeInt(this.coupons);
            dest.writeInt(this.flag);
            dest.writeInt(this.operate);
            dest.writeInt(this.defaults);
            dest.writeInt(this.isBalance);
            // selected is encoded as a byte: true writes 1 and false writes 0, matching the
            // readByte() != 0 test in the Parcel constructor.
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
            dest.writeFloat(this.balance);
        }

        protected PayMethodBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.detailName = in.readString();
            this.description = in.readString();
            this.coupons = in.readInt();
            this.flag = in.readInt();
            this.operate = in.readInt();
            this.defaults = in.readInt();
            this.isBalance = in.readInt();
            // Any nonzero byte reads back as true; a written 1 gives true and a written 0 gives
            // false.
            this.selected = in.readByte() != 0;
            this.balance = in.readFloat();
        }
    }

    /**
     * 账单信息实体类
     */
    public static class BillinfoBean implements Parcelable {
        /**
         * Rebuilds BillinfoBean rows; the outer bean's Parcel constructor passes this CREATOR to
         * createTypedArrayList for billinfo.
         */
        public static final Creator<BillinfoBean> CREATOR = new Creator<BillinfoBean>() {
            @Override
            public BillinfoBean createFromParcel(Parcel in) {
                return new BillinfoBean(in);
            }

            @Override
            public BillinfoBean[] newArray(int size) {
                return new BillinfoBean[size];
            }
        };

        /**
         * Both fields are strings, so an amount such as "12.50" travels as text and any parsing or
         * formatting is left to callers.
         */
        private String billName;
        private String billMount;

        public BillinfoBean() {
        }

        public String getBillMount() {
            return billMount;
        }

        public String getBillName() {
            return billName;
        }

        public void setBillMount(String billMount) {
            this.billMount = billMount;
        }

        public void setBillName(String billName) {
            this.billName = billName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes name and then amount; the Parcel constructor reads them in the same two-step
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.billName);
            dest.writeString(this.billMount);
        }

        /**
         * Both reads are strings, so swapping them here would not fail at runtime but would
         * silently exchange name and amount.
         */
        protected BillinfoBean(Parcel in) {
            this.billName = in.readString();
            this.billMount = in.readString();
        }
    }

    /**
     * 分享的实体信息
     */
    public static class ShareBean implements Parcelable {
        /**
         * Rebuilds ShareBean values; the outer bean reads its share field through readParcelable,
         * which finds this CREATOR from the class name written alongside it.
         */
        public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
            @Override
            public ShareBean createFromParcel(Parcel in) {
                return new ShareBean(in);
            }

            @Override
            public ShareBean[] newArray(int size) {
                return new ShareBean[size];
            }
        };

        /**
         * Share content: three strings and an int count, each parceled in declaration order.
         */
        private String url;
        private String desc;
        private String title;
        private int count;

        public ShareBean() {
        }

        public int getCount() {
            return count;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order is url, desc, title, count. Swapping two of the string writes would not throw; it
         * would quietly move values between fields after the read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeString(this.desc);
            dest.writeString(this.title);
            dest.writeInt(this.count);
        }

        /**
         * Reads url, desc, title and count in the order writeToParcel wrote them.
         */
        protected ShareBean(Parcel in) {
            this.url = in.readString();
            this.desc = in.readString();
            this.title = in.readString();
            this.count = in.readInt();
        }
    }

    /**
     * 司机信息实体
     */
    public static class DriverInfoBean implements Parcelable {
        /**
         * Rebuilds DriverInfoBean values for the outer bean's driverInfo field.
         */
        public static final Creator<DriverInfoBean> CREATOR = new Creator<DriverInfoBean>() {
            @Override
            public DriverInfoBean createFromParcel(Parcel in) {
                return new DriverInfoBean(in);
            }

            @Override
            public DriverInfoBean[] newArray(int size) {
                return new DriverInfoBean[size];
            }
        };

        /**
         * CarType is capitalized like the outer bean's field of the same name; the two are
         * independent copies.
         */
        private int CarType;
        private String name;
        private String phone;
        private String carName;
        private int commentLevel;
        private String picture;
        private String carNum;
        private float score;
        private String did;
        private int favourite;
        /**
         * location is a raw double array with no length enforced by this class. getLocation
         * returns the same array, so writing into it changes the bean.
         */
        private double[] location;
        /**
         * The ArrayList type matches what createStringArrayList returns in the Parcel constructor,
         * so the reads need no cast.
         */
        private ArrayList<String> lables;
        private ArrayList<String> commentLables;
        private int totalOrders;

        public DriverInfoBean() {
        }

        public String getCarName() {
            return carName;
        }

        public String getCarNum() {
            return carNum;
        }

        public int getCarType() {
            return CarType;
        }

        public ArrayList<String> getCommentLables() {
            return commentLables;
        }

        public int getCommentLevel() {
            return commentLevel;
        }

        public String getDid() {
            return did;
        }

        public int getFavourite() {
            return favourite;
        }

        public ArrayList<String> getLables() {
            return lables;
        }

        public double[] getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getPicture() {
            return picture;
        }

        public float getScore() {
            return score;
        }

        public int getTotalOrders() {
            return totalOrders;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public void setCarType(int carType) {
            CarType = carType;
        }

        public void setCommentLables(ArrayList<String> commentLables) {
            this.commentLables = commentLables;
        }

        public void setCommentLevel(int commentLevel) {
            this.commentLevel = commentLevel;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public void setFavourite(int favourite) {
            this.favourite = favourite;
        }

        public void setLables(ArrayList<String> lables) {
            this.lables = lables;
        }

        public void setLocation(double[] location) {
            this.location = location;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setTotalOrders(int totalOrders) {
            this.totalOrders = totalOrders;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.CarType);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeString(this.carName);
            dest.writeInt(this.commentLevel);
            dest.writeString(this.picture);
            dest.writeString(this.carNum);
            dest.writeFloat(this.score);
            dest.writeString(this.did);
            dest.writeInt(this.favourite);
            // writeDoubleArray writes the length and then each value, or -1 for a null array; a
            // two-element location writes length 2 followed by two doubles. createDoubleArray in
            // the constructor reverses this and returns null for -1.
            dest.writeDoubleArray(this.location);
            // writeStringList also writes -1 for a null list, so each label list read back with
            // createStringArrayList is null when it was null and an ArrayList otherwise.
            dest.writeStringList(this.lables);
            dest.writeStringList(this.commentLables);
            dest.writeInt(this.totalOrders);
        }

        protected DriverInfoBean(Parcel in) {
            this.CarType = in.readInt();
            this.name = in.readString();
            this.phone = in.readString();
            this.carName = in.readString();
            this.commentLevel = in.readInt();
            this.picture = in.readString();
            this.carNum = in.readString();
            this.score = in.readFloat();
            this.did = in.readString();
            this.favourite = in.readInt();
            // createDoubleArray allocates a new array, so the rebuilt bean does not share storage
            // with the one that was written.
            this.location = in.createDoubleArray();
            this.lables = in.createStringArrayList();
            this.commentLables = in.createStringArrayList();
            this.totalOrders = in.readInt();
        }
    }

    /**
     * 支付信息的实体信息
     */
    public static class PayInfoBean implements Parcelable {
        /**
         * Rebuilds PayInfoBean values for the outer bean's payInfo field.
         */
        public static final Creator<PayInfoBean> CREATOR = new Creator<PayInfoBean>() {
            @Override
            public PayInfoBean createFromParcel(Parcel in) {
                return new PayInfoBean(in);
            }

            @Override
            public PayInfoBean[] newArray(int size) {
                return new PayInfoBean[size];
            }
        };

        /**
         * Minimal payment info of an int id and a string name, parceled in that order.
         */
        private int id;
        private String name;

        public PayInfoBean() {
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
        }

        protected PayInfoBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
        }
    }


    /**
     * Returns 0; no field of this bean holds a file descriptor, and the nested beans report 0 as
     * well.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed sequence that the Parcel constructor replays read for read.
     * Nested beans go through writeParcelable, which also records the class name so the reader can
     * find the right CREATOR. Lists go through writeTypedList, which stores no class names, so the
     * reader must name the element creator itself.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TransTime);
        dest.writeInt(this.CarType);
        dest.writeString(this.CarTypeName);
        dest.writeString(this.OrderNum);
        dest.writeInt(this.Kilometer);
        dest.writeInt(this.orderType);
        dest.writeFloat(this.needPay);
        dest.writeFloat(this.noPay);
        dest.writeString(this.orderCity);
        dest.writeInt(this.OrderFlag);
        dest.writeString(this.orderTime);
        dest.writeString(this.remark);
        dest.writeInt(this.square);
        // flags is passed on to the nested writeParcelable calls so they see the same write
        // context as the outer bean.
        dest.writeParcelable(this.payInfo, flags);
        dest.writeParcelable(this.driverInfo, flags);
        dest.writeParcelable(this.OrderStatus, flags);
        dest.writeInt(this.startStairsNum);
        dest.writeInt(this.endStairsNum);
        dest.writeString(this.tips);
        // poiList elements are written by BRPoi's own writeToParcel and read back with
        // BRPoi.CREATOR. A null element is marked as null and comes back as null.
        dest.writeTypedList(this.poiList);
        dest.writeTypedList(this.payMethod);
        dest.writeString(this.warning);
        dest.writeInt(this.couponsId);
        dest.writeFloat(this.frontMoney);
        dest.writeString(this.flagTime);
        dest.writeString(this.ShipperPhone);
        dest.writeInt(this.Did);
        dest.writeLong(this.payTime);
        dest.writeFloat(this.pay);
        dest.writeFloat(this.extraPay);
        dest.writeLong(this.timediff);
        dest.writeInt(this.tip);
        dest.writeFloat(this.price);
        dest.writeInt(this.isColsed);
        dest.writeString(this.receiptImg);
        dest.writeInt(this.collectCharges);
        dest.writeInt(this.carringType);
        dest.writeInt(this.isBack);
        dest.writeInt(this.receiptType);
        // share sits between receiptType and billinfo in the write sequence and must keep the same
        // position on the read side.
        dest.writeParcelable(this.share, flags);
        dest.writeTypedList(this.billinfo);
        dest.writeString(this.yellowStripWords);
        dest.writeString(this.payKnowWords);
        dest.writeFloat(this.preferential);
        dest.writeInt(this.robbings);
    }

    /**
     * Rebuilds the bean from a Parcel, reading each field in exactly the order writeToParcel wrote
     * it; CREATOR is its only caller in the code shown.
     */
    protected OrderInfoBean(Parcel in) {
        this.TransTime = in.readString();
        this.CarType = in.readInt();
        this.CarTypeName = in.readString();
        this.OrderNum = in.readString();
        this.Kilometer = in.readInt();
        this.orderType = in.readInt();
        this.needPay = in.readFloat();
        this.noPay = in.readFloat();
        this.orderCity = in.readString();
        this.OrderFlag = in.readInt();
        this.orderTime = in.readString();
        this.remark = in.readString();
        this.square = in.readInt();
        // readParcelable uses the given class loader to resolve the class name stored by
        // writeParcelable. These nested classes are loaded together with this outer class, so
        // their own loaders resolve them. A null nested bean reads back as null.
        this.payInfo = in.readParcelable(PayInfoBean.class.getClassLoader());
        this.driverInfo = in.readParcelable(DriverInfoBean.class.getClassLoader());
        this.OrderStatus = in.readParcelable(OrderStatusBean.class.getClassLoader());
        this.startStairsNum = in.readInt();
        this.endStairsNum = in.readInt();
        this.tips = in.readString();
        // createTypedArrayList needs the element CREATOR because writeTypedList stored no class
        // names. It returns null for a null list and a new ArrayList otherwise.
        this.poiList = in.createTypedArrayList(BRPoi.CREATOR);
        this.payMethod = in.createTypedArrayList(PayMethodBean.CREATOR);
        this.warning = in.readString();
        this.couponsId = in.readInt();
        this.frontMoney = in.readFloat();
        this.flagTime = in.readString();
        this.ShipperPhone = in.readString();
        this.Did = in.readInt();
        this.payTime = in.readLong();
        this.pay = in.readFloat();
        this.extraPay = in.readFloat();
        this.timediff = in.readLong();
        this.tip = in.readInt();
        this.price = in.readFloat();
        this.isColsed = in.readInt();
        this.receiptImg = in.readString();
        this.collectCharges = in.readInt();
        this.carringType = in.readInt();
        this.isBack = in.readInt();
        this.receiptType = in.readInt();
        // share is read between receiptType and billinfo, matching its write position.
        this.share = in.readParcelable(ShareBean.class.getClassLoader());
        this.billinfo = in.createTypedArrayList(BillinfoBean.CREATOR);
        this.yellowStripWords = in.readString();
        this.payKnowWords = in.readString();
        this.preferential = in.readFloat();
        this.robbings = in.readInt();
    }

    /**
     * Entry point Android uses to rebuild an OrderInfoBean from a Parcel; createFromParcel
     * delegates to the protected constructor above.
     */
    public static final Creator<OrderInfoBean> CREATOR = new Creator<OrderInfoBean>() {
        @Override
        public OrderInfoBean createFromParcel(Parcel in) {
            return new OrderInfoBean(in);
        }

        @Override
        public OrderInfoBean[] newArray(int size) {
            return new OrderInfoBean[size];
        }
    };
}
