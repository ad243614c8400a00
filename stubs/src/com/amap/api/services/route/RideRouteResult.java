// Stand-in for AMap search's RideRouteResult (the stand-in route search makes none).
package com.amap.api.services.route;

public abstract class RideRouteResult {
}
