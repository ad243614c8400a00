// Stand-in for AMap search's GeocodeResult (the offline stand-in search never produces one).
package com.amap.api.services.geocoder;

public abstract class GeocodeResult {
}
