/*
 * Sets up the app at startup and adds a spoken warning for when the app goes to the background.
 * Setup is skipped in the LeakCanary analyzer process. Otherwise libraries and storage are
 * initialized and a status listener is registered. The listener warns a working driver unless a
 * ride or payment screen was the one left, and stored time ranges decide how often it warns.
 */
package com.alrevio.taxi.driver.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.app.utils.InitUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.mvp.ui.activity.PayActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRideActivity;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import java.text.SimpleDateFormat;

import timber.log.Timber;

public class AppLifecyclesImpl implements AppLifecycles {
  @Override
  public void attachBaseContext(@NonNull Context base) {
  }

  @Override
  public void onCreate(@NonNull Application application) {
    // Returning here keeps the heap-analysis process free of the app's own initialization.
    if (LeakCanary.isInAnalyzerProcess(application)) {
      // This process is dedicated to LeakCanary for heap analysis.
      // You should not init your app in this process.
      return;
    }

    // Stores RefWatcher.DISABLED under the RefWatcher class name in the component extras, so
    // lookups there get a watcher that does nothing.
    ArmsUtils.obtainAppComponentFromContext(application).extras().put(RefWatcher.class.getName(), RefWatcher.DISABLED);

    // Utils.init hands the application to the utilcode library, which the status listener
    // registered below relies on.
    Utils.init(application);
    MMKVUtil.init(application);

    InitUtil.initEasyFloat(application);

    AppUtils.registerAppStatusChangedListener(
        new Utils.OnAppStatusChangedListener() {
          @Override
          public void onForeground(Activity activity) {
          }

          @Override
          public void onBackground(Activity activity) {
            // Nothing is spoken unless the "account" store marks the driver as working.
            if (MMKVUtil.getInstance("account").getBoolean("driverWorkStatus")) {
              if (activity instanceof ShowRideActivity || activity instanceof PayActivity) {
                return;
              }
              String timeZone = MMKVUtil.getInstance("timeZone").getString("timeZoneRemind");
              if (!TextUtils.isEmpty(timeZone)) {
                // The setting holds comma-separated "start~end" entries in HH:mm:ss format, and
                // entries without "~" are ignored.
                String[] arrayStr = timeZone.split(",");
                boolean zoneStatus = false;
                for (String zone : arrayStr) {
                  if (zone.contains("~")) {
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                    String startTime = zone.split("~")[0];
                    String endTime = zone.split("~")[1];
                    String nowTime = format.format(System.currentTimeMillis());

                    // getTimeSpan returns now minus start in seconds, and endZone is now minus
                    // end. For example, the range 08:00:00~10:00:00 at 09:00:00 gives 3600 and
                    // -3600, so the current time is inside the range, with both ends inclusive.
                    long startZone = TimeUtils.getTimeSpan(nowTime, startTime, format, 1000);
                    Timber.e("startZone: " + startZone);
                    long endZone = TimeUtils.getTimeSpan(nowTime, endTime, format, 1000);
                    Timber.e("endZone: " + endZone);
                    if (startZone >= 0 && endZone <= 0) {
                      // Clearing the flag inside a range re-arms the single out-of-range warning
                      // for later.
                      MMKVUtil.getInstance("timeZone").put("timeZonePlayedOnce", false);
                      zoneStatus = true;
                      break;
                    }
                  }
                }
                // Outside every range the warning plays once, and the flag then suppresses it
                // until a range clears it again.
                if (!zoneStatus) {
                  if (!MMKVUtil.getInstance("timeZone").getBoolean("timeZonePlayedOnce")) {
                    zoneStatus = true;
                    MMKVUtil.getInstance("timeZone").put("timeZonePlayedOnce", true);
                  }
                }
                if (zoneStatus) {
                  TTSUtil.speak("软件被置于后台，可能会造成接单异常");
                }
              } else {
                // With no ranges stored, every switch to the background speaks the warning.
                TTSUtil.speak("软件被置于后台，可能会造成接单异常");
              }
            }
          }
        });
  }

  @Override
  public void onTerminate(@NonNull Application application) {
  }
}
