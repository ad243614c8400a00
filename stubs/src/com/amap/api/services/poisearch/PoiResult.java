// Stand-in for AMap search's PoiResult (the offline stand-in search never produces one).
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public abstract class PoiResult {
    public abstract ArrayList<PoiItem> getPois();
}
