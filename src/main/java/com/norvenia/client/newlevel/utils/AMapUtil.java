/*
 * Converts coordinates between the map SDK's LatLng and the search SDK's LatLonPoint, either one
 * at a time or as whole lists. It also plays a short pop-in scale animation on a map marker. The
 * list converters build a new ArrayList in input order and leave the source list as it was.
 */
package com.norvenia.client.newlevel.utils;

import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class AMapUtil {
    public static LatLonPoint toLatLonPoint(LatLng ltn) {
        return new LatLonPoint(ltn.latitude, ltn.longitude);
    }

    public static ArrayList<LatLonPoint> toLatLonPoints(List<LatLng> latLngs) {
        ArrayList<LatLonPoint> latLonPoints = new ArrayList<>();
        // A null list throws here, and an empty list gives an empty result.
        for (LatLng latLng : latLngs) {
            LatLonPoint llp = toLatLonPoint(latLng);
            latLonPoints.add(llp);
        }
        return latLonPoints;
    }

    public static LatLng toLatLng(LatLonPoint pt) {
        return new LatLng(pt.getLatitude(), pt.getLongitude());
    }

    public static ArrayList<LatLng> toLatLngs(List<LatLonPoint> pts) {
        ArrayList<LatLng> latLngs = new ArrayList<>();
        for (LatLonPoint pt : pts) {
            LatLng latLng = toLatLng(pt);
            latLngs.add(latLng);
        }
        return latLngs;
    }

    public static void startMarkerAnimation(AMap aMap, final Marker marker) {
        try {
            if (null != marker) {
                // Scales both axes from 0 to full size at a constant rate over 150 ms, so the
                // marker grows from nothing to its normal size.
                ScaleAnimation animation = new ScaleAnimation(0, 1.0f, 0, 1.0f);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setDuration(150);
                marker.setAnimation(animation);
                marker.startAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
