// Part of the stand-in for the app's backend (not available): going online and offline, the
// working-time reports, the order-acceptance rules, auto grab and the monitor mode.
package server;

import com.google.gson.JsonObject;

final class DutyRoutes {
    private DutyRoutes() {
    }

    static void register(Router router, State state) {
        // Whether the driver is in service (online); a bare object, not BaseResponse.
        router.add("GET", "/driver/service", call -> {
            JsonObject o = new JsonObject();
            o.addProperty("result", State.flag(state.driver(call), "inService"));
            return Reply.plain(200, o);
        });
        // Online; 409 while another driver serves the same taxi.
        router.add("POST", "/driver/serve", call -> {
            JsonObject driver = state.driver(call);
            String taxi = State.str(driver.getAsJsonObject("taxi"), "id");
            for (var e : state.list("drivers")) {
                JsonObject other = e.getAsJsonObject();
                if (other != driver && State.flag(other, "inService") && taxi != null
                        && taxi.equals(State.str(other.getAsJsonObject("taxi"), "id")))
                    return Reply.error(409, "该车辆已有司机在服务中");
            }
            driver.addProperty("inService", true);
            return Reply.ok(null);
        });
        router.add("POST", "/driver/offduty", call -> {
            state.driver(call).addProperty("inService", false);
            return Reply.ok(null);
        });
        // A designated (sub) driver's duty: on_duty or off_duty.
        router.add("POST", "/designated_call/driver/state", call -> {
            JsonObject driver = state.driver(call);
            String duty = State.str(call.json(), "designatedCallState");
            if (!"on_duty".equals(duty) && !"off_duty".equals(duty)) return Reply.fail(1, "状态错误");
            driver.addProperty("designatedCallState", duty);
            return Reply.ok(null);
        });
        // Working-time report: inservice, working or offduty.
        router.add("POST", "/v1/driver/time", call -> {
            JsonObject driver = state.driver(call);
            String s = State.str(call.json(), "state");
            if (!"inservice".equals(s) && !"working".equals(s) && !"offduty".equals(s)) return Reply.fail(1, "状态错误");
            driver.addProperty("workingState", s);
            return Reply.ok(null);
        });
        // Order-acceptance rules; null fields keep their value. Auto grab needs the qualification.
        router.add("POST", "/driver/service/rule", call -> {
            JsonObject driver = state.driver(call);
            JsonObject body = call.json();
            if (State.flag(body, "isAutomatic") && !State.flag(driver, "automatic") && autoGrabRefusal(state, driver) != null)
                return Reply.fail(98, "暂无自动抢单资格");
            for (String f : new String[]{"acceptCallCtg", "realtimeCallDistanceRange", "automaticOrderRange"})
                if (State.str(body, f) != null) driver.addProperty(f, State.str(body, f));
            if (body.has("isAutomatic") && !body.get("isAutomatic").isJsonNull())
                driver.addProperty("automatic", body.get("isAutomatic").getAsBoolean());
            return Reply.ok(null);
        });
        router.add("GET", "/v1/driver/auto_grab/state", call -> {
            JsonObject driver = state.driver(call);
            JsonObject o = new JsonObject();
            o.addProperty("threshold", threshold(state));
            o.addProperty("isAutomatic", State.flag(driver, "automatic"));
            String refusal = autoGrabRefusal(state, driver);
            o.addProperty("reason", refusal != null ? refusal : "selfClosed");
            return Reply.ok(o);
        });
        router.add("GET", "/designated_call/driver/monitor_mode", call -> {
            JsonObject o = new JsonObject();
            String mode = State.str(state.driver(call), "monitorMode");
            o.addProperty("monitorMode", mode == null ? "taxi_driver" : mode);
            return Reply.ok(o);
        });
        router.add("POST", "/designated_call/driver/monitor_mode", call -> {
            JsonObject driver = state.driver(call);
            String mode = State.str(call.json(), "monitorMode");
            if (!"taxi_driver".equals(mode) && !"designated_driver".equals(mode)) return Reply.fail(1, "模式错误");
            driver.addProperty("monitorMode", mode);
            return Reply.ok(null);
        });
        // For tests: the driver as the state holds it.
        router.add("GET", "/_admin/driver/{id}", call -> {
            JsonObject driver = state.find("drivers", "id", call.param("id"));
            return driver == null ? Reply.error(404, "司机不存在") : Reply.ok(driver);
        });
        // For tests: freezes the driver and pushes it on driver/{id}/state/, as the backend does.
        router.add("POST", "/_admin/driver/{id}/freeze", call -> {
            JsonObject driver = state.find("drivers", "id", call.param("id"));
            if (driver == null) return Reply.error(404, "司机不存在");
            driver.addProperty("frozen", true);
            JsonObject pushed = new JsonObject();
            pushed.add("driverId", driver.get("id"));
            pushed.addProperty("isFrozen", true);
            Push.publish("driver/" + call.param("id") + "/state/", pushed.toString());
            return Reply.ok(null);
        });
    }

    private static double threshold(State state) {
        String t = State.str(state.data, "autoGrabThreshold");
        return t == null ? 0 : Double.parseDouble(t);
    }

    /** "refused" after a refusal of a ride, "unqualified" below the score threshold, else null. */
    static String autoGrabRefusal(State state, JsonObject driver) {
        if (State.flag(driver, "refusedRide")) return "refused";
        String mark = State.str(driver, "mark");
        if (mark != null && Double.parseDouble(mark) < threshold(state)) return "unqualified";
        return null;
    }
}
