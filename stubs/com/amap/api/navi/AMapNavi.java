// Stand-in for the AMap navigation SDK's AMapNavi (not served): the SDK plans routes on roads and
// guides along them. This engine plans the straight line from the first start point through the
// way points to the first end point, and answers its listeners on the main thread: init success
// when a listener is added, route success after calculateDriveRoute, and on startNavi the start of
// guidance with one NaviInfo giving the line's length and the time it takes at AVERAGE_SPEED.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    /** Speed for the time estimate, in metres per second (36 km/h). */
    private static final double AVERAGE_SPEED = 10.0;
    private static final double EARTH_RADIUS = 6371000;
    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    /** Length of the calculated route in metres; -1 until a route is calculated. */
    private int pathLength = -1;

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /** Drops the instance and every report it has not delivered yet. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.handler.removeCallbacksAndMessages(null);
            instance.listeners.clear();
            instance = null;
        }
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            handler.post(listener::onInitNaviSuccess);
        }
    }

    public void setUseInnerVoice(boolean isUseInnerVoice, boolean isCallBackText) {
    }

    /** Returns false and reports nothing when a start or end point is missing. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(0));
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += distance(points.get(i - 1), points.get(i));
        }
        pathLength = (int) Math.round(length);
        AMapCalcRouteResult result = new AMapCalcRouteResult(1);
        int[] routeIds = {0};
        for (AMapNaviListener listener : listeners) {
            handler.post(() -> {
                listener.onCalculateRouteSuccess(routeIds);
                listener.onCalculateRouteSuccess(result);
            });
        }
        return true;
    }

    /** Returns false when no route has been calculated. */
    public boolean startNavi(int naviType) {
        if (pathLength < 0) {
            return false;
        }
        NaviInfo info = new NaviInfo(pathLength, (int) Math.round(pathLength / AVERAGE_SPEED));
        for (AMapNaviListener listener : listeners) {
            handler.post(() -> {
                listener.onStartNavi(naviType);
                listener.onNaviInfoUpdate(info);
            });
        }
        return true;
    }

    /** Guidance here is only the report startNavi sends, so there is nothing running to stop. */
    public void stopNavi() {
    }

    /** Great-circle distance in metres (haversine). */
    private static double distance(NaviLatLng a, NaviLatLng b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
