// Stand-in for the AMap location SDK's AMapLocationClient (not served): the SDK locates the device.
// While started, this client hands its listener a fix on the main thread at once and then every
// option interval. The position comes from the system properties amap.latitude and amap.longitude
// (default 32.0603, 118.7969), read at each fix, and the district code and city that the SDK's
// address lookup would give from amap.adcode and amap.city (default 320106, 南京市, the default
// position's); the other fields are plain values: accuracy 10 m, standing still, place name
// 当前位置 ("current position").
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(makeLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Does nothing while already started; a new option interval applies from the next fix. */
    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(fix);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation makeLocation() {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(Double.parseDouble(System.getProperty("amap.latitude", "32.0603")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.longitude", "118.7969")));
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setAdCode(System.getProperty("amap.adcode", "320106"));
        location.setCity(System.getProperty("amap.city", "南京市"));
        location.setPoiName("当前位置");
        return location;
    }
}
