package com.alrevio.taxi.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.os.Bundle;

import com.alrevio.taxi.driver.mvp.model.entity.Ride;
import com.alrevio.taxi.driver.mvp.ui.widget.SlideLockView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.util.ReflectionHelpers;

import java.io.Serializable;
import java.util.List;
import java.util.function.Predicate;

/** Rides as the stand-in holds them, and the intents the ride screens are started with. */
final class Rides {
    private Rides() {
    }

    /**
     * A new ride of the signed-in driver on the stand-in, picking up at 32.0700, 118.8100;
     * extra is more JSON fields (may be empty). Returns its id.
     */
    static long create(String category, String state, String extra) throws Exception {
        String json = "{\"driverId\":1001,\"category\":\"" + category + "\",\"state\":\"" + state + "\","
                + "\"origin\":\"118.8100,32.0700\",\"originName\":\"新街口\",\"destination\":\"118.7800,32.0400\","
                + "\"destinationName\":\"南京南站\",\"customerMobile\":\"13900000011\","
                + "\"customer\":{\"id\":3001,\"mobileNumber\":\"13900000011\"},\"priceMarkup\":\"2\"" + extra + "}";
        return JsonParser.parseString(StandIn.admin("POST", "/_admin/ride", json)).getAsJsonObject()
                .getAsJsonObject("data").get("id").getAsLong();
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

    /** The shown view (in any window, popups included, the latest first) that matches. */
    static View shown(Predicate<View> match) {
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(Rides.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.callInstanceMethod(global, "getWindowViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), match);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View shownText(String text) {
        return shown(v -> v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText())));
    }

    static View shownId(int id) {
        return shown(v -> v.getId() == id);
    }

    /** Waits for the shown text (e.g. a popup button) and taps it. */
    static void tap(String text) {
        AppTest.waitUntil(() -> shownText(text) != null);
        shownText(text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
