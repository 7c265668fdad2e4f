/*
 * Runs a foreground service that keeps an AMap location client producing fixes and routes each fix
 * according to two flags set from outside. Every valid fix updates the static last position,
 * address and city, and is persisted to the "latlng" MMKV store so the getters can answer before
 * the first fix. While isRiding is set, fixes are posted on EventBus. Otherwise, while isAvailable
 * is set, they are uploaded through LocalUtil. setIsAvailable and setIsRiding start or stop the
 * client. onCreate stores the service in instance, so once the system has created it, getInstance
 * returns that object.
 */
package com.alrevio.taxi.driver.app.service;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.integration.AppManager;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.EventBusTags;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;

import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class NetDriverLocationService extends Service {

    public final String TAG = "LocationService";

    /**
     * Set to the running service in onCreate; before that, getInstance fills it with a bare
     * constructed object that has no base context.
     */
    private static NetDriverLocationService instance = null;

    /**
     * Double-precision copy of the last accepted fix, written only by the listener.
     */
    public double longitude = 0.0, latitude = 0.0;

    AMapLocationClient locationClient = null;
    /**
     * Reused and reconfigured by initLocation; onDestroy nulls it and initLocation then builds a
     * new one.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    /**
     * Requested update period in milliseconds; the listener's counters count fixes, so their
     * periods scale with this value.
     */
    private int interval = 4000;

    /**
     * Cycles while listening for orders: 23 frequent uploads, then one general upload that resets
     * it to 0.
     */
    int uploadTimes = 0;
    /**
     * Fixes since the last working-state post; reset to 0 on each post.
     */
    int workingTime = 0;

    /**
     * Latest accuracy, speed and altitude; the getters return these only once last_latlng is set.
     */
    float horizontalAccuracy;
    float speed;
    double altitude;

    /**
     * Static, so the last fix outlives any one instance; null until the first valid fix, which is
     * what the getters test before falling back to MMKV.
     */
    static LatLng last_latlng;
    static String currentAddress;
    static String currentCity;

    boolean isAvailable = false;
    boolean isRiding = false;
    private NotificationChannel channel;
    private NotificationManager manager;
    private Notification noti;

    public static NetDriverLocationService getInstance() {
        if (instance == null) {
            instance = new NetDriverLocationService();
        }
        return instance;
    }

    /**
     * With no fix yet, configures and starts the client and returns the persisted coordinates at
     * once; the new fix arrives later through the listener. The stored values are floats, so this
     * fallback has float rather than double precision.
     */
    public LatLng getLatLng() {
        if (last_latlng == null) {
            initLocation();
            startLocate();

            return new LatLng(MMKVUtil.getInstance("latlng").getFloat("latitude"), MMKVUtil.getInstance("latlng").getFloat("longitude"));
        }
        return last_latlng;
    }

    /**
     * Same fallback as getLatLng: the live value is used only after last_latlng is set, although
     * both are written by the same fix.
     */
    public float getAltitude() {
        if (last_latlng == null) {
            initLocation();
            startLocate();
            return MMKVUtil.getInstance("latlng").getFloat("altitude");
        }
        return (float) altitude;
    }

    public float getSpeed() {
        if (last_latlng == null) {
            initLocation();
            startLocate();
            return MMKVUtil.getInstance("latlng").getFloat("speed");
        }
        return speed;
    }

    public float getHorizontalAccuracy() {
        if (last_latlng == null) {
            initLocation();
            startLocate();
            return MMKVUtil.getInstance("latlng").getFloat("horizontalAccuracy");
        }
        return horizontalAccuracy;
    }


    /**
     * Null until a fix carries a non-empty POI name; later fixes without one keep the previous
     * value, and getCity behaves the same way.
     */
    public String getAddress() {
        return currentAddress;
    }

    public String getCity() {
        return currentCity;
    }

    /**
     * Starts or stops the client to match the flag, then rebuilds the ongoing notification with
     * on-duty or off-duty text. An object without a base context, such as one built by getInstance
     * before the service exists, skips the notification step.
     */
    public void setIsAvailable(boolean b) {
        isAvailable = b;
        if (locationClient != null) {
            if (b) {
                locationClient.startLocation();
            } else {
                locationClient.stopLocation();
            }
        }
        if (getBaseContext() == null) {
            return;
        }
        // Uses the same channel and notification id 9053264 as onCreate, so startForeground
        // replaces the shown notification instead of adding another; creating an existing channel
        // id makes no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel("alrevio_taxi_locale", "巡网融合", NotificationManager.IMPORTANCE_LOW);
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            noti = new NotificationCompat.Builder(Utils.getApp(), "alrevio_taxi_locale").setSmallIcon(R.drawable.logo_png).setContentTitle("路达约车司机端").setContentText(b ? "听单中..." : "未出车").setChannelId("alrevio_taxi_locale").build();
            noti.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
            startForeground(9053264, noti);
        } else {
            noti = new NotificationCompat.Builder(Utils.getApp(), "alrevio_taxi_locale").setSmallIcon(R.drawable.logo_png).setContentTitle("路达约车司机端").setContentText(b ? "听单中..." : "未出车").build();
            noti.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
            startForeground(9053264, noti);
        }
    }

    /**
     * Returns the same flag that setIsAvailable sets.
     */
    public boolean getIsAvailable() {
        return isAvailable;
    }

    /**
     * Starting a ride always keeps locating. Ending one keeps locating only while isAvailable is
     * set, and otherwise stops the client. A null client is only created and configured here, so
     * fixes begin after a later startLocation or startLocate.
     */
    public void setIsRiding(boolean b) {
        isRiding = b;

        if (b) {
            if (locationClient != null) {
                locationClient.startLocation();
            } else {
                initLocation();
            }
        } else {
            if (isAvailable) {
                if (locationClient != null) {
                    // The isStarted check leaves an already-running client alone when a ride ends
                    // during duty.
                    if (!locationClient.isStarted()) {
                        locationClient.startLocation();
                    }
                } else {
                    initLocation();
                }
            } else if (locationClient != null) {
                locationClient.stopLocation();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Goes foreground immediately with the off-duty text; setIsAvailable later swaps the text
        // under the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel("alrevio_taxi_locale", "巡网融合", NotificationManager.IMPORTANCE_LOW);
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            noti = new NotificationCompat.Builder(Utils.getApp(), "alrevio_taxi_locale").setSmallIcon(R.drawable.logo_png).setContentTitle("路达约车司机端").setContentText("未出车").setChannelId("alrevio_taxi_locale").build();
            noti.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
            startForeground(9053264, noti);
        } else {
            noti = new NotificationCompat.Builder(Utils.getApp(), "alrevio_taxi_locale").setSmallIcon(R.drawable.logo_png).setContentTitle("路达约车司机端").setContentText("未出车").build();
            noti.flags = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
            startForeground(9053264, noti);
        }
        Timber.tag(TAG).e("LocationService onCreate");
        // From here on getInstance returns this running service instead of constructing one.
        instance = this;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.tag(TAG).e("devx::: keep location");
        // Runs on every start request; with an existing client, initLocation only reapplies the
        // options and the listener before locating starts.
        initLocation();
        startLocate();
        Timber.tag(TAG).e("devx::: start location");

        // Asks the system to recreate the service after it is killed, which runs onStartCommand
        // again and restarts locating.
        return START_STICKY;
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the SDK client; both fields are nulled so a later initLocation builds fresh
        // ones.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * Creates the client on first use and applies the options. If construction throws, the error
     * is printed, the client stays null, the method returns, and the next caller tries again. It
     * does not start locating itself.
     */
    private void initLocation() {
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(Utils.getApp());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (locationClient == null) {
            return;
        }

        if (locationOption == null) {
            locationOption = new AMapLocationClientOption();
        }

        // Continuous high-accuracy mode with GPS first, every 4000 ms, with address data so the
        // listener can read POI name, city and adCode.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setLocationCacheEnable(true);
        locationOption.setGpsFirst(true);
        locationOption.setInterval(interval);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);
        locationOption.setOnceLocationLatest(true);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(mAMapLocationListener);
    }

    public void startLocate() {
        if (null != locationClient) {
            locationClient.startLocation();
        }
    }

    /**
     * 定位回调
     */
    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                // A nonzero error code, or a latitude or longitude of exactly 0.0, keeps the fix
                // out of every field and upload below.
                if (location.getErrorCode() == 0 && location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                    location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);

                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    last_latlng = new LatLng(latitude, longitude);

                    horizontalAccuracy = location.getAccuracy();
                    speed = location.getSpeed();
                    altitude = location.getAltitude();

                    // Persisted as floats so the getters' fallback has values before the first fix
                    // of a later run; the adCode goes to the separate "account" store.
                    MMKVUtil.getInstance("latlng").put("latitude", (float) location.getLatitude());
                    MMKVUtil.getInstance("latlng").put("longitude", (float) location.getLongitude());

                    MMKVUtil.getInstance("account").put("adCode", location.getAdCode());

                    MMKVUtil.getInstance("latlng").put("altitude", (float) location.getAltitude());
                    MMKVUtil.getInstance("latlng").put("horizontalAccuracy", location.getAccuracy());
                    MMKVUtil.getInstance("latlng").put("speed", location.getSpeed());

                    if (!TextUtils.isEmpty(location.getPoiName())) {
                        currentAddress = location.getPoiName();
                    }

                    if (!TextUtils.isEmpty(location.getCity())) {
                        currentCity = location.getCity();
                    }
                    Timber.tag(TAG).v("latitude: " + latitude + " longitude: " + longitude);
                    // The heartbeat runs whenever isAvailable is set, riding or not. It counts up
                    // to 75, posts on the 76th fix, and resets; at 4000 ms per fix that is about
                    // 304 s.
                    if (isAvailable) {
                        if (workingTime >= 75) {  //5分钟上报一次司机在线状态
                            LocalUtil.postDriverTime(EnumEntity.DriverWorkingState.working);
                            workingTime = 0;
                        } else {
                            workingTime++;
                        }
                    }

                    // During a ride, positions go only on EventBus and no taxi upload happens,
                    // whatever isAvailable is.
                    if (isRiding) {
                        //行程中通过EventBus发送位置信息
                        Message message = new Message();
                        message.what = EventBusTags.RIDE_LOCATE;
                        message.obj = last_latlng;
                        EventBus.getDefault().post(message);
                    } else {
                        if (isAvailable) {
                            //听单时频繁上传坐标，每24次改为一次普通上传
                            if (uploadTimes <= 22) {
                                // Values 0 to 22 give 23 frequent uploads carrying the fix time
                                // and GPS accuracy status; at 23 the general upload runs and the
                                // counter resets, a 24-fix cycle.
                                uploadTimes++;
                                LocalUtil.upLoadTaxiLocateFrequent(last_latlng, location.getTime(), location.getGpsAccuracyStatus());
                            } else {
                                uploadTimes = 0;
                                LocalUtil.upLoadTaxiLocateGeneral(last_latlng);
                            }
                        }
                    }
                } else if (location.getErrorCode() == 12) {
                    // Error code 12 is handled as a location-permission problem: locating stops
                    // until the permission flow restarts the same client.
                    locationClient.stopLocation();
                    Timber.e("locationClient.stopLocation();");
                    // Built with the top activity from AppManager.
                    Dialog dialog = new AlertDialog.Builder(AppManager.getAppManager().getTopActivity())
                            .setTitle("定位权限使用说明")
                            .setMessage("位置授权将帮助您用于记录轨迹、规划导航路线、维护安全秩序、防控运营风险保障账号安全、方便您自主进行位置共享、与乘客共享位置或者向您推送周边订单需求信息")
                            .setPositiveButton("现在授权", (di, i) -> LocalUtil.requestPermission(new PermissionUtils.FullCallback() {
                                // Restarts the stopped client once the location permission group
                                // is granted.
                                @Override
                                public void onGranted(List<String> permissionsGranted) {
                                    locationClient.startLocation();
                                    Timber.e("locationClient.startLocation();");
                                }

                                @Override
                                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                    // Each list is checked for entries before its first entry is
                                    // logged.
                                    if (permissionsDenied.size() > 0) {
                                        Timber.e(permissionsDenied.get(0));
                                    }
                                    if (permissionsDeniedForever.size() > 0) {
                                        Timber.e(permissionsDeniedForever.get(0));
                                    }

                                    AlertDialog dialog = new AlertDialog.Builder(AppManager.getAppManager().getTopActivity())
                                            .setTitle("定位权限")
                                            .setMessage("必须的定位权限已被拒绝,请前往设置页授权")
                                            .setPositiveButton("现在前往", (di, i) -> PermissionUtils.launchAppDetailsSettings())
                                            .setNegativeButton("稍后再说", (di, i) -> {
                                                // Posts the denied permission name for other
                                                // subscribers, preferring the first temporarily
                                                // denied entry over the first denied-forever one.
                                                Message message = new Message();
                                                message.what = EventBusTags.REQUEST_PERMISSION_FAILURE_WITH_NEVER_ASK;
                                                message.obj = !TextUtils.isEmpty(permissionsDenied.get(0)) ? permissionsDenied.get(0) : permissionsDeniedForever.get(0);
                                                EventBus.getDefault().post(message);
                                                di.dismiss();
                                            })
                                            .create();
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.show();
                                }
                            }, PermissionConstants.getPermissions(PermissionConstants.LOCATION))).setNegativeButton("拒绝授权", (di, i) -> {
                                di.dismiss();
                            }).create();
                    // Cancelling or refusing leaves locating stopped until something restarts the
                    // client.
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();

                } else {
                    // Other error codes are only logged; the client keeps running and later fixes
                    // are handled normally.
                    Timber.tag(TAG).w("location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            } else {
                Timber.e("location is null");
            }

        }
    };

}
