// Stand-in for AMap search's StreetNumber (the offline stand-in search never produces one).
package com.amap.api.services.geocoder;

public abstract class StreetNumber {
    public abstract String getStreet();

    public abstract String getNumber();
}
