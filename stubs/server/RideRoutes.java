// Part of the stand-in for the app's backend (not available): serving a ride. A ride in the
// "rides" list moves through pickuping → inarea → started → ended (and back with the rollback
// paths); each change is published on the ride's state topic. Locations are kept on the ride,
// cancelling finds the violation from the ride's times and positions, and the privacy-number
// paths answer the number to dial.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class RideRoutes {
    /** Arrival radius (m) and the wait after arrival (ms) before a free cancel. */
    static final double AREA = 500;
    static final long WAIT = 5 * 60_000;
    private static final List<String> BEFORE_ARRIVAL = List.of("pickuping", "pick", "ready", "contracted");

    private RideRoutes() {
    }

    static void register(Router router, State state) {
        // A ride's detail (rideId), or the grab check (callId): the ride made from that call when
        // this driver has it, else code 40.
        router.add("POST", "/v1/ride/taxi/detail", call -> {
            JsonObject body = call.json();
            if (State.str(body, "rideId") != null) return Reply.ok(ride(state, call, State.str(body, "rideId")));
            JsonObject driver = state.driver(call);
            for (JsonElement e : state.list("rides")) {
                JsonObject ride = e.getAsJsonObject();
                if (State.str(body, "callId") != null && State.str(body, "callId").equals(State.str(ride, "callId"))
                        && State.owns(driver, ride)) return Reply.ok(ride);
            }
            return Reply.fail(40, "订单已被抢");
        });
        // Admin (tests): a new ride (fields as the Ride entity reads them, plus driverId and state),
        // a ride as stored, and setting its fields (objects are merged one level); a
        // new "state" is published as the backend does when the passenger or dispatcher changes it.
        router.add("POST", "/_admin/ride", call -> {
            JsonObject ride = call.json();
            long id = 7100 + state.list("rides").size();
            ride.addProperty("id", id);
            ride.addProperty("rideId", id);
            created(ride);
            state.list("rides").add(ride);
            return Reply.ok(ride);
        });
        router.add("GET", "/_admin/ride/{id}", call -> {
            JsonObject ride = state.find("rides", "id", call.param("id"));
            return ride == null ? Reply.error(404, "订单不存在") : Reply.ok(ride);
        });
        router.add("POST", "/_admin/ride/{id}", call -> {
            JsonObject ride = state.find("rides", "id", call.param("id"));
            if (ride == null) return Reply.error(404, "订单不存在");
            for (Map.Entry<String, JsonElement> e : call.json().entrySet()) {
                if (e.getValue().isJsonObject() && ride.has(e.getKey()) && ride.get(e.getKey()).isJsonObject()) {
                    for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet())
                        ride.getAsJsonObject(e.getKey()).add(f.getKey(), f.getValue());
                } else {
                    ride.add(e.getKey(), e.getValue());
                }
            }
            if (call.json().has("state")) setState(ride, State.str(ride, "state"));
            return Reply.ok(ride);
        });
        // The driver's unfinished ride (what a grab won or a dispatch gave): one per category asked
        // for, or code 72 when there is none; a designated driver's ride comes as {"detail": ride|null}.
        router.add("GET", "/v1/ride/taxi/current/driver", call -> current(state, call, "realtime", "appointment"));
        router.add("GET", "/simple_call/driver/current/ride",
                call -> current(state, call, "simple", "my_nanjing_simple", "old_simple", "phone", "appoint_phone"));
        router.add("GET", "/designated_call/driver/current/ride", call -> {
            JsonObject o = new JsonObject();
            o.add("detail", currentRide(state, state.driver(call), "designated_call"));
            return Reply.ok(o);
        });
        router.add("GET", "/ride/{id}/state", call -> {
            JsonObject ride = ride(state, call, call.param("id"));
            JsonObject o = new JsonObject();
            o.add("state", ride.get("state"));
            o.add("rideState", ride.get("state"));
            return Reply.plain(200, o);
        });
        router.add("PUT", "/ride/{id}/state", call -> {
            JsonObject body = call.json();
            JsonObject asked = body.has("ride") ? body.getAsJsonObject("ride") : new JsonObject();
            return move(state, ride(state, call, call.param("id")), State.str(asked, "state"), point(body.get("point")), asked);
        });
        router.add("PUT", "/simple_call/driver/ride/{id}/state", call -> {
            JsonObject body = call.json();
            return move(state, ride(state, call, call.param("id")), State.str(body, "state"), point(body.get("point")), body);
        });
        router.add("POST", "/designated_call/driver/ride/{id}/state", call -> {
            JsonObject body = call.json();
            Reply r = move(state, ride(state, call, call.param("id")), State.str(body, "state"), point(body.get("point")), body);
            return r.status == 200 ? Reply.ok(null) : Reply.fail(r.status, "状态不可变更");
        });
        router.add("PUT", "/v1/ride/taxi/{id}/state/rollback", call -> {
            JsonObject ride = ride(state, call, call.param("id"));
            return rollback(state, ride, State.str(call.json(), "state"));
        });
        router.add("PUT", "/simple_call/driver/ride/state/rollback", call -> {
            JsonObject body = call.json();
            return rollback(state, ride(state, call, State.str(body, "rideId")), State.str(body, "state"));
        });

        router.add("POST", "/locate/ride/{id}", call -> {
            locate(ride(state, call, call.param("id")), point(call.json()));
            return Reply.ok(null);
        });
        for (String path : new String[]{"/simple_call/driver/ride/locate", "/designated_call/driver/ride/locate"}) {
            router.add("POST", path, call -> {
                JsonObject body = call.json();
                locate(ride(state, call, State.str(body, "rideId")), point(body.get("locate")));
                return Reply.ok(null);
            });
        }

        // Cancelling: the violation is found from the ride's state, arrival time and the position sent.
        router.add("POST", "/ride/{rideId}/cancel", call -> {
            JsonObject ride = ride(state, call, call.param("rideId"));
            String s = State.str(ride, "state");
            if (!BEFORE_ARRIVAL.contains(s) && !"inarea".equals(s)) return Reply.error(406, "行程已开始，无法取消");
            double[] at = point(call.json());
            String violate = "none";
            JsonObject info = new JsonObject();
            if (BEFORE_ARRIVAL.contains(s)) {
                violate = "neverinarea";
            } else if (at == null || distance(at, coordinate(State.str(ride, "origin"))) > AREA) {
                violate = "outarea";
            } else {
                long inAreaAt = ride.has("inAreaAt") ? ride.get("inAreaAt").getAsLong() : 0;
                if (System.currentTimeMillis() - inAreaAt < WAIT) violate = "waitingtooshort";
                // Both server times: arrival, and when cancelling becomes free.
                info.addProperty("time", inAreaAt + WAIT);
                info.addProperty("in_area_at", inAreaAt);
            }
            JsonObject cancel = new JsonObject();
            cancel.add("rideId", ride.get("id"));
            cancel.add("driverId", ride.get("driverId"));
            cancel.addProperty("violate", violate);
            cancel.addProperty("responsibility", "none".equals(violate) ? "none" : "driver");
            cancel.addProperty("penalty", "none".equals(violate) ? 0 : "waitingtooshort".equals(violate) ? 1 : 2);
            cancel.add("info", info);
            ride.add("cancellation", cancel);
            if ("none".equals(violate)) setState(ride, "cancelled");
            return Reply.plain(200, cancel);
        });
        router.add("POST", "/ride/cancel/force", call -> {
            JsonObject body = call.json();
            JsonObject ride = ride(state, call, State.str(body, "rideId"));
            if (!ride.has("cancellation")) return Reply.error(412, "请先取消订单");
            ride.getAsJsonObject("cancellation").add("location", body.get("location"));
            setState(ride, "forcecancelled");
            return Reply.ok(null);
        });
        router.add("POST", "/simple_call/driver/ride/{id}/cancel", call -> {
            JsonObject ride = ride(state, call, call.param("id"));
            String s = State.str(ride, "state");
            if (!BEFORE_ARRIVAL.contains(s) && !"inarea".equals(s)) return Reply.fail(1, "行程已开始，无法取消");
            setState(ride, "cancelled");
            JsonObject cancel = new JsonObject();
            cancel.addProperty("id", state.list("cancelReasonLogs").size() + 1 + ride.get("id").getAsLong() * 10);
            cancel.add("rideId", ride.get("id"));
            cancel.add("customerId", ride.has("customer") ? ride.getAsJsonObject("customer").get("id") : null);
            ride.add("cancellation", cancel);
            return Reply.ok(cancel);
        });
        router.add("GET", "/simple_call/driver/ride/cancel/reason/option", call -> {
            state.driver(call);
            return Reply.ok(state.list("cancelReasons"));
        });
        router.add("POST", "/simple_call/driver/ride/cancel/reason/log", call -> {
            JsonObject body = call.json();
            JsonObject ride = ride(state, call, State.str(body, "rideId"));
            if (!"cancelled".equals(State.str(ride, "state"))) return Reply.fail(1, "订单未取消");
            state.list("cancelReasonLogs").add(body);
            ride.add("cancelReason", body.get("reason"));
            return Reply.ok(null);
        });

        // Appointments: the judge tells whether cancelling now costs the driver points.
        router.add("GET", "/appointment/driver/cancellation/judge", call -> {
            JsonObject ride = ride(state, call, call.query("rideId"));
            long start = ride.has("scheduleTime") ? ride.get("scheduleTime").getAsLong() : 0;
            boolean late = start - System.currentTimeMillis() < 60 * 60_000;
            JsonObject rule = new JsonObject();
            rule.addProperty("responsibility", late ? "driver" : "none");
            rule.addProperty("penalty", late ? 2 : 0);
            rule.addProperty("msg", late ? "距预约时间不足1小时" : "距预约时间超过1小时，可无责取消");
            rule.addProperty("extra", late ? "" : "取消后订单将重新派发");
            return Reply.ok(Reply.named("rule", rule));
        });
        router.add("POST", "/ride/driver/{rideId}/cancellation", call -> {
            JsonObject ride = ride(state, call, call.param("rideId"));
            if (!BEFORE_ARRIVAL.contains(State.str(ride, "state"))) return Reply.fail(1, "订单已开始，无法取消");
            setState(ride, "cancelled");
            return Reply.ok(null);
        });
        router.add("POST", "/appointment/driver/{rideId}", call -> {
            JsonObject ride = ride(state, call, call.param("rideId"));
            if (!"contracted".equals(State.str(ride, "state"))) return Reply.fail(1, "订单状态不可开始");
            locate(ride, point(call.json()));
            setState(ride, "pickuping");
            return Reply.ok(ride);
        });
        router.add("POST", "/simple_call/driver/ride/appointment/ready", call -> {
            JsonObject body = call.json();
            JsonObject ride = ride(state, call, State.str(body, "rideId"));
            if (!"contracted".equals(State.str(ride, "state"))) return Reply.fail(1, "订单状态不可开始");
            locate(ride, point(body.get("point")));
            setState(ride, "pickuping");
            return Reply.ok(ride);
        });

        // Privacy numbers: a virtual number bound to the passenger's phone (the rider's when the
        // booking was made for someone else and isSubstitute is asked), kept on the ride.
        router.add("GET", "/v1/ride/taxi/{id}/dial", call -> {
            JsonObject ride = ride(state, call, call.param("id"));
            boolean rider = "true".equals(call.query("isSubstitute")) && ride.has("substitution");
            String phone = rider ? State.str(ride.getAsJsonObject("substitution"), "mobileNumber") : passengerPhone(ride);
            JsonObject o = new JsonObject();
            o.addProperty("phone", phone);
            o.addProperty("privacy_number", privacyNumber(ride, phone));
            return Reply.ok(o);
        });
        router.add("POST", "/simple_call/general/ride/dial", call -> {
            JsonObject ride = state.find("rides", "id", State.str(call.json(), "simpleCallRideId"));
            if (ride == null) return Reply.fail(1, "订单不存在");
            ride.addProperty("dialFrom", State.str(call.json(), "dialFrom"));
            return Reply.ok(null);
        });
        router.add("POST", "/simple_call/call/{id}/bind", call -> {
            JsonObject ride = ride(state, call, call.param("id"));
            JsonObject o = new JsonObject();
            o.addProperty("privacyNumber", privacyNumber(ride, passengerPhone(ride)));
            return Reply.ok(o);
        });
        router.add("POST", "/designated_call/call/{id}/bind", call -> {
            JsonObject ride = ride(state, call, call.param("id"));
            JsonObject number = new JsonObject();
            number.addProperty("privacyNumber", privacyNumber(ride, passengerPhone(ride)));
            JsonObject o = new JsonObject();
            o.add("number", number);
            return Reply.ok(o);
        });
    }

    /** The ride with that id, served by the signed-in driver; 404 or 403 otherwise. */
    private static Reply current(State state, Call call, String... categories) {
        JsonObject driver = state.driver(call);
        JsonObject current = new JsonObject();
        for (String category : categories) {
            JsonObject ride = currentRide(state, driver, category);
            if (ride != null) current.add(category, ride);
        }
        return current.size() == 0 ? Reply.fail(72, "没有进行中的订单") : Reply.ok(current);
    }

    /** The driver's ride of the category that is under way, or ended and not yet billed. */
    private static JsonObject currentRide(State state, JsonObject driver, String category) {
        for (JsonElement e : state.list("rides")) {
            JsonObject ride = e.getAsJsonObject();
            String s = State.str(ride, "state");
            boolean open = List.of("contracted", "pickuping", "ready", "inarea", "started").contains(s)
                    || "ended".equals(s) && State.str(ride, "order") == null;
            if (open && category.equals(State.str(ride, "category")) && State.owns(driver, ride)) return ride;
        }
        return null;
    }

    static JsonObject ride(State state, Call call, String id) {
        JsonObject driver = state.driver(call);
        JsonObject ride = state.find("rides", "id", id);
        if (ride == null) throw new Reply.Halt(Reply.error(404, "订单不存在"));
        if (!State.owns(driver, ride)) throw new Reply.Halt(Reply.error(403, "不是您的订单"));
        return ride;
    }

    private static Reply move(State state, JsonObject ride, String to, double[] at, JsonObject names) {
        String from = State.str(ride, "state");
        boolean near = at != null && distance(at, coordinate(State.str(ride, "origin"))) <= AREA;
        boolean allowed = BEFORE_ARRIVAL.contains(from) && ("inarea".equals(to) || "started".equals(to)) && near
                || "inarea".equals(from) && "started".equals(to)
                || "started".equals(from) && "ended".equals(to);
        if (!allowed) return Reply.error(406, "订单状态不可变更");
        locate(ride, at);
        if ("inarea".equals(to)) ride.addProperty("inAreaAt", System.currentTimeMillis());
        if ("started".equals(to) && State.str(names, "originName") != null) ride.add("originName", names.get("originName"));
        if ("ended".equals(to) && State.str(names, "destinationName") != null) ride.add("destinationName", names.get("destinationName"));
        if ("ended".equals(to)) ride.addProperty("endedAt", System.currentTimeMillis());
        setState(ride, to);
        return Reply.ok(null);
    }

    private static Reply rollback(State state, JsonObject ride, String to) {
        if (!"ended".equals(State.str(ride, "state")) || !"started".equals(to) || ride.has("order"))
            return Reply.fail(75, "订单不可回退");
        setState(ride, "started");
        return Reply.ok(ride);
    }

    /** A new ride's creation time, under both names the app reads, and its order number, as the data file's rides have them. */
    static void created(JsonObject ride) {
        if (!ride.has("createdAt")) ride.addProperty("createdAt", System.currentTimeMillis());
        ride.add("createAt", ride.get("createdAt"));
        if (!ride.has("orderNo")) ride.addProperty("orderNo", "R" + ride.get("id").getAsLong());
    }

    /** Stores the state and publishes it where the app listens for this ride's category. */
    static void setState(JsonObject ride, String to) {
        ride.addProperty("state", to);
        String category = State.str(ride, "category");
        String id = State.str(ride, "id");
        JsonObject msg = new JsonObject();
        msg.addProperty("status", to);
        msg.add("driverId", ride.get("driverId"));
        if ("appointment".equals(category) && ride.has("appointId")) {
            Push.publish("ride/appointment/" + State.str(ride, "appointId") + "/state/", msg.toString());
        }
        if ("designated_call".equals(category)) {
            msg.add("rideId", ride.get("id"));
            Push.publish("ride/designated/" + id + "/state/", msg.toString());
        } else if (List.of("simple", "my_nanjing_simple", "old_simple", "phone", "appoint_phone").contains(category)) {
            msg.addProperty("rideId", ride.get("id").getAsLong());
            msg.addProperty("isFinished", "ended".equals(to));
            msg.addProperty("isCancel", to.endsWith("cancelled"));
            Push.publish("ride/shortcut/" + id + "/state/", msg.toString());
        } else {
            Push.publish("ride/" + id + "/state/", msg.toString());
        }
    }

    private static void locate(JsonObject ride, double[] at) {
        if (at == null) return;
        JsonArray track = ride.has("track") ? ride.getAsJsonArray("track") : new JsonArray();
        JsonArray p = new JsonArray();
        p.add(at[0]);
        p.add(at[1]);
        track.add(p);
        ride.add("track", track);
        ride.addProperty("location", at[0] + "," + at[1]);
    }

    /** {longitude, latitude} from a point object (numbers or strings), or null. */
    static double[] point(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        String lng = State.str(o, "longitude");
        String lat = State.str(o, "latitude");
        if (lng == null || lat == null) return null;
        return new double[]{Double.parseDouble(lng), Double.parseDouble(lat)};
    }

    /** "lng,lat" as {longitude, latitude}. */
    static double[] coordinate(String text) {
        String[] parts = text.split(",");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    /** Great-circle distance in metres between two {longitude, latitude} points. */
    static double distance(double[] a, double[] b) {
        double la1 = Math.toRadians(a[1]);
        double la2 = Math.toRadians(b[1]);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(b[0] - a[0]) / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    private static String passengerPhone(JsonObject ride) {
        String mobile = State.str(ride, "customerMobile");
        return mobile != null ? mobile : State.str(ride.getAsJsonObject("customer"), "mobileNumber");
    }

    /** The virtual number bound to that phone for this ride, made once and kept. */
    private static String privacyNumber(JsonObject ride, String phone) {
        JsonObject bound = ride.has("privacyNumbers") ? ride.getAsJsonObject("privacyNumbers") : new JsonObject();
        if (!bound.has(phone)) {
            bound.addProperty(phone, "170" + String.format("%08d", Math.abs((phone + ride.get("id")).hashCode()) % 100_000_000));
        }
        ride.add("privacyNumbers", bound);
        return State.str(bound, phone);
    }
}
