// Stand-in for AMap's PolylineOptions: accepts the points; nothing is drawn without a map engine.
package com.amap.api.maps.model;

public final class PolylineOptions {
    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }
}
