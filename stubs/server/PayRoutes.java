// Part of the stand-in for the app's backend (not available): the fare. Sending the bill of an
// ended ride stores an order on the ride (taxiFee, tollFee, otherFee as sent); a past payment can
// be changed within CHANGE_LIMIT of its creation, and never from cash to online. Also the
// recommendation reward that the pay-code and recommendation screens load.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PayRoutes {
    static final long CHANGE_LIMIT = 24 * 3600_000L;

    private PayRoutes() {
    }

    static void register(Router router, State state) {
        // Regular rides: the reply is the order itself. 409 billed already, 412 paid already, 406 not ended.
        router.add("POST", "/payment/init/paid", call -> {
            JsonObject body = call.json();
            JsonObject ride = RideRoutes.ride(state, call, State.str(body.getAsJsonObject("ride"), "id"));
            if (ride.has("order")) return Reply.error(409, "账单已发起");
            if ("paid".equals(State.str(ride, "state")) || "completed".equals(State.str(ride, "state"))) return Reply.error(412, "订单已支付");
            if (!"ended".equals(State.str(ride, "state"))) return Reply.error(406, "行程未结束");
            JsonObject detail = body.getAsJsonObject("rideOrderDetail");
            return Reply.plain(200, bill(state, ride, body.get("amount").getAsDouble(), State.str(body, "presetThrough"), detail));
        });
        router.add("POST", "/simple_call/driver/init/order/detail", call -> {
            JsonObject body = call.json();
            JsonObject ride = RideRoutes.ride(state, call, State.str(body, "simpleRideId"));
            if (ride.has("order")) return Reply.fail(409, "账单已发起");
            if (!"ended".equals(State.str(ride, "state"))) return Reply.fail(406, "行程未结束");
            double fare = body.get("taxiFee").getAsDouble();
            return Reply.ok(bill(state, ride, fare, State.flag(body, "isOnline") ? "online" : "cash", body));
        });

        // Changing a past payment: 403 not the driver's, 406 cash to online, 412 past the limit.
        router.add("POST", "/driver/payment/{orderId}", call -> {
            JsonObject body = call.json();
            JsonObject order = order(state, call, call.param("orderId"));
            Reply refused = refusal(order, State.str(body, "presetThrough"));
            if (refused != null) return refused;
            change(order, body.get("amount"), State.str(body, "presetThrough"));
            return Reply.ok(null);
        });
        router.add("POST", "/simple_call/driver/change/order", call -> {
            JsonObject body = call.json();
            String through = State.flag(body, "isOnline") ? "online" : "cash";
            JsonObject order = order(state, call, State.str(body, "orderId"));
            Reply refused = refusal(order, through);
            if (refused != null) return Reply.fail(refused.status, State.str(refused.body.getAsJsonObject(), "msg"));
            change(order, body.get("amount"), through);
            return Reply.ok(order);
        });

        // The recommendation reward of the driver's region ("recommendRewards" by regionId): the
        // amounts for a passenger won through the app and through the mini program.
        router.add("GET", "/driver/reward", call -> {
            JsonObject driver = state.driver(call);
            JsonObject rule = state.find("recommendRewards", "regionId", State.str(driver, "driverRegionId"));
            JsonObject o = new JsonObject();
            o.addProperty("app", rule == null ? "" : State.str(rule, "app"));
            o.addProperty("wxapp", rule == null ? "" : State.str(rule, "wxapp"));
            o.addProperty("category", rule == null ? "app_recommend" : State.str(rule, "category"));
            return Reply.plain(200, o);
        });
    }

    private static JsonObject bill(State state, JsonObject ride, double amount, String through, JsonObject fees) {
        if (amount <= 0) throw new Reply.Halt(Reply.error(406, "金额不合法"));
        JsonObject order = new JsonObject();
        long id = 9000 + state.list("orderIds").size() + 1;
        state.list("orderIds").add(id);
        order.addProperty("id", id);
        order.addProperty("number", "D" + ride.get("id").getAsLong() + id);
        order.addProperty("amount", amount);
        order.addProperty("state", "init");
        order.addProperty("presetThrough", through);
        order.addProperty("createdAt", System.currentTimeMillis());
        JsonObject detail = new JsonObject();
        detail.addProperty("taxiFee", String.valueOf(amount));
        for (String fee : new String[]{"tollFee", "otherFee"}) {
            detail.addProperty(fee, State.str(fees, fee) == null ? "0" : State.str(fees, fee));
        }
        order.add("rideOrderDetail", detail);
        ride.add("order", order);
        ride.addProperty("orderId", id);
        return order;
    }

    /** The order with that id on one of the signed-in driver's rides. */
    private static JsonObject order(State state, Call call, String orderId) {
        JsonObject driver = state.driver(call);
        for (JsonElement e : state.list("rides")) {
            JsonObject ride = e.getAsJsonObject();
            if (ride.has("order") && orderId.equals(State.str(ride.getAsJsonObject("order"), "id"))) {
                if (!State.owns(driver, ride)) throw new Reply.Halt(Reply.error(403, "身份验证不通过"));
                return ride.getAsJsonObject("order");
            }
        }
        throw new Reply.Halt(Reply.error(404, "订单不存在"));
    }

    private static Reply refusal(JsonObject order, String through) {
        if ("cash".equals(State.str(order, "presetThrough")) && "online".equals(through))
            return Reply.error(406, "现金收款的订单无法修改为线上支付");
        long createdAt = order.has("createdAt") ? order.get("createdAt").getAsLong() : 0;
        if (System.currentTimeMillis() - createdAt > CHANGE_LIMIT) return Reply.error(412, "已超过可修改时限");
        return null;
    }

    private static void change(JsonObject order, JsonElement amount, String through) {
        order.add("amount", amount);
        order.addProperty("presetThrough", through);
        order.getAsJsonObject("rideOrderDetail").addProperty("taxiFee", amount.getAsString());
    }
}
