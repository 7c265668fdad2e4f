// Part of the stand-in for the app's backend (not available): the driver's profile,
// logout, requests to change the driver's information, the app version check and the customer
// service number.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProfileRoutes {
    private ProfileRoutes() {
    }

    static void register(Router router, State state) {
        // A driver reads only their own profile; the password stays on the server.
        router.add("GET", "/driver/{driverId}", call -> {
            JsonObject driver = state.driver(call);
            if (!call.param("driverId").equals(State.str(driver, "id"))) return Reply.error(403, "无权查看");
            JsonObject profile = driver.deepCopy();
            profile.remove("password");
            double rewards = 0;
            for (JsonObject r : RewardRoutes.own(state, "rewards", driver)) {
                if (State.flag(r, "verified") || !RewardRoutes.isPacket(r)) rewards += r.get("amount").getAsDouble();
            }
            profile.addProperty("rewardEarning", Math.round(rewards * 100) / 100.0);
            profile.addProperty("recommendCount", RewardRoutes.own(state, "recommendations", driver).size());
            profile.addProperty("accountAmount", WalletRoutes.balance(driver));
            return Reply.plain(200, profile);
        });
        // Ends the session: the token is no longer accepted.
        router.add("DELETE", "/v1/driver/logout", call -> {
            state.driver(call);
            state.tokens.remove(call.header("Authorization").substring(7).trim());
            return Reply.ok(null);
        });
        // Recorded for review in driverInfoVerifications; the driver's data change only once it
        // has been reviewed, which the stand-in does not do.
        router.add("POST", "/driver/information/verify", call -> {
            JsonObject driver = state.driver(call);
            JsonObject body = call.json();
            String category = State.str(body, "category");
            String value = State.str(body, "changeValue");
            if (category == null || value == null || value.isBlank()) return Reply.fail(1, "请填写修改内容");
            JsonObject request = new JsonObject();
            request.add("driverId", driver.get("id"));
            request.addProperty("category", category);
            request.addProperty("changeValue", value);
            request.addProperty("createdAt", System.currentTimeMillis());
            state.list("driverInfoVerifications").add(request);
            return Reply.ok(null);
        });
        // The newest edition for the model and user group when it is newer than the version sent
        // ("name.code"), otherwise no data (already the latest).
        router.add("POST", "/v1/edition", call -> {
            JsonObject body = call.json();
            String version = State.str(body, "version");
            JsonObject newest = null;
            for (JsonElement e : state.list("editions")) {
                JsonObject edition = e.getAsJsonObject();
                if (!State.str(edition, "model").equals(State.str(body, "model"))
                        || !State.str(edition, "useGroup").equals(State.str(body, "useGroup"))) continue;
                if (newest == null || compare(State.str(edition, "newVersion"), State.str(newest, "newVersion")) > 0) newest = edition;
            }
            boolean newer = newest != null && (version == null || compare(State.str(newest, "newVersion"), version) > 0);
            return Reply.ok(newer ? newest : null);
        });
        router.add("GET", "/general/contact/driver", call -> {
            state.driver(call);
            JsonObject data = new JsonObject();
            data.addProperty("contact", State.str(state.data.getAsJsonObject("serviceContacts"), "driver"));
            return Reply.plain(200, data);
        });
    }

    /** Compares dotted versions part by part as numbers, e.g. 1.0.10 > 1.0.9. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length ? Long.parseLong(x[i]) : 0, i < y.length ? Long.parseLong(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }
}
