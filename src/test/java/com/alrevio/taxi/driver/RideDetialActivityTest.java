/*
 * Tests the appointment detail screen for a contracted appointment ride. Setup creates the ride on
 * the backend through Rides and opens the detail screen with a list item that holds only the id,
 * category and state. It then waits until the appointment options show, which happens once the
 * screen has loaded the rest of the ride. One test starts the ride, which hands it to the ride
 * screen as pickuping and closes the detail. The other cancels through the judging dialog and a
 * forced cancel, after which the backend holds the ride as cancelled.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.ui.activity.RideDetialActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRideActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;

/** An appointment from its detail: start it (the ride screen opens) or cancel it after the judge. */
public class RideDetialActivityTest extends AppTest {
    private RideDetialActivity detail;
    private long id;

    @Before
    public void appointmentDetail() throws Exception {
        loggedIn();
        // Now plus 3 * 3,600,000 ms is 10,800,000 ms ahead, so the scheduled time is more than the
        // one hour that the cancel option tapped below names.
        long start = System.currentTimeMillis() + 3 * 3600_000;
        id = Rides.create("appointment", "contracted", ",\"appointId\":8002,\"scheduleTime\":" + start + ",\"startTime\":" + start);
        // The item is parsed with Gson from JSON that carries only the id, category and state, so
        // every other detail shown must come from the screen's own load.
        ResponseEntity.RideListItem item = new Gson().fromJson(
                "{\"rideId\":" + id + ",\"category\":\"appointment\",\"state\":\"contracted\"}", ResponseEntity.RideListItem.class);
        detail = open(RideDetialActivity.class, Rides.bundle("resetRide", item));
        waitUntil(() -> detail.findViewById(R.id.rll_appointment_option).getVisibility() == View.VISIBLE);
        // The ride number is shown as "R" followed by the backend id.
        assertEquals("R" + id, text(detail, R.id.tv_ride_number));
    }

    @Test
    public void startOpensTheRideScreen() throws Exception {
        click(detail, R.id.rtv_appoint_start);
        // The start button is found among the shown views by id because it is not in the
        // activity's own layout.
        shownId(R.id.tv_btn_start).performClick();
        Ride ride = (Ride) waitForStart(ShowRideActivity.class).getBundleExtra("rideBundle").getSerializable("newRide");
        assertEquals(id, ride.id);
        assertEquals("pickuping", ride.state.name());
        // The new state is checked twice: on the Ride handed to the ride screen under "newRide",
        // and on the backend's stored copy.
        assertEquals("pickuping", Rides.stored(id).get("state").getAsString());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void cancelAfterTheJudge() throws Exception {
        click(detail, R.id.rtv_appoint_cancel);
        // The option is picked by its visible text before the force-cancel button is pressed.
        tap("距预约时间超过1小时，可无责取消");
        shownId(R.id.tv_btn_force_cancel).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("cancelled", Rides.stored(id).get("state").getAsString());
    }
}
