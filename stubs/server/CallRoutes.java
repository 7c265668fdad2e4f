// Part of the stand-in for the app's backend (not available): passenger calls and grabbing them.
// A call in the "calls" list (from the data file or POST /_admin/call) is published to every
// online driver ("inService") on the topic of its kind; the first driver that grabs it gets a ride
// in "rides", and the call's state topic tells the others it is gone. The admin paths also let
// another driver take a call or the passenger cancel it.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class CallRoutes {
    private static final List<String> SHORTCUT = List.of("simple", "my_nanjing_simple", "old_simple", "phone", "appoint_phone");

    private CallRoutes() {
    }

    static void register(Router router, State state) {
        // Admin: a passenger calls. Fields as the app's Call reads them; "id" and "callState" are set here.
        router.add("POST", "/_admin/call", call -> {
            JsonObject c = call.json();
            if (State.str(c, "category") == null || State.str(c, "originCoordinate") == null)
                return Reply.error(400, "category 和 originCoordinate 必填");
            c.addProperty("id", 6001 + state.list("calls").size());
            c.addProperty("callState", "nopick");
            c.addProperty("createdAt", System.currentTimeMillis());
            state.list("calls").add(c);
            offer(state, c);
            return Reply.ok(c);
        });
        router.add("POST", "/_admin/call/{id}/grab", call -> {
            JsonObject c = open(state, call.param("id"));
            take(state, c, call.json().get("driverId").getAsLong(), null);
            return Reply.ok(c);
        });
        router.add("POST", "/_admin/call/{id}/cancel", call -> {
            JsonObject c = open(state, call.param("id"));
            c.addProperty("callState", "cancelled");
            publishState(c, "cancelled", 0);
            return Reply.ok(c);
        });

        // Grabbing: realtime answers the time left to check the result; the others answer the ride.
        router.add("POST", "/v1/call/taxi/grab/realtime", call -> {
            JsonObject body = call.json();
            JsonObject driver = state.driver(call);
            JsonObject c = grabbable(state, State.str(body, "callId"));
            if (c == null) return Reply.fail(40, "订单已被抢");
            take(state, c, driver.get("id").getAsLong(), RideRoutes.point(body.get("driverLocate")));
            JsonObject gap = new JsonObject();
            gap.addProperty("endTimeGap", 3);
            return Reply.ok(gap);
        });
        router.add("POST", "/v1/call/taxi/grab", call -> {
            JsonObject body = call.json();
            return grab(state, call, State.str(body, "callId"), RideRoutes.point(body.get("driverLocate")), false);
        });
        router.add("POST", "/simple_call/driver/grab/{callId}", call -> grab(state, call, call.param("callId"), flat(call.json()), false));
        router.add("POST", "/simple_call/driver/grab/appointment/{callId}", call -> grab(state, call, call.param("callId"), flat(call.json()), false));
        router.add("POST", "/designated_call/driver/grab/{callId}", call -> {
            Reply r = grab(state, call, call.param("callId"), RideRoutes.point(call.json()), false);
            if (r.status != 200 || !r.body.getAsJsonObject().get("data").isJsonObject()) return r;
            JsonObject sub = new JsonObject();
            sub.add("ride", r.body.getAsJsonObject().get("data"));
            return Reply.ok(sub);
        });
        // The legacy full-screen offer: {ride} for a realtime call or an appointment.
        router.add("POST", "/realtime/{callId}", call -> grab(state, call, call.param("callId"), RideRoutes.point(call.json()), true));
        router.add("POST", "/appointment/{callId}", call -> grab(state, call, call.param("callId"), null, true));
    }

    /** Publishes a new call to each online driver, with the distance from that driver to the pickup. */
    static void offer(State state, JsonObject c) {
        String category = State.str(c, "category");
        String kind = "designated_call".equals(category) ? "designated" : SHORTCUT.contains(category) ? "shortcut" : "monitor";
        for (JsonElement e : state.list("drivers")) {
            JsonObject driver = e.getAsJsonObject();
            if (!State.flag(driver, "inService")) continue;
            JsonObject msg = message(c);
            if (State.str(driver, "location") != null) {
                msg.addProperty("distanceToOrigin", Math.round(RideRoutes.distance(RideRoutes.coordinate(State.str(driver, "location")),
                        RideRoutes.coordinate(State.str(c, "originCoordinate")))));
            }
            Push.publish("driver/" + State.str(driver, "id") + "/" + kind + "/", msg.toString());
        }
    }

    /** The call as the app's Call entity reads it. */
    private static JsonObject message(JsonObject c) {
        JsonObject msg = c.deepCopy();
        msg.add("callId", c.get("id"));
        if ("appointment".equals(State.str(c, "category"))) msg.add("appointmentCallId", c.get("id"));
        msg.remove("driverId");
        return msg;
    }

    private static JsonObject open(State state, String id) {
        JsonObject c = state.find("calls", "id", id);
        if (c == null) throw new Reply.Halt(Reply.error(404, "呼叫不存在"));
        return c;
    }

    private static JsonObject grabbable(State state, String id) {
        JsonObject c = state.find("calls", "id", id);
        return c != null && "nopick".equals(State.str(c, "callState")) ? c : null;
    }

    private static Reply grab(State state, Call call, String id, double[] at, boolean wrapped) {
        JsonObject driver = state.driver(call);
        JsonObject c = grabbable(state, id);
        if (c == null) return Reply.fail(40, "订单已被抢");
        JsonObject ride = take(state, c, driver.get("id").getAsLong(), at);
        if (!wrapped) return Reply.ok(ride);
        JsonObject outer = new JsonObject();
        outer.add("ride", ride);
        return Reply.ok(outer);
    }

    /** Gives the call to the driver: a new ride, and the call's state published to the others. */
    private static JsonObject take(State state, JsonObject c, long driverId, double[] at) {
        String category = State.str(c, "category");
        boolean later = "appointment".equals(category) || "appoint_phone".equals(category);
        c.addProperty("callState", "pick");
        c.addProperty("driverId", driverId);
        JsonObject ride = new JsonObject();
        long id = 7100 + state.list("rides").size();
        ride.addProperty("id", id);
        ride.addProperty("rideId", id);
        ride.add("callId", c.get("id"));
        ride.addProperty("driverId", driverId);
        ride.addProperty("category", category);
        ride.addProperty("state", later ? "contracted" : "pickuping");
        if ("appointment".equals(category)) ride.add("appointId", c.get("id"));
        ride.add("origin", c.get("originCoordinate"));
        ride.add("originName", c.get("origin"));
        ride.add("destination", c.get("destinationCoordinate"));
        ride.add("destinationName", c.get("destination"));
        for (String f : new String[]{"customerMobile", "priceMarkup", "scheduleTime", "mediaUrl"}) {
            if (c.has(f)) ride.add(f, c.get(f));
        }
        if (c.has("scheduleTime")) ride.add("startTime", c.get("scheduleTime"));
        JsonObject customer = new JsonObject();
        customer.add("mobileNumber", c.get("customerMobile"));
        ride.add("customer", customer);
        RideRoutes.created(ride);
        if (at != null) ride.addProperty("location", at[0] + "," + at[1]);
        state.list("rides").add(ride);
        c.addProperty("rideId", id);
        publishState(c, "pick", driverId);
        return ride;
    }

    private static void publishState(JsonObject c, String status, long driverId) {
        String category = State.str(c, "category");
        String id = State.str(c, "id");
        JsonObject msg = new JsonObject();
        msg.addProperty("status", status);
        msg.addProperty("driverId", driverId);
        msg.add("callId", c.get("id"));
        if (c.has("rideId")) msg.add("rideId", c.get("rideId"));
        String topic = "appointment".equals(category) ? "ride/appointment/" + id + "/state/"
                : "designated_call".equals(category) ? "calling/designated/" + id + "/state/"
                : SHORTCUT.contains(category) ? "calling/shortcut/" + id + "/state/"
                : "calling/realtime/" + id + "/state/";
        Push.publish(topic, msg.toString());
    }

    /** The flat latitude / longitude of the simple-call grab body. */
    private static double[] flat(JsonObject body) {
        return RideRoutes.point(body);
    }
}
