/*
 * Tests GetRideActivity on a call created on the test server. call() posts the call and copies its
 * fields and the returned id into a Call. offer() opens the screen with that Call in the
 * callBundle extra and checks the type and distance shown. One test grabs the call and follows the
 * started ShowRideActivity's ride back to the server; the other lets driver 1002 grab the call
 * first, so the tap is refused.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.alrevio.taxi.driver.mvp.model.entity.Call;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.ui.activity.GetRideActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRideActivity;
import com.google.gson.JsonParser;

import org.junit.Test;

/** The legacy full-screen offer: shows the call and grabs it; a call another driver took is refused. */
public class GetRideActivityTest extends AppTest {

    private static Call call() {
        String body = "{\"category\":\"realtime\",\"origin\":\"新街口\",\"destination\":\"南京南站\",\"originCoordinate\":\"118.8100,32.0700\","
                + "\"destinationCoordinate\":\"118.7800,32.0400\",\"distance\":8.2,\"customerMobile\":\"13900000022\"}";
        Call call = new Call();
        // The id the server assigns, read from data.id, links the grabbed ride back to this call.
        call.callId = JsonParser.parseString(StandIn.admin("POST", "/_admin/call", body)).getAsJsonObject()
                .getAsJsonObject("data").get("id").getAsLong();
        call.category = EnumEntity.RideCategory.realtime;
        call.callState = EnumEntity.CallState.nopick;
        call.origin = "新街口";
        call.destination = "南京南站";
        call.distance = 8.2;
        // Set only on the local object; the posted body carries no distance to the origin.
        call.distanceToOrigin = 800;
        return call;
    }

    private static GetRideActivity offer(Call call) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("newCall", call);
        GetRideActivity screen = open(GetRideActivity.class, new Intent().putExtra("callBundle", bundle));
        assertEquals("实时", text(screen, R.id.tv_ride_type));
        assertEquals("8.2", text(screen, R.id.tv_second_value));
        return screen;
    }

    @Test
    public void showsTheCallAndGrabsIt() throws Exception {
        loggedIn();
        Call call = call();
        GetRideActivity screen = offer(call);
        click(screen, R.id.rtl_get_ride);
        Ride ride = (Ride) waitForStart(ShowRideActivity.class).getBundleExtra("rideBundle").getSerializable("newRide");
        // The ride stored on the server must point at the call that was grabbed.
        assertEquals(String.valueOf(call.callId), Rides.stored(ride.id).get("callId").getAsString());
        waitUntil(screen::isFinishing);
    }

    @Test
    public void callTakenByAnotherDriverIsRefused() throws Exception {
        loggedIn();
        Call call = call();
        GetRideActivity screen = offer(call);
        // Another driver takes the call on the server while the offer is still showing.
        StandIn.admin("POST", "/_admin/call/" + call.callId + "/grab", "{\"driverId\":1002}");
        click(screen, R.id.rtl_get_ride);
        waitForToast("订单已被抢");
    }
}
