/*
 * Holds the order-tracking data as a mutable Gson target. The top-level bean carries price,
 * distance and flag fields and links four static nested beans: the driver, a code/message pair,
 * the driver position and a list of points. Under Gson's default naming, JSON keys follow the
 * field names, including the capitalised Price and Kilometer. The one exception is flagChange,
 * which is read from flag_change. Any key missing from the response leaves its field at null or
 * zero, so callers must check object references and the list before use. No field is validated or
 * derived.
 */
package com.norvenia.client.newlevel.beans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderTrackBean {

    private DriverBean driver;
    /**
     * The capitalised name makes the default JSON key "Price" rather than "price", so renaming the
     * field changes the key it binds to.
     */
    private float Price;
    private int Kilometer;
    /**
     * Nested object holding an int code and a message; it stays null when the response omits it.
     */
    private FlagDriverPositionBean flagDriverPosition;
    private String orderPathImgUrl;
    /**
     * Coordinates arrive as strings inside this bean, so callers must parse them; a missing or
     * empty value is not checked here.
     */
    private DriverPositionBean driverPosition;
    private int flagOrderPath;
    /**
     * Stays null, not empty, when the JSON has no poiList key. getPoiList returns this same list
     * reference, so changes made through it affect this bean.
     */
    private List<PoiListBean> poiList;
    /**
     * This is the only field with an explicit key: Gson reads and writes it as flag_change, so the
     * Java name can change without breaking binding.
     */
    @SerializedName("flag_change")
    private int flagChange;
    /**
     * Stored independently of Price; nothing here compares the two or derives one from the other.
     */
    private float oldPrice;
    /**
     * Held as an int, like Kilometer; no unit conversion happens in this bean.
     */
    private int startKilometer;
    /**
     * This is an int flag rather than a boolean, so callers compare it against a number.
     */
    private int isNeedComment;

    public DriverBean getDriver() {
        return driver;
    }

    public void setDriver(DriverBean driver) {
        this.driver = driver;
    }

    public float getPrice() {
        return Price;
    }

    public void setPrice(float Price) {
        this.Price = Price;
    }

    public int getKilometer() {
        return Kilometer;
    }

    public void setKilometer(int Kilometer) {
        this.Kilometer = Kilometer;
    }

    public FlagDriverPositionBean getFlagDriverPosition() {
        return flagDriverPosition;
    }

    public void setFlagDriverPosition(FlagDriverPositionBean flagDriverPosition) {
        this.flagDriverPosition = flagDriverPosition;
    }

    public String getOrderPathImgUrl() {
        return orderPathImgUrl;
    }

    public void setOrderPathImgUrl(String orderPathImgUrl) {
        this.orderPathImgUrl = orderPathImgUrl;
    }

    public DriverPositionBean getDriverPosition() {
        return driverPosition;
    }

    public void setDriverPosition(DriverPositionBean driverPosition) {
        this.driverPosition = driverPosition;
    }

    public int getFlagOrderPath() {
        return flagOrderPath;
    }

    public void setFlagOrderPath(int flagOrderPath) {
        this.flagOrderPath = flagOrderPath;
    }

    public List<PoiListBean> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<PoiListBean> poiList) {
        this.poiList = poiList;
    }

    public int getFlagChange() {
        return flagChange;
    }

    public void setFlagChange(int flagChange) {
        this.flagChange = flagChange;
    }

    public float getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(float oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getStartKilometer() {
        return startKilometer;
    }

    public void setStartKilometer(int startKilometer) {
        this.startKilometer = startKilometer;
    }

    public int getIsNeedComment() {
        return isNeedComment;
    }

    public void setIsNeedComment(int isNeedComment) {
        this.isNeedComment = isNeedComment;
    }

    /**
     * Driver and vehicle details. The class is static nested, so Gson can create it without an
     * enclosing OrderTrackBean instance.
     */
    public static class DriverBean {

        /**
         * Capitalised like Price, so its default key is "CarType", while the getter and setter use
         * ordinary camel-case names.
         */
        private String CarType;
        private String carDetail;
        private String carName;
        private String carNum;
        private int commentLevel;
        private float commentScore;
        /**
         * Kept as a string; nothing here parses it.
         */
        private String did;
        private int favourite;
        private String name;
        private String phone;
        private String picture;

        public String getCarType() {
            return CarType;
        }

        public void setCarType(String CarType) {
            this.CarType = CarType;
        }

        public String getCarDetail() {
            return carDetail;
        }

        public void setCarDetail(String carDetail) {
            this.carDetail = carDetail;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getCarNum() {
            return carNum;
        }

        public void setCarNum(String carNum) {
            this.carNum = carNum;
        }

        public int getCommentLevel() {
            return commentLevel;
        }

        public void setCommentLevel(int commentLevel) {
            this.commentLevel = commentLevel;
        }

        public float getCommentScore() {
            return commentScore;
        }

        public void setCommentScore(float commentScore) {
            this.commentScore = commentScore;
        }

        public String getDid() {
            return did;
        }

        public void setDid(String did) {
            this.did = did;
        }

        public int getFavourite() {
            return favourite;
        }

        public void setFavourite(int favourite) {
            this.favourite = favourite;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }

    /**
     * Pairs a numeric code with a text message; what each code means is decided by callers.
     */
    public static class FlagDriverPositionBean {

        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * Both coordinates are strings and stay null if the response omits them.
     */
    public static class DriverPositionBean {

        private String locationX;
        private String locationY;

        public String getLocationX() {
            return locationX;
        }

        public void setLocationX(String locationX) {
            this.locationX = locationX;
        }

        public String getLocationY() {
            return locationY;
        }

        public void setLocationY(String locationY) {
            this.locationY = locationY;
        }
    }

    /**
     * One entry of poiList. Every coordinate, address and phone is a string, and deliverType is an
     * int left at zero when absent.
     */
    public static class PoiListBean {

        private String deliver;
        private String deliverAddress;
        private String deliverCity;
        private String deliverLat;
        private String deliverLng;
        private String deliverPhone;
        private String deliverRemark;
        private int deliverType;

        public String getDeliver() {
            return deliver;
        }

        public void setDeliver(String deliver) {
            this.deliver = deliver;
        }

        public String getDeliverAddress() {
            return deliverAddress;
        }

        public void setDeliverAddress(String deliverAddress) {
            this.deliverAddress = deliverAddress;
        }

        public String getDeliverCity() {
            return deliverCity;
        }

        public void setDeliverCity(String deliverCity) {
            this.deliverCity = deliverCity;
        }

        public String getDeliverLat() {
            return deliverLat;
        }

        public void setDeliverLat(String deliverLat) {
            this.deliverLat = deliverLat;
        }

        public String getDeliverLng() {
            return deliverLng;
        }

        public void setDeliverLng(String deliverLng) {
            this.deliverLng = deliverLng;
        }

        public String getDeliverPhone() {
            return deliverPhone;
        }

        public void setDeliverPhone(String deliverPhone) {
            this.deliverPhone = deliverPhone;
        }

        public String getDeliverRemark() {
            return deliverRemark;
        }

        public void setDeliverRemark(String deliverRemark) {
            this.deliverRemark = deliverRemark;
        }

        public int getDeliverType() {
            return deliverType;
        }

        public void setDeliverType(int deliverType) {
            this.deliverType = deliverType;
        }
    }
}
