// Stand-in for AMap's PoiSearch: searches the stand-in's own places (core.StandInPlaces) by keyword
// within the query's city, one page, and answers on the main thread with the SDK's success code.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;

public class PoiSearch {
    private OnPoiSearchListener listener;
    private Query query;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = StandInPlaces.search(query.keyword, query.city);
        final PoiResult result = new PoiResult(new ArrayList<>(found.subList(0, Math.min(found.size(), query.pageSize))));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, 1000); // 1000: success
                }
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String keyword, city;
        int pageSize = 20;

        /**
         * The type is ignored here, while AMap filters the search by POI category.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setLocation(LatLonPoint location) {
        }

        public void setPageSize(int size) {
            pageSize = size;
        }

        /**
         * This is ignored because searchPOIAsyn here always returns the first page, while AMap
         * returns the page asked for.
         */
        public void setPageNum(int num) {
        }

        /**
         * This is ignored because StandInPlaces.search always keeps to the query's city, while
         * AMap only restricts results to the city when this is true.
         */
        public void setCityLimit(boolean limit) {
        }
    }
}
