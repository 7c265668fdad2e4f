// Part of the stand-in for the app's backend (not available): the positions a driver uploads
// while listening for orders (frequent and general), kept in the list "locations".
package server;

import com.google.gson.JsonObject;

final class LocateRoutes {
    private LocateRoutes() {
    }

    static void register(Router router, State state) {
        for (String path : new String[]{"/locate/frequent", "/locate/general", "/designated_call/locate/frequent"}) {
            router.add("POST", path, call -> {
                JsonObject driver = state.driver(call);
                JsonObject point = call.json().getAsJsonObject("point");
                if (point == null || State.str(point, "latitude") == null || State.str(point, "longitude") == null)
                    return Reply.error(400, "缺少位置");
                JsonObject entry = new JsonObject();
                entry.add("driverId", driver.get("id"));
                entry.addProperty("kind", call.path.replaceAll("^/+|/+$", ""));
                entry.addProperty("online", State.flag(driver, "inService"));
                entry.addProperty("latitude", Double.parseDouble(State.str(point, "latitude")));
                entry.addProperty("longitude", Double.parseDouble(State.str(point, "longitude")));
                state.list("locations").add(entry);
                return Reply.ok(null);
            });
        }
        // For tests: the positions uploaded by ?driverId=, oldest first.
        router.add("GET", "/_admin/locations", call -> {
            var found = new com.google.gson.JsonArray();
            for (var e : state.list("locations"))
                if (String.valueOf(call.query("driverId")).equals(State.str(e.getAsJsonObject(), "driverId"))) found.add(e);
            return Reply.ok(found);
        });
    }
}
