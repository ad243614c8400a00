// Stand-in for AMap search's BusRouteResult (the stand-in route search makes none).
package com.amap.api.services.route;

public abstract class BusRouteResult {
}
