// Stand-in for AMap's GeocodeSearch: reverse geocoding from the stand-in's own places
// (core.StandInPlaces): the city, district and street of the nearest place and the places within the
// query's radius; a point far from all of them gets an empty address. Answers on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInPlaces;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        String[] a = StandInPlaces.addressAt(query.getPoint());
        if (a == null) {
            a = new String[]{"", "", "", ""};
        }
        final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(a[0], a[1],
                a[0] + a[1] + a[2] + a[3], new StreetNumber(a[2], a[3]), StandInPlaces.nearby(query.getPoint(), query.radius)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, 1000); // 1000: success
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
