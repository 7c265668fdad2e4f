// Part of the stand-in for the app's backend (not available): the driver membership and rebate
// service (/marketing/..., "members", "rebateRules", "rebateRecords", "openRule", "memberPlan" in
// data.json), membership orders ("memberOrders") and the share links (share/member). An order is
// paid only when the payment provider reports it (/_admin/pay/notify, called by the billing
// stand-in); a paid order makes the driver a member of at least level 1.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;

final class MemberRoutes {

    private MemberRoutes() {
    }

    static void register(Router router, State state) {
        router.add("GET", "/marketing/member/rebate/member", call -> {
            JsonObject driver = state.driver(call);
            JsonObject member = member(state, driver);
            JsonObject user = new JsonObject();
            user.addProperty("category", "DRIVER");
            user.addProperty("id", driver.get("id").getAsLong());
            user.add("name", driver.get("name"));
            user.add("avatarUrl", driver.get("avatarUrl"));
            user.addProperty("point", member.get("point").getAsInt());
            user.addProperty("validPoint", member.get("validPoint").getAsInt());
            JsonObject level = new JsonObject();
            int n = member.get("level").getAsInt();
            level.addProperty("level", n);
            level.addProperty("levelName", n < 0 ? "普通司机" : State.str(state.data.getAsJsonObject("openRule")
                    .getAsJsonObject("driver").getAsJsonObject("level" + n), "name"));
            level.addProperty("count", member.get("count").getAsInt());
            level.addProperty("nextNum", member.get("nextNum").getAsInt());
            level.addProperty("group", Math.max(0, member.get("nextNum").getAsInt() - member.get("count").getAsInt()));
            JsonObject data = new JsonObject();
            data.add("user", user);
            data.add("level", level);
            return Reply.ok(data);
        });
        router.add("GET", "/marketing/member/driver/rule", call -> {
            state.driver(call);
            JsonArray rules = new JsonArray();
            for (JsonElement e : state.list("rebateRules"))
                if ("driver".equals(State.str(e.getAsJsonObject(), "memberCategory"))) rules.add(e);
            return Reply.ok(Reply.named("rules", rules));
        });
        router.add("GET", "/marketing/member/rebate/day", call -> {
            JsonObject driver = state.driver(call);
            String today = LocalDate.now(ZoneId.of("Asia/Shanghai")).toString();
            BigDecimal money = BigDecimal.ZERO;
            BigDecimal point = BigDecimal.ZERO;
            for (JsonObject r : state.mine("rebateRecords", driver, r -> today.equals(State.str(r, "date")))) {
                money = money.add(new BigDecimal(State.str(r, "money")));
                point = point.add(new BigDecimal(State.str(r, "point")));
            }
            JsonObject data = new JsonObject();
            data.addProperty("money", money.setScale(2).toPlainString());
            data.addProperty("point", point.toPlainString());
            return Reply.ok(data);
        });
        router.add("GET", "/marketing/open/rule/json", call -> {
            return Reply.ok(Reply.named("json", state.data.get("openRule")));
        });
        router.add("POST", "/marketing/member/driver/compute", call -> {
            JsonObject price = price(state, state.driver(call), call.json());
            return price == null ? Reply.fail(1, "不支持的支付方式") : Reply.ok(price);
        });
        router.add("POST", "/marketing/member/driver/add", call -> {
            JsonObject driver = state.driver(call);
            JsonObject body = call.json();
            JsonObject price = price(state, driver, body);
            if (price == null) return Reply.fail(1, "不支持的支付方式");
            JsonArray orders = state.list("memberOrders");
            String number = "M" + (100001 + orders.size());
            JsonObject order = new JsonObject();
            order.addProperty("id", orders.size() + 1);
            order.addProperty("number", number);
            order.add("driverId", driver.get("id"));
            order.add("payThrough", body.get("payThrough"));
            order.add("amount", price.get("fareAmount"));
            order.addProperty("state", "init");
            orders.add(order);
            JsonObject data = new JsonObject();
            data.addProperty("orderNumber", number);
            data.addProperty("free", new BigDecimal(State.str(price, "fareAmount")).signum() == 0);
            if (data.get("free").getAsBoolean()) {
                paid(state, order);
            } else if ("alipay".equals(State.str(body, "payThrough"))) {
                JsonObject alipay = new JsonObject();
                // A real merchant server's Alipay app-payment order string carries sign and
                // sign_type over its parameters. This stub's string has only a fixed app_id,
                // out_trade_no and total_amount, with no signature.
                alipay.addProperty("orderStr", "app_id=standin&out_trade_no=" + number + "&total_amount=" + State.str(price, "fareAmount"));
                data.add("order", alipay);
            } else {
                JsonObject wechat = new JsonObject();
                // The WeChat parameters here are fixed or copied from the order number: appid and
                // partnerid are fixed, prepayid is "wx" plus the number, and noncestr is the
                // number itself. There is no package field and no signature, whereas WeChat app
                // payment expects a signed set that includes package.
                wechat.addProperty("appid", "standin");
                wechat.addProperty("partnerid", "standin");
                wechat.addProperty("prepayid", "wx" + number);
                wechat.addProperty("noncestr", number);
                wechat.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wechat.addProperty("resign", "");
                data.add("order", wechat);
            }
            return Reply.ok(data);
        });
        router.add("GET", "/marketing/pay/query/driver/member/{orderId}", call -> {
            JsonObject driver = state.driver(call);
            JsonObject order = state.find("memberOrders", "number", call.param("orderId"));
            if (!State.owns(driver, order))
                return Reply.fail(1, "订单不存在");
            return Reply.ok(order);
        });
        // The payment provider's notice that an order is paid: ref is the Alipay order string or
        // the WeChat prepay id handed to the billing stand-in.
        router.add("POST", "/_admin/pay/notify", call -> {
            // Real Alipay and WeChat payment notices are signed, and the signature is checked
            // before an order counts as paid. This stub checks no signature and marks any order
            // whose number matches the ref as done.
            String ref = String.valueOf(call.query("ref"));
            String number = ref.startsWith("wx") ? ref.substring(2) : ref.replaceAll(".*out_trade_no=([^&]*).*", "$1");
            JsonObject order = state.find("memberOrders", "number", number);
            if (order == null) return Reply.error(404, "订单不存在");
            paid(state, order);
            return Reply.ok(order);
        });
        // The share links handed out so far, newest last.
        router.add("GET", "/_admin/shares", call -> Reply.ok(state.list("shares")));
        router.add("POST", "/share/member", call -> {
            JsonObject driver = state.driver(call);
            JsonObject body = call.json();
            if (!State.str(driver, "id").equals(State.str(body, "driverId"))) return Reply.fail(1, "账号信息有误");
            JsonObject config = state.find("shareConfigs", "category", State.str(body, "category"));
            if (config == null) return Reply.fail(1, "暂无分享内容");
            JsonObject share = config.deepCopy();
            share.addProperty("id", state.list("shares").size() + 1);
            share.addProperty("url", inviteLink(State.str(driver, "id")) + "&channel=" + State.str(body, "channel"));
            share.add("webPageValue", share.get("url"));
            share.add("avatarurl", driver.get("avatarUrl"));
            state.list("shares").add(share);
            return Reply.ok(Reply.named("webPageConfig", share));
        });
    }

    /** The link a passenger follows to the driver's invite. */
    static String inviteLink(String driverId) {
        return "https://taxi-online.example/marketing/invite?ref=" + driverId;
    }

    /** The driver's membership record, created as a non-member (level -1) when there is none. */
    private static JsonObject member(State state, JsonObject driver) {
        JsonObject member = state.find("members", "driverId", State.str(driver, "id"));
        if (member == null) {
            member = new JsonObject();
            member.add("driverId", driver.get("id"));
            for (String f : new String[]{"point", "validPoint", "count", "nextNum", "balance"}) member.addProperty(f, 0);
            member.addProperty("level", -1);
            state.list("members").add(member);
        }
        return member;
    }

    /** The membership price for the driver, or null for a channel other than alipay or wechat. */
    private static JsonObject price(State state, JsonObject driver, JsonObject body) {
        String channel = State.str(body, "payThrough");
        if (!"alipay".equals(channel) && !"wechat".equals(channel)) return null;
        JsonObject plan = state.data.getAsJsonObject("memberPlan");
        BigDecimal amount = new BigDecimal(State.str(plan, "price"));
        BigDecimal discount = new BigDecimal(State.str(plan, "discount"));
        BigDecimal balance = new BigDecimal(State.str(member(state, driver), "balance")).min(amount.subtract(discount)).max(BigDecimal.ZERO);
        JsonObject price = new JsonObject();
        price.addProperty("amount", amount.setScale(2).toPlainString());
        price.addProperty("deduction", discount.signum() == 0 ? "" : State.str(plan, "deduction"));
        price.addProperty("balanceAmount", balance.setScale(2).toPlainString());
        price.addProperty("fareAmount", amount.subtract(discount).subtract(balance).setScale(2).toPlainString());
        return price;
    }

    private static void paid(State state, JsonObject order) {
        order.addProperty("state", "done");
        JsonObject member = state.find("members", "driverId", State.str(order, "driverId"));
        if (member != null && member.get("level").getAsInt() < 1) member.addProperty("level", 1);
    }
}
