// Stand-in for AMap's BitmapDescriptor: a marker icon handle; nothing is drawn without a map engine.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
