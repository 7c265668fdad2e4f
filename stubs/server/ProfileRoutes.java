// Part of the stand-in for the app's backend (not available): the driver's profile, logout and
// requests to change the driver's information.
package server;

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
    }
}
