package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.PopRideHelper;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRideActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Order offers pushed by the stand-in: shown and announced, grabbed, taken by another driver, cancelled, auto-grabbed. */
public class OfferTest extends AppTest {

    /**
     * Online as IndexFragment.startGetRide leaves the app: the stand-in's inService, the work flag, the monitor topics (MainActivity.onResume),
     * and the float-window permission the start button needs. Without it the home screen, told by GET driver/service that the driver is
     * in service, asks for the permission and stops listening (IndexFragment.setTaxiAvailable).
     */
    @Before
    public void online() throws Exception {
        loggedIn();
        ShadowSettings.setCanDrawOverlays(true);
        PopRideHelper.hidePop();
        StandIn.admin("PATCH", "/_admin/driver/1001", "{\"inService\":true}");
        MMKVUtil.getInstance("account").put("driverWorkStatus", true);
        Robolectric.buildService(NetDriverLocationService.class).create().startCommand(0, 1);
        open(MainActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Its load (GET driver/state, the auto-device state, GET driver/{id}, the current ride, GET driver/service) stores the
        // driver's acceptance options from the stand-in and restores listening, so a test's own settings are made after it.
        settled();
    }

    private static long call(int distanceToOrigin) {
        return call("realtime", distanceToOrigin);
    }

    private static long call(String category, int distanceToOrigin) {
        String body = "{\"category\":\"" + category + "\",\"origin\":\"新街口\",\"destination\":\"南京南站\",\"originCoordinate\":\"118.8100,32.0700\","
                + "\"destinationCoordinate\":\"118.7800,32.0400\",\"distance\":8.2,\"distanceToOrigin\":" + distanceToOrigin
                + ",\"customerMobile\":\"13900000022\",\"priceMarkup\":0}";
        JsonObject call = JsonParser.parseString(StandIn.admin("POST", "/_admin/call", body)).getAsJsonObject().getAsJsonObject("data");
        waitUntil(() -> shownId(R.id.rtl_get_ride) != null);
        return call.get("id").getAsLong();
    }

    /** Runs the timers (the 3 s announcement, the grab window) until the ride screen is started. */
    private static Ride rideStarted() {
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = nextStarted();
            if (next != null && ShowRideActivity.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
            return started[0] != null;
        });
        return (Ride) started[0].getBundleExtra("rideBundle").getSerializable("newRide");
    }

    private static void waitForHidden() {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shownId(R.id.rtl_get_ride) == null;
        });
    }

    @Test
    public void offerShownAnnouncedAndGrabbed() throws Exception {
        long id = call(800);
        assertEquals("新街口", ((android.widget.TextView) shownId(R.id.tv_start)).getText().toString());
        TextToSpeech tts = ReflectionHelpers.getField(TTSUtil.getInstance(), "tts");
        assertTrue(String.valueOf(shadowOf(tts).getSpokenTextList()).contains("从，新街口出发"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        shownId(R.id.rtl_get_ride).performClick();
        Ride ride = rideStarted();
        assertEquals("pickuping", ride.state.name());
        assertEquals(String.valueOf(id), Rides.stored(ride.id).get("callId").getAsString());
    }

    @Test
    public void offerTakenByAnotherOrCancelledIsHidden() throws Exception {
        long taken = call(800);
        StandIn.admin("POST", "/_admin/call/" + taken + "/grab", "{\"driverId\":1002}");
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shownText("订单已被抢") != null;
        });
        waitForHidden();

        long cancelled = call(800);
        StandIn.admin("POST", "/_admin/call/" + cancelled + "/cancel", null);
        waitForHidden();
    }

    @Test
    public void simpleCallOnTheShortcutTopicGrabbed() throws Exception {
        long id = call("simple", 800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        shownId(R.id.rtl_get_ride).performClick();
        Ride ride = rideStarted();
        assertEquals("simple", ride.category.name());
        assertEquals(String.valueOf(id), Rides.stored(ride.id).get("callId").getAsString());
    }

    @Test
    public void nearCallAutoGrabbed() throws Exception {
        // As the mode setting leaves it: the stand-in's driver and the stores.
        StandIn.admin("PATCH", "/_admin/driver/1001", "{\"automatic\":true,\"automaticOrderRange\":\"1\"}");
        MMKVUtil.getInstance("acceptOption").put("acceptOptionIsAuto", true);
        MMKVUtil.getInstance("acceptOption").put("acceptOptionAutoDistanceChosen", "1");
        call(300);
        assertNotNull(rideStarted());
    }
}
