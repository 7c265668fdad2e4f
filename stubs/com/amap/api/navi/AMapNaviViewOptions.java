// Stand-in for the AMap navigation SDK's AMapNaviViewOptions (not served): the display options of
// the navigation view; the stand-in view draws none of them, so the setters do nothing.
package com.amap.api.navi;

import android.graphics.Bitmap;

public class AMapNaviViewOptions {
    public void setSettingMenuEnabled(boolean enabled) {
    }

    public void setNaviNight(boolean night) {
    }

    public void setAutoNaviViewNightMode(boolean auto) {
    }

    public void setTrafficInfoUpdateEnabled(boolean enabled) {
    }

    public void setCameraInfoUpdateEnabled(boolean enabled) {
    }

    public void setCameraBubbleShow(boolean show) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setScreenAlwaysBright(boolean bright) {
    }

    public void setTrafficBarEnabled(boolean enabled) {
    }

    public void setLayoutVisible(boolean visible) {
    }

    public void setStartPointBitmap(Bitmap bitmap) {
    }

    public void setEndPointBitmap(Bitmap bitmap) {
    }

    public void setCarBitmap(Bitmap bitmap) {
    }

    public void setAutoDisplayOverview(boolean auto) {
    }

    public void setAutoDrawRoute(boolean auto) {
    }

    public void setAutoChangeZoom(boolean auto) {
    }

    public void setAutoLockCar(boolean auto) {
    }

    public void setAfterRouteAutoGray(boolean gray) {
    }

    /** The colour of the line from the car to the end point. */
    public void setLeaderLineEnabled(int color) {
    }

    public void setZoom(int zoom) {
    }

    public void setPointToCenter(double x, double y) {
    }
}
