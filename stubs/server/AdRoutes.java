// Part of the stand-in for the app's backend (not available): the ad service is not rebuilt,
// so every ad position has no ads. ad/show answers a plain list, not a BaseResponse.
package server;

import com.google.gson.JsonArray;

final class AdRoutes {
    private AdRoutes() {
    }

    static void register(Router router, State state) {
        router.add("GET", "/ad/show", call -> Reply.plain(200, new JsonArray()));
    }
}
