/*
 * Tests the simple-call and phone-dispatch ride screens. Setup signs in and sets system properties
 * that place the device at the pickup point Rides.create uses. It then starts the location service
 * and idles the main looper so the service's start work runs. Teardown clears those properties so
 * later tests are not placed there. Each test creates its ride on the backend and opens the screen
 * with it under "newRide". It then slides or taps through the flow and checks the stored state,
 * bill or cancel reason by reading the backend again.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.mvp.ui.activity.PayActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowPhoneRideActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowShortcutRideActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** A simple-call ride after pickup, to its bill; the phone-dispatch ride: end, and cancel with a reason. */
public class ShortcutRideTest extends AppTest {

    @Before
    public void atPickup() {
        loggedIn();
        System.setProperty("amap.latitude", "32.0700");
        System.setProperty("amap.longitude", "118.8100");
        // The service is created and then given a start command with flags 0 and start id 1, the
        // way the system would start it.
        Robolectric.buildService(NetDriverLocationService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void away() {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
    }

    /**
     * The state is read from the backend on every call, so it can be polled inside waitUntil.
     */
    private static String state(long id) {
        return Rides.stored(id).get("state").getAsString();
    }

    @Test
    public void simpleRideEndsThenItsBillIsSent() throws Exception {
        long id = Rides.create("simple", "started", "");
        ShowShortcutRideActivity screen = open(ShowShortcutRideActivity.class, Rides.bundle("newRide", Rides.ride(id)));
        // Sliding on a started simple ride ends it and leads to the pay screen.
        Rides.slide(screen, R.id.slv_ride);
        Intent pay = waitForStart(PayActivity.class);
        assertEquals("ended", state(id));

        // The pay screen is opened with the intent the ride screen sent, so it gets the ride from
        // there.
        PayActivity bill = open(PayActivity.class, pay);
        type(bill, R.id.et_money, "18");
        type(bill, R.id.et_toll_fee, "2");
        type(bill, R.id.et_other_fee, "1");
        // With 18 as the fare, 2 as the toll and 1 as the other fee, sliding the cash lock submits
        // the bill. The stored order must then hold the toll and the other fee separately under
        // rideOrderDetail.
        Rides.slide(bill, R.id.slv_pay_cash);
        waitForToast("提交成功");
        JsonObject order = Rides.stored(id).getAsJsonObject("order");
        assertEquals("online", order.get("presetThrough").getAsString());
        assertEquals(2.0, order.getAsJsonObject("rideOrderDetail").get("tollFee").getAsDouble(), 0.001);
        assertEquals(1.0, order.getAsJsonObject("rideOrderDetail").get("otherFee").getAsDouble(), 0.001);
    }

    @Test
    public void phoneRideStartsAndEnds() throws Exception {
        long id = Rides.create("phone", "pickuping", "");
        ShowPhoneRideActivity screen = open(ShowPhoneRideActivity.class, Rides.bundle("newRide", Rides.ride(id)));
        Rides.slide(screen, R.id.slv_ride);
        // The first slide takes the ride from pickuping to started. Once started, the cancel
        // button hides, so the wait checks both the backend and the screen before sliding again.
        waitUntil(() -> "started".equals(state(id)) && screen.findViewById(R.id.rtv_btn_cancel).getVisibility() == View.GONE);
        Rides.slide(screen, R.id.slv_ride);
        waitForStart(PayActivity.class);
        assertEquals("ended", state(id));
    }

    @Test
    public void phoneRideCancelledWithAReasonFromTheList() throws Exception {
        long id = Rides.create("phone", "pickuping", "");
        ShowPhoneRideActivity screen = open(ShowPhoneRideActivity.class, Rides.bundle("newRide", Rides.ride(id)));
        click(screen, R.id.rtv_btn_cancel);
        // The first tap opens the cancel dialog and the second confirms it.
        click(screen, R.id.tv_btn_cancel);
        // The reason list appears only after the cancel is accepted, so the backend already holds
        // the ride as cancelled before a reason is chosen.
        waitUntil(() -> shownText("联系不上乘客") != null);
        assertEquals("cancelled", state(id));
        View item = shownText("联系不上乘客");
        // The loop climbs from the text view to the RecyclerView's direct child, the row whose
        // click picks the reason.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        waitForToast("订单已取消");
        // One second of looper time lets the reason request finish and the screen close after the
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("联系不上乘客", Rides.stored(id).get("cancelReason").getAsString());
        assertEquals(true, screen.isFinishing());
    }
}
