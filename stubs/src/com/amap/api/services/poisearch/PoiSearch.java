// Stand-in for AMap's PoiSearch: no search service here, so every search answers no result and a network error code, as the SDK does offline.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class PoiSearch {
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(null, 1804); // 1804: network unreachable
                }
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        public Query(String keyword, String type, String city) {
        }

        public void setLocation(LatLonPoint location) {
        }

        public void setPageSize(int size) {
        }

        public void setPageNum(int num) {
        }

        public void setCityLimit(boolean limit) {
        }
    }
}
