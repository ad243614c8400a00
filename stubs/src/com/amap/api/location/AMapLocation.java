// Stand-in for AMap's location result: an error code, and for a fix its coordinates and the
// {city, district, street, number} the stand-in client found there (null: no address).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String[] address;

    AMapLocation(int errorCode, String[] address) {
        super("lbs");
        this.errorCode = errorCode;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return address == null ? null : address[0];
    }

    public String getStreet() {
        return address == null ? null : address[2] + address[3];
    }

    public String getAddress() {
        return address == null ? null : address[0] + address[1] + address[2] + address[3];
    }
}
