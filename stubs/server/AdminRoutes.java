// Part of the stand-in for the app's backend (not available): admin paths for tests and the
// README under /_admin/ (not part of the real backend).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class AdminRoutes {
    private AdminRoutes() {
    }

    static void register(Router router, State state) {
        // The last SMS code sent to ?mobile=.
        router.add("GET", "/_admin/sms", call -> {
            String code = state.smsCodes.get(call.query("mobile"));
            return code == null ? Reply.error(404, "没有验证码") : Reply.ok(code);
        });
        // Restores the state from the data file.
        router.add("POST", "/_admin/reset", call -> {
            state.reset();
            return Reply.ok(null);
        });
        // Sets fields of a driver, e.g. {"frozen": true}; answers the driver.
        router.add("PATCH", "/_admin/driver/{id}", call -> {
            JsonObject driver = state.find("drivers", "id", call.param("id"));
            if (driver == null) return Reply.error(404, "司机不存在");
            for (Map.Entry<String, JsonElement> e : call.json().entrySet()) driver.add(e.getKey(), e.getValue());
            return Reply.ok(driver);
        });
    }
}
