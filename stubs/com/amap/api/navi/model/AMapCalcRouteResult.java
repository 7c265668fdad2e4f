// Stand-in for the AMap navigation SDK's AMapCalcRouteResult (not served): the outcome of a route
// calculation; error code 1 means the route was calculated.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;

    public AMapCalcRouteResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
