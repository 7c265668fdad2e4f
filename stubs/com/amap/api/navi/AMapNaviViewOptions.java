package com.amap.api.navi;

import android.graphics.Bitmap;

// Stand-in for the AMap navigation SDK's AMapNaviViewOptions (not served): the display options of
// the navigation view, kept as set (the stand-in view draws none of them).
public class AMapNaviViewOptions {
    private boolean settingMenuEnabled, naviNight, autoNaviViewNightMode, trafficInfoUpdateEnabled,
            cameraInfoUpdateEnabled, cameraBubbleShow, compassEnabled, screenAlwaysBright,
            trafficBarEnabled, layoutVisible, autoDisplayOverview, autoDrawRoute, autoChangeZoom,
            autoLockCar, afterRouteAutoGray;
    private Bitmap startPointBitmap, endPointBitmap, carBitmap;
    private int leaderLineColor, zoom;
    private double pointToCenterX, pointToCenterY;

    public void setSettingMenuEnabled(boolean enabled) { settingMenuEnabled = enabled; }

    public void setNaviNight(boolean night) { naviNight = night; }

    public void setAutoNaviViewNightMode(boolean auto) { autoNaviViewNightMode = auto; }

    public void setTrafficInfoUpdateEnabled(boolean enabled) { trafficInfoUpdateEnabled = enabled; }

    public void setCameraInfoUpdateEnabled(boolean enabled) { cameraInfoUpdateEnabled = enabled; }

    public void setCameraBubbleShow(boolean show) { cameraBubbleShow = show; }

    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }

    public void setScreenAlwaysBright(boolean bright) { screenAlwaysBright = bright; }

    public void setTrafficBarEnabled(boolean enabled) { trafficBarEnabled = enabled; }

    public void setLayoutVisible(boolean visible) { layoutVisible = visible; }

    public void setStartPointBitmap(Bitmap bitmap) { startPointBitmap = bitmap; }

    public void setEndPointBitmap(Bitmap bitmap) { endPointBitmap = bitmap; }

    public void setCarBitmap(Bitmap bitmap) { carBitmap = bitmap; }

    public void setAutoDisplayOverview(boolean auto) { autoDisplayOverview = auto; }

    public void setAutoDrawRoute(boolean auto) { autoDrawRoute = auto; }

    public void setAutoChangeZoom(boolean auto) { autoChangeZoom = auto; }

    public void setAutoLockCar(boolean auto) { autoLockCar = auto; }

    public void setAfterRouteAutoGray(boolean gray) { afterRouteAutoGray = gray; }

    /** The colour of the line from the car to the end point. */
    public void setLeaderLineEnabled(int color) { leaderLineColor = color; }

    public void setZoom(int zoom) { this.zoom = zoom; }

    public void setPointToCenter(double x, double y) {
        pointToCenterX = x;
        pointToCenterY = y;
    }
}
