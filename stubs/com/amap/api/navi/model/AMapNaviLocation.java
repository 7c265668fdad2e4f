package com.amap.api.navi.model;

// Stand-in for the AMap navigation SDK's AMapNaviLocation (not served): a position fix reported
// during guidance.
public class AMapNaviLocation {
    private final NaviLatLng coord;
    private final float bearing, accuracy, speed;
    private final double altitude;

    public AMapNaviLocation(NaviLatLng coord, float bearing, float accuracy, double altitude, float speed) {
        this.coord = coord;
        this.bearing = bearing;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.speed = speed;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public float getBearing() {
        return bearing;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getSpeed() {
        return speed;
    }
}
