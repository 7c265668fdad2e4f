// Part of the stand-in for the app's backend (not available): the driver's account flow and cash
// orders (grouped by their "day", newest first, paged by days), balance, withdrawals, and bank cards with
// the bank, region and branch look-ups. Flows, cash orders, withdrawals and cards are lists of
// the state ("flows", "cashOrders", "withdrawals", "bankCards"); the balance is the driver's
// "balance"; the look-ups search "banks", "bankRegions" and "bankBranches".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Each route registered here first resolves the signed-in driver through the bearer token, and
 * card additions, updates and deletions also use up the driver's last SMS code. The flow and
 * cash-order lists share bundle, which sorts the driver's filtered entries by createdAt, newest
 * first, groups them by "day", and pages over days, not entries: offset 10 with limit 10 returns
 * the 11th to 20th day. A withdrawal returns 406 when the amount is missing, would need rounding
 * to cents (for example "1.005"), is below 1, or exceeds the balance. Otherwise it lowers the
 * balance and appends a withdrawal and a matching expense flow, each given the list's highest id
 * plus one.
 */
final class WalletRoutes {
    static final int WITHDRAW_PAGE = 10;

    private WalletRoutes() {
    }

    static void register(Router router, State state) {
        // Body {apiVersion, limit, offset, all|income|expense: true, search?: "yyyy-MM-dd"}.
        router.add("POST", "/driver/flow", call -> {
            JsonObject driver = state.driver(call);
            JsonObject body = call.json();
            String inOut = State.flag(body, "income") ? "income" : State.flag(body, "expense") ? "expense" : null;
            return Reply.ok(bundle(state, "flows", driver, body,
                    f -> inOut == null || inOut.equals(State.str(f, "inOut"))));
        });
        // Body {category: ride_order|simple_call_ride_order, map: {limit, offset, search?}}.
        router.add("POST", "/v1/driver/cash/order", call -> {
            JsonObject driver = state.driver(call);
            JsonObject body = call.json();
            String category = State.str(body, "category");
            JsonObject map = body.has("map") && body.get("map").isJsonObject() ? body.getAsJsonObject("map") : new JsonObject();
            return Reply.ok(bundle(state, "cashOrders", driver, map, f -> category == null || category.equals(State.str(f, "category"))));
        });
        router.add("GET", "/v1/driver/balance", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("accountAmount", balance(state.driver(call)).toPlainString());
            return Reply.ok(data);
        });
        // Body {amount, bankId}: 406 when the card is not the driver's or the amount is not payable.
        router.add("POST", "/v1/driver/withdraw", call -> {
            JsonObject driver = state.driver(call);
            JsonObject body = call.json();
            JsonObject card = card(state, driver, State.str(body, "bankId"));
            BigDecimal amount;
            try {
                amount = new BigDecimal(State.str(body, "amount")).setScale(2, RoundingMode.UNNECESSARY);
            } catch (RuntimeException e) {
                return Reply.error(406, "金额不正确");
            }
            BigDecimal balance = balance(driver);
            if (card == null || amount.compareTo(BigDecimal.ONE) < 0 || amount.compareTo(balance) > 0)
                return Reply.error(406, "余额不足或银行卡无效");
            driver.addProperty("balance", balance.subtract(amount));
            long now = System.currentTimeMillis();
            JsonObject withdraw = new JsonObject();
            withdraw.addProperty("id", nextId(state.list("withdrawals"), "id"));
            withdraw.addProperty("driverId", driver.get("id").getAsLong());
            withdraw.addProperty("createTimestamp", now);
            withdraw.addProperty("amount", amount.toPlainString());
            withdraw.addProperty("state", "init");
            withdraw.addProperty("bankName", State.str(card, "bankName"));
            withdraw.addProperty("cardNumber", State.str(card, "cardNumber"));
            state.list("withdrawals").add(withdraw);
            JsonObject flow = new JsonObject();
            flow.addProperty("id", nextId(state.list("flows"), "id"));
            flow.addProperty("driverId", driver.get("id").getAsLong());
            flow.addProperty("category", "withdraw");
            flow.addProperty("refId", withdraw.get("id").getAsLong());
            flow.addProperty("amount", amount.toPlainString());
            flow.addProperty("detail", "提现");
            flow.addProperty("inOut", "expense");
            flow.addProperty("createdAt", now);
            flow.addProperty("date", now);
            flow.addProperty("day", new SimpleDateFormat("yyyy-MM-dd").format(new Date(now)));
            state.list("flows").add(flow);
            return Reply.ok(null);
        });
        // Body {isRefresh, withdrawId}: the page of withdrawals older than withdrawId, newest first.
        router.add("POST", "/v1/driver/withdraw/list", call -> {
            JsonObject driver = state.driver(call);
            String cursor = State.str(call.json(), "withdrawId");
            List<JsonObject> mine = state.mine("withdrawals", driver,
                    w -> cursor == null || w.get("id").getAsLong() < Long.parseLong(cursor));
            mine.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject w : mine.subList(0, Math.min(WITHDRAW_PAGE, mine.size()))) list.add(w);
            return Reply.ok(Reply.named("withdrawList", list));
        });

        router.add("GET", "/v1/driver/bank", call -> {
            JsonObject driver = state.driver(call);
            JsonArray list = new JsonArray();
            for (JsonObject c : state.mine("bankCards", driver, c -> true)) list.add(c);
            return Reply.ok(Reply.named("bankList", list));
        });
        router.add("POST", "/v1/driver/bank/add", call -> {
            JsonObject driver = verified(state, call);
            JsonObject card = new JsonObject();
            card.addProperty("id", nextId(state.list("bankCards"), "id"));
            card.addProperty("driverId", driver.get("id").getAsLong());
            fill(state, card, call.json());
            state.list("bankCards").add(card);
            return Reply.ok(card);
        });
        router.add("POST", "/v1/driver/bank/{id}/update", call -> {
            JsonObject driver = verified(state, call);
            JsonObject card = card(state, driver, call.param("id"));
            if (card == null) return Reply.fail(1, "银行卡不存在");
            fill(state, card, call.json());
            return Reply.ok(card);
        });
        router.add("DELETE", "/v1/driver/bank/{id}/delete", call -> {
            JsonObject driver = verified(state, call);
            JsonObject card = card(state, driver, call.param("id"));
            if (card == null) return Reply.fail(1, "银行卡不存在");
            state.list("bankCards").remove(card);
            return Reply.ok(null);
        });

        router.add("GET", "/driver/bank/category", call -> {
            state.driver(call);
            return Reply.ok(Reply.named("bankInfos", search(state.list("banks"), "name", call.query("name"))));
        });
        router.add("GET", "/driver/bank/region", call -> {
            state.driver(call);
            return Reply.ok(Reply.named("sysRegions", search(state.list("bankRegions"), "name", call.query("name"))));
        });
        // The region of the driver's own city.
        router.add("GET", "/driver/bank/region/assign", call -> {
            JsonObject driver = state.driver(call);
            return Reply.ok(Reply.named("sysRegion", state.find("bankRegions", "regionId", State.str(driver, "driverRegionId"))));
        });
        router.add("GET", "/driver/bank/branch/match", call -> {
            state.driver(call);
            JsonArray found = new JsonArray();
            for (JsonElement e : state.list("bankBranches")) {
                JsonObject b = e.getAsJsonObject();
                if (String.valueOf(call.query("category")).equals(State.str(b, "bankCategoryId"))
                        && String.valueOf(call.query("region")).equals(State.str(b, "cityId"))) found.add(b);
            }
            return Reply.ok(Reply.named("unionBankInfos", found));
        });
    }

    /** A FlowBundle: the days of the driver's entries that pass the filter, paged by days (offset, limit); with search, that day as searchDay and the page from the days before it. */
    private static JsonObject bundle(State state, String list, JsonObject driver, JsonObject query, Predicate<JsonObject> filter) {
        String search = State.str(query, "search");
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        List<JsonObject> entries = state.mine(list, driver, filter);
        entries.sort((a, b) -> Long.compare(b.get("createdAt").getAsLong(), a.get("createdAt").getAsLong()));
        for (JsonObject f : entries) days.computeIfAbsent(State.str(f, "day"), d -> new ArrayList<>()).add(f);
        JsonObject data = new JsonObject();
        if (search != null) {
            data.add("searchDay", day(search, days.getOrDefault(search, new ArrayList<>())));
            days.keySet().removeIf(d -> d.compareTo(search) >= 0);
        }
        int offset = query.has("offset") ? query.get("offset").getAsInt() : 0;
        int limit = query.has("limit") ? query.get("limit").getAsInt() : 10;
        JsonArray rows = new JsonArray();
        int i = 0;
        for (Map.Entry<String, List<JsonObject>> e : days.entrySet()) {
            if (i >= offset && i < offset + limit) rows.add(day(e.getKey(), e.getValue()));
            i++;
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", days.size());
        page.add("rows", rows);
        data.add("page", page);
        return data;
    }

    private static JsonObject day(String date, List<JsonObject> details) {
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expense = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (JsonObject f : details) {
            BigDecimal amount = new BigDecimal(State.str(f, "amount"));
            if ("income".equals(State.str(f, "inOut"))) income = income.add(amount);
            else expense = expense.add(amount);
            list.add(f);
        }
        JsonObject day = new JsonObject();
        day.addProperty("date", date);
        day.addProperty("income", income.setScale(2, RoundingMode.HALF_UP).toPlainString());
        day.addProperty("expense", expense.setScale(2, RoundingMode.HALF_UP).toPlainString());
        day.add("details", list);
        return day;
    }

    static BigDecimal balance(JsonObject driver) {
        String b = State.str(driver, "balance");
        return (b == null ? BigDecimal.ZERO : new BigDecimal(b)).setScale(2, RoundingMode.HALF_UP);
    }

    private static JsonObject card(State state, JsonObject driver, String id) {
        JsonObject card = state.find("bankCards", "id", id);
        return State.owns(driver, card) ? card : null;
    }

    /** The signed-in driver, when the Verification-Code header holds the last SMS code sent to the driver's mobile; that code is then used up. */
    private static JsonObject verified(State state, Call call) {
        JsonObject driver = state.driver(call);
        String mobile = State.str(driver, "mobileNumber");
        String code = call.header("Verification-Code");
        if (code == null || !code.equals(state.smsCodes.get(mobile))) throw new Reply.Halt(Reply.fail(1, "验证码错误"));
        state.smsCodes.remove(mobile);
        return driver;
    }

    /** Sets a card's holder, bank, number and branch from a DriverBankAdd body. */
    private static void fill(State state, JsonObject card, JsonObject body) {
        for (String field : new String[]{"name", "bankName", "cardNumber"}) {
            String value = State.str(body, field);
            if (value == null || value.isBlank()) throw new Reply.Halt(Reply.fail(1, "银行卡信息不完整"));
            card.addProperty(field, value);
        }
        card.addProperty("isEnd", false);
        card.add("unionBankInfo", state.find("bankBranches", "id", State.str(body, "unionBankId")));
    }

    private static JsonArray search(JsonArray list, String field, String name) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list) {
            String value = State.str(e.getAsJsonObject(), field);
            if (name == null || name.isEmpty() || (value != null && value.contains(name))) found.add(e);
        }
        return found;
    }

    static long nextId(JsonArray list, String field) {
        long max = 0;
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            max = Math.max(max, it.next().getAsJsonObject().get(field).getAsLong());
        }
        return max + 1;
    }
}
