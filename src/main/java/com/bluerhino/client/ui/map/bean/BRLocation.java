/*
 * Immutable location value built from an AMap fix or from a Parcel. hasAddr is derived from
 * addrStr in the main constructor and is never written to the Parcel. writeToParcel and the Parcel
 * constructor must keep the same five-field order.
 */
package com.bluerhino.client.ui.map.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A location fix with its address; hasAddr is false when the fix came without an address.
 */
public class BRLocation implements Parcelable {
    private double latitude;
    private double longitude;
    private String city;
    private String street;
    private String addrStr;
    private boolean hasAddr;

    public BRLocation(double latitude, double longitude, String city, String street, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.street = street;
        this.addrStr = addrStr;
        // A null or empty address gives false.
        this.hasAddr = !TextUtils.isEmpty(addrStr);
    }

    protected BRLocation(Parcel in) {
        // Java evaluates arguments left to right, so the reads follow the write order: latitude,
        // longitude, city, street, addrStr. hasAddr is then recomputed by the main constructor.
        this(in.readDouble(), in.readDouble(), in.readString(), in.readString(), in.readString());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public boolean isHasAddr() {
        return hasAddr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(city);
        dest.writeString(street);
        // hasAddr is left out because the reading side derives it from addrStr.
        dest.writeString(addrStr);
    }

    public static final Creator<BRLocation> CREATOR = new Creator<BRLocation>() {
        @Override
        public BRLocation createFromParcel(Parcel in) {
            return new BRLocation(in);
        }

        @Override
        public BRLocation[] newArray(int size) {
            return new BRLocation[size];
        }
    };
}
