// Part of the stand-in for the app's backend (not available): what the main screen reads when it
// opens (driver state and profile, menus, rules, options, unread flags), the driver's message
// feed, the region broadcast and peak-reward detail, the customer-service number, app editions
// and the update file served for store.example. Admin paths push what the backend would push.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

final class HomeRoutes {
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private HomeRoutes() {
    }

    static void register(Router router, State state) {
        router.add("GET", "/driver/state", call -> {
            JsonObject d = state.driver(call);
            JsonObject data = new JsonObject();
            data.addProperty("isFrozen", State.flag(d, "frozen"));
            data.addProperty("isLeave", State.flag(d, "isLeave"));
            return Reply.ok(data);
        });
        // The profile comes back bare (not in a BaseResponse), and only the signed-in driver's.
        router.add("GET", "/designated_call/driver/info", call -> {
            return Reply.ok(Reply.named("driver", profile(state.driver(call))));
        });
        router.add("GET", "/v1/driver/menu", call -> {
            state.driver(call);
            return Reply.ok(Reply.named("menu", state.list("menus")));
        });
        router.add("PUT", "/v1/driver/score", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("driverScore", State.str(state.driver(call), "mark"));
            return Reply.ok(data);
        });
        router.add("POST", "/driver/aptoken", call -> {
            state.driver(call).addProperty("pushToken", State.str(call.json(), "pushToken"));
            return Reply.ok(null);
        });
        router.add("PUT", "/driver/device", call -> {
            state.driver(call).addProperty("device", call.query("device"));
            return Reply.ok(null);
        });
        router.add("POST", "/message/device", call -> {
            JsonObject log = call.json();
            log.addProperty("driverId", State.str(state.driver(call), "id"));
            state.list("deviceLogs").add(log);
            return Reply.ok(null);
        });
        router.add("GET", "/general/rule/driver", call -> Reply.plain(200, state.data.get("driverRule")));
        router.add("GET", "/general/realtime/driver/option", call -> Reply.ok(state.data.get("acceptOption")));
        router.add("GET", "/v1/driver/rule", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("startingPrice", State.str(region(state, state.driver(call)), "startingPrice"));
            return Reply.ok(data);
        });
        router.add("GET", "/v1/driver/remind/time/rule", call -> {
            JsonArray zones = region(state, state.driver(call)).getAsJsonArray("remindTimes");
            LocalTime now = LocalTime.now(ZONE);
            boolean in = false;
            for (JsonElement z : zones) {
                LocalTime start = LocalTime.parse(State.str(z.getAsJsonObject(), "startTime"));
                LocalTime end = LocalTime.parse(State.str(z.getAsJsonObject(), "endTime"));
                in |= !now.isBefore(start) && now.isBefore(end);
            }
            JsonObject data = new JsonObject();
            data.add("remindTimes", zones);
            data.addProperty("isInTimeRange", in);
            return Reply.ok(data);
        });
        router.add("GET", "/v1/driver/feature/threshold", call -> {
            JsonObject d = state.driver(call);
            JsonObject data = new JsonObject();
            data.addProperty("isWarmUpState", State.str(d, "threshold") == null);
            if (State.str(d, "threshold") != null) data.add("currentThreshold", d.get("threshold"));
            return Reply.ok(data);
        });
        router.add("GET", "/v1/driver/notify/unread", call -> {
            JsonObject driver = state.driver(call);
            JsonObject data = new JsonObject();
            data.addProperty("unread", !state.mine("notifies", driver, o -> !State.flag(o, "read")).isEmpty());
            return Reply.ok(data);
        });
        // Asked also once the account is cleared (the frozen dialog): without a token, the
        // default region's number (the first region).
        router.add("GET", "/general/contact/driver", call -> {
            JsonObject data = new JsonObject();
            String auth = call.header("Authorization");
            JsonObject region = auth != null && !auth.trim().equals("Bearer") ? region(state, state.driver(call))
                    : state.list("regions").get(0).getAsJsonObject();
            String contact = State.str(region, "contact");
            if (contact == null) return Reply.error(404, "暂无客服电话");
            data.addProperty("contact", contact);
            return Reply.plain(200, data);
        });
        // Carousel ads of a position and region, from the state's "carouselAds" (none in data.json).
        router.add("GET", "/ad/carousel", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement a : state.list("carouselAds")) {
                JsonObject o = a.getAsJsonObject();
                if (String.valueOf(call.query("locate")).equals(State.str(o, "locate"))
                        && String.valueOf(call.query("regionId")).equals(State.str(o, "regionId"))) list.add(o);
            }
            return Reply.ok(Reply.named("advertiseList", list));
        });
        registerMessages(router, state);
        registerEditions(router, state);
    }

    private static void registerMessages(Router router, State state) {
        // Unread messages, newest first; with ?messageId the page after that message, ?limit long.
        router.add("GET", "/driver/message", call -> {
            JsonObject driver = state.driver(call);
            long after = call.query("messageId") == null ? Long.MAX_VALUE : Long.parseLong(call.query("messageId"));
            int limit = call.query("limit") == null ? 10 : Integer.parseInt(call.query("limit"));
            JsonArray page = new JsonArray();
            for (int i = state.list("messages").size() - 1; i >= 0 && page.size() < limit; i--) {
                JsonObject m = state.list("messages").get(i).getAsJsonObject();
                if (State.owns(driver, m) && !State.flag(m, "read") && m.get("messageId").getAsLong() < after) page.add(m);
            }
            return Reply.ok(page);
        });
        router.add("GET", "/driver/message/{messageId}", call -> {
            JsonObject m = message(state, call, call.param("messageId"));
            return m == null ? Reply.error(404, "消息不存在") : Reply.ok(m);
        });
        router.add("PUT", "/driver/message/read", call -> {
            JsonObject m = message(state, call, call.query("messageId"));
            if (m == null) return Reply.error(404, "消息不存在");
            m.addProperty("read", true);
            return Reply.ok(null);
        });
        router.add("GET", "/driver/message/broadcast", call -> {
            String region = State.str(state.driver(call), "driverRegionId");
            JsonArray list = new JsonArray();
            for (int i = state.list("broadcasts").size() - 1; i >= 0; i--) {
                JsonElement b = state.list("broadcasts").get(i);
                if (region.equals(State.str(b.getAsJsonObject(), "regionId"))) list.add(b);
            }
            return Reply.ok(list);
        });
        // Today's peak reward of the driver's region, with its times as today's timestamps.
        router.add("GET", "/driver/message/broadcast/detail", call -> {
            JsonObject peak = state.find("peakRewards", "regionId", State.str(state.driver(call), "driverRegionId"));
            if (peak == null) return Reply.ok(null);
            JsonObject data = peak.deepCopy();
            data.addProperty("startTimestamp", LocalDate.now(ZONE).atTime(LocalTime.parse(State.str(peak, "startTime"))).atZone(ZONE).toEpochSecond());
            data.addProperty("endTimestamp", LocalDate.now(ZONE).atTime(LocalTime.parse(State.str(peak, "endTime"))).atZone(ZONE).toEpochSecond());
            return Reply.ok(data);
        });
        // An ad's picture (image.driver.example/ad/media/<w>x<h>.png): a plain image of that size.
        router.add("GET", "/ad/media/{file}", call -> {
            // Unlike a real ad host, which serves the stored picture, this stub draws a new image
            // whose pixels are never set, so every ad comes back all black at whatever width and
            // height the file name asks for.
            java.util.regex.Matcher size = java.util.regex.Pattern.compile("(\\d+)x(\\d+)\\.png").matcher(call.param("file"));
            if (!size.matches()) return Reply.error(404, "文件不存在");
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(Integer.parseInt(size.group(1)),
                    Integer.parseInt(size.group(2)), java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "png", png);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return Reply.raw(png.toByteArray());
        });
        // Admin: a new message for a driver (body: MessageItem fields), pushed on driver/{id}/message/.
        router.add("POST", "/_admin/driver/{id}/message", call -> {
            JsonObject m = call.json();
            long next = 1;
            for (JsonElement e : state.list("messages")) next = Math.max(next, e.getAsJsonObject().get("messageId").getAsLong() + 1);
            m.addProperty("messageId", next);
            m.addProperty("id", next);
            m.addProperty("driverId", Long.parseLong(call.param("id")));
            m.addProperty("createTimestamp", System.currentTimeMillis());
            state.list("messages").add(m);
            Push.publish("driver/" + call.param("id") + "/message/", m.toString());
            return Reply.ok(m);
        });
        // Admin: a broadcast for a region, pushed on region/{regionId}/driver/message/.
        router.add("POST", "/_admin/region/{regionId}/broadcast", call -> {
            JsonObject b = call.json();
            b.addProperty("regionId", Long.parseLong(call.param("regionId")));
            state.list("broadcasts").add(b);
            Push.publish("region/" + call.param("regionId") + "/driver/message/", b.toString());
            return Reply.ok(b);
        });
        // Admin: a notification (body: title, voiceContent, priorityCategory, mediaCategory,
        // triggerMessageType) to one driver, pushed on driver/notify/{id}/self/.
        router.add("POST", "/_admin/driver/{id}/notify", call -> {
            JsonObject n = call.json();
            n.addProperty("messageId", state.list("notifies").size() + 1L);
            n.addProperty("driverId", Long.parseLong(call.param("id")));
            state.list("notifies").add(n);
            Push.publish("driver/notify/" + call.param("id") + "/self/", n.toString());
            return Reply.ok(n);
        });
    }

    private static void registerEditions(Router router, State state) {
        // The newest edition for the model and group when it is newer than the version sent.
        router.add("POST", "/v1/edition/", call -> {
            state.driver(call);
            JsonObject body = call.json();
            JsonObject newest = null;
            for (JsonElement e : state.list("editions")) {
                JsonObject ed = e.getAsJsonObject();
                if (State.str(ed, "model").equals(State.str(body, "model")) && State.str(ed, "useGroup").equals(State.str(body, "useGroup"))
                        && newer(State.str(ed, "newVersion"), State.str(body, "version"))
                        && (newest == null || newer(State.str(ed, "newVersion"), State.str(newest, "newVersion")))) newest = ed;
            }
            if (newest == null) return Reply.ok(null);
            JsonObject data = newest.deepCopy();
            data.addProperty("downloadUrl", "https://store.example/apk/driver-" + State.str(newest, "newVersion") + ".apk");
            return Reply.ok(data);
        });
        // Admin: sets fields of a region, e.g. {"contact": null}; answers the region.
        router.add("POST", "/_admin/region/{id}", call -> {
            JsonObject region = state.find("regions", "id", call.param("id"));
            if (region == null) return Reply.error(404, "区域不存在");
            for (java.util.Map.Entry<String, JsonElement> e : call.json().entrySet()) region.add(e.getKey(), e.getValue());
            return Reply.ok(region);
        });
        // Admin: publishes an edition (body: model, useGroup, newVersion, title, contentList, label, image).
        router.add("POST", "/_admin/editions", call -> {
            state.list("editions").add(call.json());
            return Reply.ok(call.json());
        });
        router.add("GET", "/apk/{file}", call -> {
            for (JsonElement e : state.list("editions")) {
                String v = State.str(e.getAsJsonObject(), "newVersion");
                // The body here is only the UTF-8 text "edition <version>", not an Android
                // package, so the app can download it but cannot install it as an update.
                if (call.param("file").equals("driver-" + v + ".apk")) return Reply.file(("edition " + v).getBytes(StandardCharsets.UTF_8));
            }
            return Reply.error(404, "文件不存在");
        });
    }

    /** Whether dotted version a is greater than b ("1.0.0.1" > "1.0.0"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Long.parseLong(x[i]) : 0, q = i < y.length ? Long.parseLong(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static JsonObject profile(JsonObject driver) {
        JsonObject p = driver.deepCopy();
        p.remove("password");
        return p;
    }

    private static JsonObject region(State state, JsonObject driver) {
        JsonObject r = state.find("regions", "id", State.str(driver, "driverRegionId"));
        if (r == null) throw new Reply.Halt(Reply.error(404, "区域不存在"));
        return r;
    }

    private static JsonObject message(State state, Call call, String messageId) {
        JsonObject m = state.find("messages", "messageId", messageId);
        return State.owns(state.driver(call), m) ? m : null;
    }
}
