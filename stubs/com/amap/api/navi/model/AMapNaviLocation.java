// Stand-in for the AMap navigation SDK's AMapNaviLocation (not served): a position fix reported
// during guidance. The stand-in engine reports none, so none is made; the getters are those the app reads.
package com.amap.api.navi.model;

public abstract class AMapNaviLocation {
    public abstract NaviLatLng getCoord();

    public abstract float getBearing();

    public abstract float getAccuracy();

    public abstract double getAltitude();

    public abstract float getSpeed();
}
