/*
 * Reads the orientation sensor and writes the normalised heading to MMKV at most once per
 * interval; callers start it with registerSensorListener and stop it with
 * unRegisterSensorListener, both no-ops when the device has no such sensor.
 */
package com.alrevio.taxi.driver.app.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the phone's heading and keeps it in MMKV "account" under "taxiAngle" (degrees from
 * north, 0-360), which the location reports send as the taxi's angle.
 */
public class SensorEventHelper implements SensorEventListener {
    private static final long MIN_INTERVAL_MS = 100;

    private final SensorManager mSensorManager;
    private final Sensor mSensor;
    /**
     * Starts at 0, so the first event is always stored.
     */
    private long lastTime = 0;

    public SensorEventHelper(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void registerSensorListener() {
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unRegisterSensorListener() {
        if (mSensor != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (System.currentTimeMillis() - lastTime < MIN_INTERVAL_MS) {
            return;
        }
        lastTime = System.currentTimeMillis();
        // values[0] may fall outside 0-360; the double modulo maps -30 to (-30 + 360) % 360 = 330
        // and 370 to (10 + 360) % 360 = 10.
        float angle = (event.values[0] % 360 + 360) % 360;
        MMKVUtil.getInstance("account").put("taxiAngle", angle);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
