// Stand-in for AMap's MarkerOptions: accepts the settings; nothing is drawn without a map engine.
package com.amap.api.maps.model;

import java.util.ArrayList;

/**
 * Each setter here drops its value and returns the same object, while AMap's MarkerOptions stores
 * it for the marker it builds.
 */
public final class MarkerOptions {
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions icons(ArrayList<BitmapDescriptor> icons) {
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        return this;
    }

    public MarkerOptions period(int period) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        return this;
    }
}
