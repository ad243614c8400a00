/*
 * Models a chosen address with city, title, street remark and coordinates, plus id, type,
 * favourite flag and two time values, and passes it between Android components as a Parcelable. It
 * can be built from a PoiItem, from a BRPoi, or from a Parcel produced by writeToParcel. Only the
 * Parcel path restores all ten fields. The other two constructors fill city, address, remark and
 * coordinates, leaving id, type, favourite and time at 0 and last_use_time null. Equality and
 * hashing depend on address alone.
 */
package com.norvenia.client.mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;

public class CommonAddress implements Parcelable {
    /**
     * 选择的城市
     */
    private String city;
    /**
     * 选择的地址
     */
    private String address;
    /**
     * 选择街道信息
     */
    private String addressremark;
    /**
     * 经度
     */
    private Double lng;
    /**
     * 纬度
     */
    private Double lat;

    private int id;

    private int type;
    private int favourite;// 是否是常用地址

    /**
     * A string, kept apart from the long time field. Both are parcelled, and nothing links their
     * values.
     */
    private String last_use_time;  // 最近使用历史

    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }


    public CommonAddress() {

    }


    public int getFavourite() {
        return favourite;
    }

    public void setFavourite(int favourite) {
        this.favourite = favourite;
    }

    /**
     * Accessors declared final cannot be overridden by a subclass.
     */
    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getCity() {
        return city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getAddressremark() {
        return addressremark;
    }

    public final void setAddressremark(String addressremark) {
        this.addressremark = addressremark;
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final Double getLng() {
        return lng;
    }

    public final void setLng(Double lng) {
        this.lng = lng;
    }

    public final Double getLat() {
        return lat;
    }

    public final void setLat(Double lat) {
        this.lat = lat;
    }

    public String getLast_use_time() {
        return last_use_time;
    }

    public void setLast_use_time(String last_use_time) {
        this.last_use_time = last_use_time;
    }


    // 判断地址是否重复
    @Override
    public boolean equals(Object obj) {
        // Two addresses are equal when their address strings match, or when both are null. City,
        // coordinates and id are ignored, so one title picked in two cities compares equal. The
        // exact class check means a subclass instance never equals a CommonAddress.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (CommonAddress.class != obj.getClass()) {
            return false;
        }
        CommonAddress guest = (CommonAddress) obj;
        return this.address == null ? guest.address == null : this.address.equals(guest.address);
    }

    @Override
    public int hashCode() {
        // Hashes only address, with 0 for null, matching equals, so a HashSet keeps one entry per
        // address string.
        return address == null ? 0 : address.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten values are written in a fixed order that the Parcel constructor mirrors. Any field
        // added must go in the same position in both places.
        dest.writeInt(id);
        dest.writeString(city);
        dest.writeString(address);
        dest.writeString(addressremark);
        dest.writeDouble(lng);
        dest.writeDouble(lat);
        dest.writeInt(type);
        dest.writeInt(favourite);
        dest.writeString(last_use_time);
        dest.writeLong(time);
    }

    public static final Parcelable.Creator<CommonAddress> CREATOR = new Parcelable.Creator<CommonAddress>() {

        @Override
        public CommonAddress[] newArray(int size) {
            return new CommonAddress[size];
        }

        @Override
        public CommonAddress createFromParcel(Parcel source) {
            return new CommonAddress(source);
        }
    };

    /**
     * Maps the PoiItem title to address and its snippet to addressremark. Coordinates come from
     * getLatLonPoint.
     */
    public CommonAddress(PoiItem item) {
        this.city = item.getCityName();
        this.address = item.getTitle();
        this.addressremark = item.getSnippet();
        this.lng = item.getLatLonPoint().getLongitude();
        this.lat = item.getLatLonPoint().getLatitude();
    }

    /**
     * Copies the deliver fields of a BRPoi. The remaining fields keep their defaults, as with the
     * PoiItem constructor.
     */
    public CommonAddress(BRPoi item) {
        this.city = item.getDeliverCity();
        this.address = item.getDeliverAddress();
        this.addressremark = item.getDeliverRemark();
        this.lng = item.getDeliverLng();
        this.lat = item.getDeliverLat();
    }

    /**
     * Reads back in the write order, from id through time.
     */
    public CommonAddress(Parcel in) {
        id = in.readInt();
        city = in.readString();
        address = in.readString();
        addressremark = in.readString();
        lng = in.readDouble();
        lat = in.readDouble();
        type = in.readInt();
        favourite = in.readInt();
        last_use_time = in.readString();
        time = in.readLong();
    }

    @Override
    public String toString() {
        return "CommonAddress [id=" + id + ", city=" + city + ", address=" + address + ", addressremark=" + addressremark + ", lng=" + lng + ", lat=" + lat + ", favourite=" + favourite + ", type=" + type + ", last_use_time=" + last_use_time + "]";
    }


}
