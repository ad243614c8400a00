/*
 * Bundles a driver's display and contact data with share content and a share count, so it can
 * travel as one Parcelable. The driver data covers arrival estimate, plate, id, distance, photo,
 * fare, name, phone, memo, a service type code and a coordinate pair. writeToParcel and the Parcel
 * constructor walk seventeen values in one fixed order: nine strings, usedServeType, the two
 * coordinates, four share strings, then shareCount. This differs from the declaration order, so
 * any new field needs a matching write and read at the same position. Numeric fields are
 * primitives, so an unset coordinate is 0.0 and an unset count or type is 0, never null.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description
 *
 * 等待服务的司机
 */
public class WaitServiceDriverInfo implements Parcelable{

    /**
     * Leaves every String null and the numeric fields at zero; values come only from the setters.
     */
    public WaitServiceDriverInfo(){
    }

    /**
     * 分享内容
     */
    private String  shareContent;

    /**
     * 分享的标题
     */
    private String shareTitle;

    /**
     *
     * 分享的图片
     */
    private String  shareImage;

    /**
     * 分享跳转的链接
     */
    private String  shareUrl;
    /**
     * 已分享的总数
     */
    private int  shareCount;

    /**
     * An int code that is not interpreted in this class. It is parceled between time_memo and
     * deliverLat.
     */
    private int  usedServeType;

    /** 预计到达的多少分钟 */
    private String arrive_time;
    /** 车牌号*/
    private String carNum;
    /**司机的did*/
    private String did;
    /**司机的距离*/
    private String distance;
    /**司机的头像*/
    private String image;
    /**
     * Kept as text like distance and arrive_time, with no numeric check. It is parceled between
     * image and name.
     */
    private String fare;
    /**司机的名字*/
    private String name;
    /**司机的电话*/
    private String phone;
    /**司机的备注信息*/
    private String time_memo;
    /** 纬度 */
    private double deliverLat;
    /** 经度 */
    private double deliverLng;


    /**
     * Static accessor for the same CREATOR object; it returns the identical instance on every
     * call.
     */
    public  static Parcelable.Creator<WaitServiceDriverInfo> getCreator(){
        return CREATOR;
    }
    public String getArrive_time() {
        return arrive_time;
    }
    public String getCarNum() {
        return carNum;
    }
    public double getDeliverLat() {
        return deliverLat;
    }
    public double getDeliverLng() {
        return deliverLng;
    }
    public String getDid() {
        return did;
    }
    public String getDistance() {
        return distance;
    }
    public String getFare() {
        return fare;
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
    public String getShareContent() {
        return shareContent;
    }
    public int getShareCount() {
        return shareCount;
    }
    public String getShareImage() {
        return shareImage;
    }
    public String getShareTitle() {
        return shareTitle;
    }
    public String getShareUrl() {
        return shareUrl;
    }
    public String getTime_memo() {
        return time_memo;
    }
    public int getUsedServeType() {
        return usedServeType;
    }
    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }
    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }
    public void setDeliverLat(double deliverLat) {
        this.deliverLat = deliverLat;
    }
    public void setDeliverLng(double deliverLng) {
        this.deliverLng = deliverLng;
    }
    public void setDid(String did) {
        this.did = did;
    }
    public void setDistance(String distance) {
        this.distance = distance;
    }
    public void setFare(String fare) {
        this.fare = fare;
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
    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }
    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }
    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
    public void setTime_memo(String time_memo) {
        this.time_memo = time_memo;
    }
    public void setUsedServeType(int usedServeType) {
        this.usedServeType = usedServeType;
    }

    /**
     * Prints all seventeen fields, starting with arrive_time. Doubles use Java's default form, so
     * a coordinate of 31.2 prints as 31.2 and an unset one as 0.0.
     */
    @Override
    public String toString() {
        return "WaitServiceDriverInfo [arrive_time=" + arrive_time + ", carNum=" + carNum + ", did=" + did + ", distance="
                + distance + ", fare=" + fare + ", image=" + image + ", name=" + name + ", phone=" + phone
                + ", time_memo=" + time_memo + ", usedServeType=" + usedServeType + ", deliverLat=" + deliverLat
                + ", deliverLng=" + deliverLng + ", shareContent=" + shareContent + ", shareImage=" + shareImage + ", shareTitle="
                + shareTitle + ", shareUrl=" + shareUrl + ", shareCount=" + shareCount + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted. Each String may be null and is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.arrive_time);
        dest.writeString(this.carNum);
        dest.writeString(this.did);
        dest.writeString(this.distance);
        dest.writeString(this.image);
        dest.writeString(this.fare);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.time_memo);
        // usedServeType sits between the strings and the coordinates. Moving it in only one of the
        // two methods would make readDouble consume its bytes and shift everything after it.
        dest.writeInt(this.usedServeType);
        dest.writeDouble(this.deliverLat);
        dest.writeDouble(this.deliverLng);
        dest.writeString(this.shareContent);
        dest.writeString(this.shareImage);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.shareCount);
    }

    /**
     * Public, static, final and named CREATOR so Android can find it when unparceling. newArray
     * returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<WaitServiceDriverInfo> CREATOR = new Parcelable.Creator<WaitServiceDriverInfo>() {
        @Override
        public WaitServiceDriverInfo createFromParcel(Parcel source) {
            return new WaitServiceDriverInfo(source);
        }

        @Override
        public WaitServiceDriverInfo[] newArray(int size) {
            return new WaitServiceDriverInfo[size];
        }
    };

    /**
     * Must read in writeToParcel's exact order, because a Parcel carries values by position, not
     * by name.
     */
    public WaitServiceDriverInfo(Parcel in) {
        this.arrive_time = in.readString();
        this.carNum = in.readString();
        this.did = in.readString();
        this.distance = in.readString();
        this.image = in.readString();
        this.fare = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.time_memo = in.readString();
        this.usedServeType = in.readInt();
        // Latitude is read before longitude, matching the write order. Swapping the pair in one
        // method would raise no error but would move the driver's point.
        this.deliverLat = in.readDouble();
        this.deliverLng = in.readDouble();
        this.shareContent = in.readString();
        this.shareImage = in.readString();
        this.shareTitle = in.readString();
        this.shareUrl = in.readString();
        // shareCount is the last value written, so it must stay the last value read.
        this.shareCount = in.readInt();
    }
}
