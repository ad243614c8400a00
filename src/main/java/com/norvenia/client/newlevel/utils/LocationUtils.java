/*
 * Converts one Baidu BD-09 coordinate to GCJ-02 by shifting it, then correcting radius and angle
 * in polar form.
 */
package com.norvenia.client.newlevel.utils;

import com.amap.api.maps.model.LatLng;

/**
 * Coordinate conversion from Baidu (BD-09) to the GCJ-02 system AMap uses.
 */
public class LocationUtils {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static LatLng convertBdToOriginalGcj02(double bdLat, double bdLng) {
        double x = bdLng - 0.0065, y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // LatLng takes latitude first, so the sine component is the latitude.
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
