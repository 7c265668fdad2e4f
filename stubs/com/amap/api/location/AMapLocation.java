// Stand-in for the AMap location SDK's AMapLocation (not served): a fix with the AMap extras the
// app reads.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int GPS_ACCURACY_GOOD = 1;

    // The stand-in device always has a fix.
    private final int errorCode = 0;
    private final String errorInfo = "success";
    private String adCode = "";
    private String city = "";
    private String poiName = "";
    private final int gpsAccuracyStatus = GPS_ACCURACY_GOOD;

    public AMapLocation(String provider) {
        super(provider);
    }

    public void setLocationType(int locationType) {
    }

    /** 0 for a good fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public int getGpsAccuracyStatus() {
        return gpsAccuracyStatus;
    }
}
