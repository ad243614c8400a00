package com.norvenia.client.newlevel.beans.event;

import com.amap.api.maps.model.LatLng;

/**
 * A sub-city chosen on the map screen, with the point to move the map to.
 */
public class SubCityChangeEventBean {
    private String city;
    private LatLng latLng;

    public SubCityChangeEventBean(String city, LatLng latLng) {
        this.city = city;
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
