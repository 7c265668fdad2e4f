package com.alrevio.taxi.driver;

import android.content.Intent;
import android.os.Bundle;

import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;

/** Rides as the stand-in holds them, and the intents the ride screens are started with. */
final class Rides {
    private Rides() {
    }

    /** The ride as stored on the stand-in (its "data"). */
    static JsonObject stored(long id) throws Exception {
        return JsonParser.parseString(StandIn.admin("GET", "/_admin/ride/" + id, null)).getAsJsonObject().getAsJsonObject("data");
    }

    static Ride ride(long id) throws Exception {
        return new Gson().fromJson(stored(id), Ride.class);
    }

    static void patch(long id, String json) throws Exception {
        StandIn.admin("POST", "/_admin/ride/" + id, json);
    }

    /** An intent carrying the value in the "rideBundle" extra under key. */
    static Intent bundle(String key, Serializable value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, value);
        return new Intent().putExtra("rideBundle", bundle);
    }
}
