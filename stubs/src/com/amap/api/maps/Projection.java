// Stand-in for AMap's Projection: without a map engine there is none (AMap.getProjection() returns null).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public abstract class Projection {
    public abstract LatLng fromScreenLocation(Point point);
}
