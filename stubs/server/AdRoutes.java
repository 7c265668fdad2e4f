// Part of the stand-in for the app's backend (not available): the ad service is not rebuilt; it
// answers the ads of the state's "ads" list (none in data.json; added through
// /_admin/list/ads) whose location is the asked position. ad/show answers a plain list, not a
// BaseResponse.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

final class AdRoutes {
    private AdRoutes() {
    }

    static void register(Router router, State state) {
        router.add("GET", "/ad/show", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement ad : state.list("ads")) {
                if (String.valueOf(call.query("locate")).equals(State.str(ad.getAsJsonObject(), "location"))) list.add(ad);
            }
            return Reply.plain(200, list);
        });
    }
}
