// Part of the stand-in for the app's backend (not available): a driver's current (unfinished)
// ride, looked up in the list "rides" by driverId, category and state. Code 72: no current ride
// (taxi and simple-call lookups).
package server;

import com.google.gson.JsonObject;

import java.util.Set;

final class RideRoutes {
    /** States of a ride that is still the driver's (not paid, finished or cancelled). */
    private static final Set<String> CURRENT = Set.of("contracted", "pickuping", "ready", "inarea", "started", "ended");

    private RideRoutes() {
    }

    static void register(Router router, State state) {
        router.add("GET", "/v1/ride/taxi/current/driver", call ->
                current(state, state.driver(call), "realtime", "appointment"));
        router.add("GET", "/simple_call/driver/current/ride", call ->
                current(state, state.driver(call), "simple", "my_nanjing_simple", "old_simple", "phone", "appoint_phone"));
        // A designated driver's ride comes as {"detail": ride}; detail is null when there is none.
        router.add("GET", "/designated_call/driver/current/ride", call -> {
            JsonObject ride = find(state, state.driver(call), "designated_call");
            JsonObject o = new JsonObject();
            o.add("detail", ride);
            return Reply.ok(o);
        });
        // For tests: adds a ride (as a grab or dispatch would) to the list; answers the list.
        router.add("POST", "/_admin/rides", call -> {
            state.list("rides").add(call.json());
            return Reply.ok(state.list("rides"));
        });
        // For tests: sets fields of a ride, e.g. {"state": "ended"}; answers the ride.
        router.add("PATCH", "/_admin/rides/{id}", call -> {
            JsonObject ride = state.find("rides", "id", call.param("id"));
            if (ride == null) return Reply.error(404, "行程不存在");
            for (var e : call.json().entrySet()) ride.add(e.getKey(), e.getValue());
            return Reply.ok(ride);
        });
    }

    /** {category: ride} for each category that has a current ride. */
    private static Reply current(State state, JsonObject driver, String... categories) {
        JsonObject o = new JsonObject();
        for (String category : categories) {
            JsonObject ride = find(state, driver, category);
            if (ride != null) o.add(category, ride);
        }
        return o.size() == 0 ? Reply.fail(72, "没有当前行程") : Reply.ok(o);
    }

    private static JsonObject find(State state, JsonObject driver, String category) {
        for (var e : state.list("rides")) {
            JsonObject ride = e.getAsJsonObject();
            if (category.equals(State.str(ride, "category")) && CURRENT.contains(State.str(ride, "state"))
                    && State.str(driver, "id").equals(State.str(ride, "driverId"))) return ride;
        }
        return null;
    }
}
