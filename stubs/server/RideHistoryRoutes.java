// Part of the stand-in for the app's backend (not available): the driver's ride history (realtime
// and appointment, one-tap, designated and unpaid lists, newest first, paged by the rideId cursor)
// and the ride details, all from the "rides" list of the state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class RideHistoryRoutes {
    static final int PAGE = 5;

    private RideHistoryRoutes() {
    }

    static void register(Router router, State state) {
        router.add("POST", "/v1/ride/taxi/driver/list", call -> {
            JsonObject driver = state.driver(call);
            JsonObject body = call.json();
            String category = State.str(body, "category");
            return Reply.ok(Reply.named("rideList", page(state, driver, body, r -> category == null
                    ? isMain(r) : category.equals(State.str(r, "category")))));
        });
        router.add("GET", "/v1/ride/taxi/driver/list/unpaid", call -> {
            JsonObject driver = state.driver(call);
            return Reply.ok(Reply.named("rideList", rides(state, driver, r -> isMain(r) && isUnpaid(r), null, Integer.MAX_VALUE)));
        });
        router.add("POST", "/simple_call/driver/ride", call -> {
            JsonObject driver = state.driver(call);
            return Reply.ok(page(state, driver, call.json(), r -> isSimple(State.str(r, "category"))));
        });
        router.add("POST", "/designated_call/driver/rides", call -> {
            JsonObject driver = state.driver(call);
            return Reply.ok(Reply.named("rideList", page(state, driver, call.json(),
                    r -> "designated_call".equals(State.str(r, "category")))));
        });
        // By rideId, or else by the call it was grabbed from (callId), as the grab check asks.
        router.add("GET", "/simple_call/driver/ride/{id}/detail", call -> Reply.ok(ride(state, call, call.param("id"))));
        router.add("GET", "/designated_call/driver/ride/{id}/detail",
                call -> Reply.ok(Reply.named("detail", ride(state, call, call.param("id")))));
    }

    static boolean isMain(JsonObject ride) {
        String c = State.str(ride, "category");
        return "realtime".equals(c) || "appointment".equals(c);
    }

    static boolean isSimple(String c) {
        return "simple".equals(c) || "my_nanjing_simple".equals(c) || "old_simple".equals(c)
                || "phone".equals(c) || "appoint_phone".equals(c);
    }

    static boolean isUnpaid(JsonObject ride) {
        return !State.flag(ride, "isPaid") && !State.flag(ride, "isCancel") && State.flag(ride, "isFinished");
    }

    /** The next page after the body's rideId cursor (the first page when it is absent). */
    private static JsonArray page(State state, JsonObject driver, JsonObject body, Predicate<JsonObject> filter) {
        String cursor = State.str(body, "rideId");
        return rides(state, driver, filter, cursor == null ? null : Long.parseLong(cursor), PAGE);
    }

    /** At most limit of the driver's rides that pass the filter and come after the cursor, newest (highest id) first. */
    private static JsonArray rides(State state, JsonObject driver, Predicate<JsonObject> filter, Long after, int limit) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : state.list("rides")) {
            JsonObject r = e.getAsJsonObject();
            if (State.owns(driver, r) && filter.test(r)
                    && (after == null || id(r) < after)) found.add(r);
        }
        found.sort((a, b) -> Long.compare(id(b), id(a)));
        JsonArray out = new JsonArray();
        for (JsonObject r : found) {
            if (out.size() == limit) break;
            out.add(r.deepCopy());
        }
        return out;
    }

    static long id(JsonObject ride) {
        return ride.get("rideId").getAsLong();
    }

    /** The driver's ride with that id as the detail entities read it; 404 when there is none. */
    private static JsonObject ride(State state, Call call, String id) {
        JsonObject driver = state.driver(call);
        JsonObject ride = state.find("rides", "rideId", id);
        if (!State.owns(driver, ride))
            throw new Reply.Halt(Reply.error(404, "订单不存在"));
        JsonObject detail = ride.deepCopy();
        detail.addProperty("id", id(ride));
        return detail;
    }
}
