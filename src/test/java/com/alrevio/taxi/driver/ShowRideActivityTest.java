/*
 * Tests the main ride screen from pickup to fare, and its cancel paths, against the backend. Setup
 * signs in and starts the location service. atPickup moves the device to the pickup point through
 * system properties and idles so a fix arrives, and teardown clears those properties. waitForState
 * polls the stored state and, when a screen is given, also the screen's currentRideStatus field,
 * so a test slides only after both agree. Other tests cover a cancel and an arrival pushed by the
 * backend, recreation keeping the arrival time, privacy-number calls, and forced versus
 * violation-free cancels.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.ui.activity.PayActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Serving a ride from pickup to the fare, and the driver cancelling it. */
public class ShowRideActivityTest extends AppTest {

    @Before
    public void locating() {
        loggedIn();
        Robolectric.buildService(NetDriverLocationService.class).create().startCommand(0, 1);
    }

    @After
    public void away() {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
    }

    /** Puts the device at the ride's pickup point and lets the next location fix arrive. */
    private static void atPickup() {
        System.setProperty("amap.latitude", "32.0700");
        System.setProperty("amap.longitude", "118.8100");
        // Four seconds of looper time lets the location service deliver a fix at the new position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** Waits until the stand-in holds the state, and the screen has taken it too when given. */
    private static void waitForState(long id, String state, ShowRideActivity screen) {
        waitUntil(() -> state.equals(Rides.stored(id).get("state").getAsString())
                && (screen == null || state.equals(String.valueOf((Object) ReflectionHelpers.getField(screen, "currentRideStatus")))));
    }

    @Test
    public void pickupOnlyAtThePointThenTripThenFare() throws Exception {
        long id = Rides.create("realtime", "pickuping", "");
        ShowRideActivity screen = open(ShowRideActivity.class, Rides.bundle("newRide", Rides.ride(id)));
        // This first slide happens away from the pickup point, so the arrival is refused with a
        // toast and the stored state stays pickuping.
        Rides.slide(screen, R.id.slv_ride);
        waitForToast("您未到达上车点");
        assertEquals("pickuping", Rides.stored(id).get("state").getAsString());

        atPickup();
        // Reaching the point moves the ride to inarea without any slide. The next slide starts the
        // trip and the one after that ends it.
        waitForState(id, "inarea", screen);
        Rides.slide(screen, R.id.slv_ride);
        waitForState(id, "started", screen);
        Rides.slide(screen, R.id.slv_ride);
        // Only the backend is checked for ended, because the screen hands the ride to the pay
        // screen under "currentRide".
        waitForState(id, "ended", null);
        assertEquals(id, ((Ride) waitForStart(PayActivity.class)
                .getBundleExtra("rideBundle").getSerializable("currentRide")).id);
    }

    @Test
    public void arrivalKeptThroughRecreationThenStartWithoutANumber() throws Exception {
        // Both the customerMobile field and the customer's mobileNumber are empty, so no passenger
        // number is known.
        long id = Rides.create("realtime", "pickuping", ",\"customerMobile\":\"\",\"customer\":{\"id\":3001,\"mobileNumber\":\"\"}");
        // A controller is kept so the screen can be recreated, and the intent needs an explicit
        // component for buildActivity.
        ActivityController<ShowRideActivity> controller = Robolectric.buildActivity(ShowRideActivity.class,
                Rides.bundle("newRide", Rides.ride(id)).setClass(RuntimeEnvironment.getApplication(), ShowRideActivity.class)).setup();
        atPickup();
        waitForState(id, "inarea", controller.get());
        // The arrival time kept in the "ride" store under "arrivedAt" must survive recreation
        // unchanged.
        long arrivedAt = MMKVUtil.getInstance("ride").getLong("arrivedAt");
        controller.recreate();
        assertEquals(arrivedAt, MMKVUtil.getInstance("ride").getLong("arrivedAt"));

        // Neither passenger number is known: the boarding announcement goes without one.
        Rides.slide(controller.get(), R.id.slv_ride);
        waitForState(id, "started", controller.get());
        // The speech engine is taken by reflection from the TTSUtil instance, and its shadow
        // records every text spoken.
        TextToSpeech tts = ReflectionHelpers.getField(TTSUtil.getInstance(), "tts");
        assertTrue(shadowOf(tts).getSpokenTextList().stream().anyMatch(text -> text.startsWith("乘客已上车")));
    }

    @Test
    public void refusedStartFetchesTheStateAgain() throws Exception {
        long id = Rides.create("realtime", "pickuping", "");
        Ride shown = Rides.ride(id);
        // The screen is handed a ride marked inarea while the backend still holds pickuping, so
        // the start it sends is refused.
        shown.state = EnumEntity.RideState.inarea;
        ShowRideActivity screen = open(ShowRideActivity.class, Rides.bundle("newRide", shown));
        Rides.slide(screen, R.id.slv_ride);
        waitUntil(() -> {
            // The slide is repeated on each poll until the refusal toast is the latest one shown.
            // The stored state must still be pickuping afterwards.
            Rides.slide(screen, R.id.slv_ride);
            return "您未到达上车点".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals("pickuping", Rides.stored(id).get("state").getAsString());
    }

    /** The dial screen the app opened next, with the number it dials. */
    private static String dialled() {
        // The scheme-specific part is the dialled number without the tel: prefix.
        return waitForDial().getData().getSchemeSpecificPart();
    }

    @Test
    public void passengerCalledThroughAPrivacyNumber() throws Exception {
        long id = Rides.create("realtime", "pickuping", "");
        ShowRideActivity screen = open(ShowRideActivity.class, Rides.bundle("newRide", Rides.ride(id)));
        click(screen, R.id.ll_call_info);
        String number = dialled();
        // The number dialled is the privacy number the backend maps to the passenger's mobile, not
        // the mobile itself.
        assertEquals(Rides.stored(id).getAsJsonObject("privacyNumbers").get("13900000011").getAsString(), number);
        // Draining the started intents makes the next dialled() read the second screen's dial, not
        // the first one's.
        while (nextStarted() != null) {
            // forget what the first screen started
        }

        // With customerMobile null, only the customer object's mobileNumber is left, and the
        // privacy number is still looked up under 13900000011.
        long simple = Rides.create("simple", "pickuping", ",\"customerMobile\":null");
        ShowRideActivity other = open(ShowRideActivity.class, Rides.bundle("newRide", Rides.ride(simple)));
        click(other, R.id.ll_call_info);
        number = dialled();
        assertEquals(Rides.stored(simple).getAsJsonObject("privacyNumbers").get("13900000011").getAsString(), number);
        // The backend records which side placed the call in dialFrom.
        assertEquals("driver", Rides.stored(simple).get("dialFrom").getAsString());
    }

    @Test
    public void cancelPushedByTheStandInClosesTheScreen() throws Exception {
        long id = Rides.create("realtime", "pickuping", "");
        ShowRideActivity screen = open(ShowRideActivity.class, Rides.bundle("newRide", Rides.ride(id)));
        // Only the backend is changed here, so the screen must learn of the cancel by push. Each
        // poll idles 500 ms of looper time.
        Rides.patch(id, "{\"state\":\"cancelled\"}");
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return screen.isFinishing();
        });
    }

    @Test
    public void arrivalPushedByTheStandInStartsTheFreeCancelCountdown() throws Exception {
        long id = Rides.create("realtime", "pickuping", "");
        ShowRideActivity screen = open(ShowRideActivity.class, Rides.bundle("newRide", Rides.ride(id)));
        // Arrival is stamped at the current time, so the free-cancel countdown checked below is
        // still in its fourth minute.
        Rides.patch(id, "{\"state\":\"inarea\",\"inAreaAt\":" + System.currentTimeMillis() + "}");
        waitForState(id, "inarea", screen);
        atPickup();
        click(screen, R.id.rtv_btn_cancel);
        tap("立即取消");
        waitUntil(() -> shownId(R.id.tv_cancel_tips) != null
                && ((TextView) shownId(R.id.tv_cancel_tips)).getText().toString().startsWith("04:"));
    }

    @Test
    public void cancelWithViolationIsForcedWithoutItSucceeds() throws Exception {
        long id = Rides.create("realtime", "pickuping", "");
        ShowRideActivity screen = open(ShowRideActivity.class, Rides.bundle("newRide", Rides.ride(id)));
        click(screen, R.id.rtv_btn_cancel);
        tap("立即取消");
        waitUntil(() -> shownId(R.id.tv_btn_force_cancel) != null);
        assertTrue(((TextView) shownId(R.id.tv_cancel_punish)).getText().toString().startsWith("您还未到达上车点"));
        shownId(R.id.tv_btn_force_cancel).performClick();
        // A forced cancel is stored as forcecancelled rather than cancelled.
        waitForState(id, "forcecancelled", null);
        waitUntil(() -> shownId(R.id.tv_cdt) != null);
        assertNotNull(shownText("订单已取消"));

        // Arrived long enough ago and still at the pickup point: no violation.
        long waited = Rides.create("realtime", "inarea", ",\"inAreaAt\":" + (System.currentTimeMillis() - 600_000));
        atPickup();
        ShowRideActivity other = open(ShowRideActivity.class, Rides.bundle("newRide", Rides.ride(waited)));
        click(other, R.id.rtv_btn_cancel);
        tap("立即取消");
        waitForState(waited, "cancelled", null);
        assertEquals("none", Rides.stored(waited).getAsJsonObject("cancellation").get("violate").getAsString());
        // The result view names the destination that Rides.create gives every ride.
        waitUntil(() -> shownText("南京南站") != null && shownId(R.id.tv_cdt) != null);
        assertNotNull(shownId(R.id.tv_close));
    }
}
