// Stand-in for AMap's location result; the stand-in client only makes failed ones (an error code, no fix, no address).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;

    AMapLocation(int errorCode) {
        super("lbs");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getAddress() {
        return null;
    }
}
