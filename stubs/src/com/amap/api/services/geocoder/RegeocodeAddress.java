// Stand-in for AMap search's RegeocodeAddress: what reverse geocoding found at a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String city, district, formatAddress;
    private final StreetNumber streetNumber;
    private final List<PoiItem> pois;

    RegeocodeAddress(String city, String district, String formatAddress, StreetNumber streetNumber, List<PoiItem> pois) {
        this.city = city;
        this.district = district;
        this.formatAddress = formatAddress;
        this.streetNumber = streetNumber;
        this.pois = pois;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
