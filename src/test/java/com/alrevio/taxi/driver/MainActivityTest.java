package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.MqttClientUtil;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.ui.activity.LoginActivity;
import com.lzf.easyfloat.EasyFloat;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.PayActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRideActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowShortcutRideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** Online/offline with position uploads, resuming a ride, account events and exit. */
public class MainActivityTest extends AppTest {

    /** The main screen of a signed-in driver, with the location service the system starts for it. */
    private static MainActivity openMain() {
        loggedIn();
        // A float left by an earlier test's screen (the app's process ends between runs).
        EasyFloat.dismissAppFloat("taxi");
        // Resumed within 12 h of the last driver-state check: the resume goes on to the current ride.
        MMKVUtil.getInstance("account").put("appResumeTime", System.currentTimeMillis());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!service.getComponent().getClassName().equals(NetDriverLocationService.class.getName()));
        Robolectric.buildService(NetDriverLocationService.class, service).create().startCommand(0, 1);
        MainActivity main = controller.start().postCreate(null).resume().visible().get();
        // For a taxi driver the current-ride lookups end in GET driver/service (twice), which
        // draws the offline state; a designated driver's lookups end there.
        if (MMKVUtil.getInstance("acceptOption").getInt("acceptOptionRole") == 0) {
            waitUntil(() -> !MMKVUtil.getInstance("account").getBoolean("driverWorkStatus", true));
        }
        sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** An admin path's answer from the stand-in. */
    private static String get(String path) {
        return StandIn.admin("GET", path, null);
    }

    private static String driver(long id) {
        return get("/_admin/driver/" + id);
    }

    private static String locations() {
        return get("/_admin/locations?driverId=1001");
    }

    private static int uploads() {
        return locations().split("\"kind\"").length - 1;
    }

    private static String status(MainActivity main) {
        return text(main, R.id.tv_get_ride_status);
    }

    @Test
    public void goOnlineUploadPositionsGoOffline() throws Exception {
        grantLocation();
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = openMain();
        // The main screen's own GET driver/service (not in service) lands first, or it stops the listening the tap starts.
        settled();
        click(main, R.id.rtv_btn_start);
        waitUntil(() -> main.findViewById(R.id.rtv_btn_stop).getVisibility() == View.VISIBLE);
        assertEquals("听单中", status(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.wv_waving).getVisibility());
        assertTrue(MMKVUtil.getInstance("mqtt").getStringSet("topic").contains(MqttClientUtil.MONITOR(1001)));
        waitUntil(() -> driver(1001).contains("\"workingState\":\"inservice\""));
        assertTrue(driver(1001).contains("\"inService\":true"));

        // Each 4 s fix of the location service is uploaded while online.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        waitUntil(() -> uploads() >= 2);
        assertTrue(locations().contains("\"kind\":\"locate/frequent\",\"online\":true,\"latitude\":32.0603"));
        // Every 24th upload is a general one; every 76th fix reports the driver working.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4 * 76));
        waitUntil(() -> driver(1001).contains("\"workingState\":\"working\"") && uploads() >= 77);
        assertEquals(3, locations().split("locate/general").length - 1);

        // Offline from the floating button.
        EasyFloat.getAppFloatView("taxi").findViewById(R.id.tv_float_window).performClick();
        waitUntil(() -> main.findViewById(R.id.rtv_btn_start).getVisibility() == View.VISIBLE);
        assertEquals("开始听单", status(main));
        assertEquals(View.GONE, main.findViewById(R.id.wv_waving).getVisibility());
        assertTrue(driver(1001).contains("\"inService\":false"));
        int uploaded = uploads();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        Thread.sleep(300);
        assertEquals(uploaded, uploads());

        // The same taxi in service with another driver: 409 and the someone-in-service pop.
        StandIn.admin("PATCH", "/_admin/driver/1002", "{\"inService\":true}");
        click(main, R.id.rtv_btn_start);
        waitUntil(() -> {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing() && pop.getContentView().findViewById(R.id.tv_btn_sure) != null;
        });
        assertTrue(driver(1001).contains("\"inService\":false"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rtv_btn_start).getVisibility());
    }

    @Test
    public void designatedDriverGoesOnDuty() throws Exception {
        grantLocation();
        ShadowSettings.setCanDrawOverlays(true);
        MMKVUtil.getInstance("acceptOption").put("acceptOptionRole", 1);
        MainActivity main = openMain();
        click(main, R.id.rtv_btn_start);
        waitUntil(() -> main.findViewById(R.id.rtv_btn_stop).getVisibility() == View.VISIBLE);
        assertTrue(driver(1001).contains("\"designatedCallState\":\"on_duty\""));
        assertTrue(MMKVUtil.getInstance("mqtt").getStringSet("topic").contains(MqttClientUtil.SUB(1001)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        waitUntil(() -> locations().contains("\"kind\":\"designated_call/locate/frequent\""));
        click(main, R.id.rtv_btn_stop);
        waitUntil(() -> main.findViewById(R.id.rtv_btn_start).getVisibility() == View.VISIBLE);
        assertTrue(driver(1001).contains("\"designatedCallState\":\"off_duty\""));
        assertFalse(driver(1001).contains("workingState"));
    }

    @Test
    public void missingPermissionsPrompt() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        MainActivity main = openMain();
        settled();
        click(main, R.id.rtv_btn_start);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertTrue(texts(pop.getContentView()).contains("需要设置悬浮窗权限"));

        // Overlay allowed, location not: the rationale dialog, and nothing is sent.
        ShadowSettings.setCanDrawOverlays(true);
        pop.dismiss();
        click(main, R.id.rtv_btn_start);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("定位权限使用说明", shadowOf(dialog).getTitle().toString());
        assertTrue(driver(1001).contains("\"inService\":false"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rtv_btn_start).getVisibility());
    }

    /** The texts of all windows on the screen. */
    private static String windowTexts() {
        StringBuilder all = new StringBuilder();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) all.append(texts(view));
        return all.toString();
    }

    /** The texts of the text views under view, shown or not, a line each. */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        for (TextView text : views(view, TextView.class)) all.append(text.getText()).append('\n');
        return all.toString();
    }

    @Test
    public void resumeUnfinishedRide() throws Exception {
        long id = Rides.create("realtime", "pickuping", "");
        MainActivity main = openMain();
        Intent ride = waitForStart(ShowRideActivity.class);
        assertEquals(id, ((Ride) ride.getBundleExtra("rideBundle").getSerializable("newRide")).id);

        // Ended and not yet billed: the pay screen.
        Rides.patch(id, "{\"state\":\"ended\"}");
        main.currentRide(true);
        Intent pay = waitForStart(PayActivity.class);
        assertEquals(id, ((Ride) pay.getBundleExtra("rideBundle").getSerializable("currentRide")).id);

        // Paid; a simple-call ride under way opens the shortcut ride screen.
        Rides.patch(id, "{\"state\":\"paid\"}");
        long simple = Rides.create("simple", "started", "");
        main.currentRide(true);
        Intent shortcut = waitForStart(ShowShortcutRideActivity.class);
        assertEquals(simple, ((Ride) shortcut.getBundleExtra("rideBundle").getSerializable("newRide")).id);
    }

    @Test
    public void signedInElsewhere() throws Exception {
        MainActivity main = openMain();
        // As getDriverInfo does once driver/{id} has answered.
        MqttClientUtil.subscribeTopic(MqttClientUtil.REMOTE_LOGIN(1001));
        Thread.sleep(300);
        // The same driver signs in on another device: the stand-in pushes the new token.
        new com.alrevio.taxi.driver.mvp.model.LoginModel(com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(main).repositoryManager())
                .login("13800000001", "Driver#2024").blockingFirst();
        clickDialog();
        shadowOf(Looper.getMainLooper()).idle();
        waitForStart(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", MMKVUtil.getInstance("account").getString("token"));
    }

    /** Confirms the account dialog (its texts are kept encoded in the app). */
    private static void clickDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void frozenByPush() throws Exception {
        MainActivity main = openMain();
        MqttClientUtil.subscribeTopic(MqttClientUtil.DRIVER_STATE(1001));
        Thread.sleep(300);
        StandIn.admin("POST", "/_admin/driver/1001/freeze", null);
        clickDialog();
        shadowOf(Looper.getMainLooper()).idle();
        waitForStart(LoginActivity.class);
        assertTrue(main.isFinishing());
        // The account is cleared; the stand-in still gives the service number.
        assertEquals("tel:025-84000000", waitForDial().getDataString());
    }

    @Test
    public void headingFollowedUntilTheMainScreenIsDestroyed() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        loggedIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, shadowOf(sensors).getListeners().size());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void backTwiceExits() {
        grantLocation();
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = openMain();
        // While listening, back only goes to the launcher.
        click(main, R.id.rtv_btn_start);
        waitUntil(() -> main.findViewById(R.id.rtv_btn_stop).getVisibility() == View.VISIBLE);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        click(main, R.id.rtv_btn_stop);
        waitUntil(() -> main.findViewById(R.id.rtv_btn_start).getVisibility() == View.VISIBLE);

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The utility library's toast is a window of its own while the overlay permission is held.
        waitUntil(() -> windowTexts().contains("再按一次退出程序"));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(NetDriverLocationService.class.getName(), stopped.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
