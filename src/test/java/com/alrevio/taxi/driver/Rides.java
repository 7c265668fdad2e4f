package com.alrevio.taxi.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Bundle;

import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.ui.widget.SlideLockView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;

/** Rides as the stand-in holds them, and the intents the ride screens are started with. */
final class Rides {
    private Rides() {
    }

    /**
     * A new ride of the signed-in driver on the stand-in, picking up at 32.0700, 118.8100;
     * extra is more JSON fields (may be empty). Returns its id.
     */
    static long create(String category, String state, String extra) {
        String json = "{\"driverId\":1001,\"category\":\"" + category + "\",\"state\":\"" + state + "\","
                + "\"origin\":\"118.8100,32.0700\",\"originName\":\"新街口\",\"destination\":\"118.7800,32.0400\","
                + "\"destinationName\":\"南京南站\",\"customerMobile\":\"13900000011\","
                + "\"customer\":{\"id\":3001,\"mobileNumber\":\"13900000011\"},\"priceMarkup\":\"2\"" + extra + "}";
        return JsonParser.parseString(StandIn.admin("POST", "/_admin/ride", json)).getAsJsonObject()
                .getAsJsonObject("data").get("id").getAsLong();
    }

    /** The ride as stored on the stand-in (its "data"). */
    static JsonObject stored(long id) {
        return JsonParser.parseString(StandIn.admin("GET", "/_admin/ride/" + id, null)).getAsJsonObject().getAsJsonObject("data");
    }

    static Ride ride(long id) {
        return new Gson().fromJson(stored(id), Ride.class);
    }

    static void patch(long id, String json) {
        StandIn.admin("POST", "/_admin/ride/" + id, json);
    }

    static void slide(Activity activity, int id) {
        ((SlideLockView) activity.findViewById(id)).unlock();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An intent carrying the value in the "rideBundle" extra under key. */
    static Intent bundle(String key, Serializable value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, value);
        return new Intent().putExtra("rideBundle", bundle);
    }
}
