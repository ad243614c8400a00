package com.norvenia.client.newlevel.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.norvenia.client.newlevel.utils.AMapUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: a line from the start through the pass-by points to the end,
 * and a node marker on each pass-by point while node icons are visible. The line follows the
 * points in order; the path's own road geometry is not used.
 */
public class DrivingRouteOverlay {
    private final AMap aMap;
    private final List<LatLng> points = new ArrayList<>();
    private final List<LatLng> throughPoints = new ArrayList<>();
    private final List<Marker> nodeMarkers = new ArrayList<>();
    private Polyline polyline;
    private boolean nodeIconVisible = true;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPointList) {
        this.aMap = aMap;
        if (throughPointList != null) {
            throughPoints.addAll(AMapUtil.toLatLngs(throughPointList));
        }
        // A missing start or end (an order with one stop) is left out of the line.
        if (start != null) {
            points.add(AMapUtil.toLatLng(start));
        }
        points.addAll(throughPoints);
        if (end != null) {
            points.add(AMapUtil.toLatLng(end));
        }
    }

    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /** Traffic colouring needs the path's road data, so the line keeps one colour either way. */
    public void setIsColorfulline(boolean colorful) {
    }

    public void addToMap() {
        if (points.size() > 1) {
            polyline = aMap.addPolyline(new PolylineOptions().addAll(points));
        }
        if (nodeIconVisible) {
            for (LatLng point : throughPoints) {
                nodeMarkers.add(aMap.addMarker(new MarkerOptions().position(point)));
            }
        }
    }

    public void removeFromMap() {
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        for (Marker marker : nodeMarkers) {
            marker.remove();
        }
        nodeMarkers.clear();
    }
}
