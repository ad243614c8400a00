// Stand-in for AMap's location client: no positioning here, so the device's position is the System
// property standin.location ("latitude,longitude", e.g. -Dstandin.location=31.2317,121.4752); each
// start answers it with the city, street and address of the search stand-in's nearest place, or,
// without the property, an error code and no fix.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

public class AMapLocationClient {
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation answer = locate(System.getProperty("standin.location", ""));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(answer);
                }
            }
        });
    }

    private static AMapLocation locate(String position) {
        String[] p = position.split(",");
        if (p.length != 2) {
            return new AMapLocation(4, null); // 4: the location request failed
        }
        LatLonPoint point = new LatLonPoint(Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim()));
        AMapLocation location = new AMapLocation(0, StandInPlaces.addressAt(point));
        location.setLatitude(point.getLatitude());
        location.setLongitude(point.getLongitude());
        return location;
    }
}
