// Stand-in for AMap search's GeocodeResult (forward geocoding: the stand-in search makes none).
package com.amap.api.services.geocoder;

public abstract class GeocodeResult {
}
