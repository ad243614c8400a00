// Stand-in for AMap search's RegeocodeResult (the offline stand-in search never produces one).
package com.amap.api.services.geocoder;

public abstract class RegeocodeResult {
    public abstract RegeocodeAddress getRegeocodeAddress();

    public abstract RegeocodeQuery getRegeocodeQuery();
}
