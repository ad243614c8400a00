// Stand-in for AMap search's RegeocodeAddress (the offline stand-in search never produces one).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public abstract class RegeocodeAddress {
    public abstract String getCity();

    public abstract String getDistrict();

    public abstract String getFormatAddress();

    public abstract StreetNumber getStreetNumber();

    public abstract List<PoiItem> getPois();
}
