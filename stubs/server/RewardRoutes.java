// Part of the stand-in for the app's backend (not available): rewards and red packets, the reward
// announcement, the driver's order counts, recommended passengers, the invite QR code, and the
// images the stand-in draws for them; plus admin paths to read and add to any list of the state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class RewardRoutes {
    private RewardRoutes() {
    }

    static void register(Router router, State state) {
        // One month per request: the newest month holding rewards created before ?date= (ms, now
        // when absent), those rewards newest first; the app pages on with the oldest one's time.
        router.add("GET", "/reward/list", call -> {
            JsonObject driver = state.driver(call);
            String date = call.query("date");
            long before = date == null || date.isEmpty() ? System.currentTimeMillis() : Long.parseLong(date);
            List<JsonObject> rewards = new ArrayList<>();
            for (JsonObject r : state.mine("rewards", driver, r -> true)) if (time(r) < before) rewards.add(r);
            rewards.sort(Comparator.comparingLong(RewardRoutes::time).reversed());
            JsonArray page = new JsonArray();
            if (!rewards.isEmpty()) {
                YearMonth month = month(time(rewards.get(0)));
                for (JsonObject r : rewards) if (month(time(r)).equals(month)) page.add(r);
            }
            return Reply.plain(200, page);
        });
        // Opens one red packet of the driver: its amount moves into the balance, once.
        router.add("POST", "/reward/redpacket/{id}/open", call -> {
            JsonObject driver = state.driver(call);
            JsonObject reward = state.find("rewards", "id", call.param("id"));
            if (!State.owns(driver, reward) || !isPacket(reward)) return Reply.error(404, "红包不存在");
            if (State.flag(reward, "verified")) return Reply.fail(1, "红包已打开");
            open(driver, reward);
            return Reply.ok(null);
        });
        // Opens all the driver's unopened red packets; answers their total.
        router.add("GET", "/v1/driver/open/redpacket", call -> {
            JsonObject driver = state.driver(call);
            double sum = 0;
            for (JsonObject r : state.mine("rewards", driver, r -> true)) {
                if (isPacket(r) && !State.flag(r, "verified")) sum += open(driver, r);
            }
            JsonObject data = new JsonObject();
            data.addProperty("redPacketAmount", sum);
            return Reply.ok(data);
        });
        router.add("GET", "/reward/announcement", call -> {
            state.driver(call);
            List<JsonObject> news = new ArrayList<>();
            for (JsonElement e : state.list("rewardAnnouncements")) news.add(e.getAsJsonObject());
            news.sort(Comparator.comparingLong(RewardRoutes::time).reversed());
            return Reply.plain(200, Reply.GSON.toJsonTree(news));
        });
        // Unpaid: the driver's finished, unpaid rides (as the unpaid list); unopened red packets.
        router.add("GET", "/v1/ride/taxi/driver/count", call -> {
            JsonObject driver = state.driver(call);
            JsonObject data = new JsonObject();
            data.addProperty("unpaidCount", state.mine("rides", driver, r -> RideHistoryRoutes.isMain(r) && RideHistoryRoutes.isUnpaid(r)).size());
            data.addProperty("notOpenRedPacket", state.mine("rewards", driver, r -> isPacket(r) && !State.flag(r, "verified")).size());
            return Reply.ok(data);
        });
        // Passengers the driver recommended, counted by activation time.
        router.add("GET", "/v1/driver/recommendation/statistics", call -> {
            JsonObject driver = state.driver(call);
            ZoneId zone = ZoneId.systemDefault();
            LocalDate today = LocalDate.now(zone);
            int[] counts = new int[4];
            for (JsonObject r : state.mine("recommendations", driver, r -> true)) {
                LocalDate day = Instant.ofEpochMilli(r.get("activacatedAt").getAsLong()).atZone(zone).toLocalDate();
                if (day.equals(today)) counts[0]++;
                if (day.equals(today.minusDays(1))) counts[1]++;
                if (YearMonth.from(day).equals(YearMonth.from(today))) counts[2]++;
                if (YearMonth.from(day).equals(YearMonth.from(today).minusMonths(1))) counts[3]++;
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("today", counts[0]);
            stats.addProperty("yesterday", counts[1]);
            stats.addProperty("this_month", counts[2]);
            stats.addProperty("last_month", counts[3]);
            return Reply.ok(Reply.named("driverRecommendation", stats));
        });
        // Newest first; offset counts pages of limit rows; total counts all of them.
        router.add("POST", "/v1/driver/recommendation/customers", call -> {
            JsonObject driver = state.driver(call);
            JsonObject body = call.json();
            int limit = body.has("limit") ? body.get("limit").getAsInt() : 10;
            int offset = body.has("offset") ? body.get("offset").getAsInt() : 0;
            if (limit <= 0 || offset < 0) return Reply.fail(1, "分页参数错误");
            List<JsonObject> all = state.mine("recommendations", driver, r -> true);
            all.sort(Comparator.comparingLong((JsonObject r) -> r.get("activacatedAt").getAsLong()).reversed());
            JsonArray rows = new JsonArray();
            for (int i = offset * limit; i < Math.min(all.size(), (offset + 1) * limit); i++) rows.add(all.get(i));
            JsonObject page = new JsonObject();
            page.addProperty("total", all.size());
            page.add("rows", rows);
            return Reply.ok(Reply.named("page", page));
        });
        router.add("GET", "/v1/driver/qrcode/wxmina", call -> {
            JsonObject driver = state.driver(call);
            JsonObject data = new JsonObject();
            data.addProperty("url", "https://image.driver.example/images/wxmina-" + State.str(driver, "id") + ".png");
            return Reply.ok(data);
        });
        // The driver's mini-program code is a QR code of the invite link; any other PNG is drawn
        // from its name, so each name has its own picture.
        router.add("GET", "/images/{name}", call -> {
            Matcher invite = Pattern.compile("wxmina-(\\d+)\\.png").matcher(call.param("name"));
            return Reply.raw(invite.matches() ? qr(MemberRoutes.inviteLink(invite.group(1))) : png(call.param("name")));
        });

        // Admin: a list of the state, e.g. /_admin/list/driverInfoVerifications.
        router.add("GET", "/_admin/list/{name}", call -> Reply.ok(state.list(call.param("name"))));
        // Admin: appends the body to a list, e.g. a ride or a recommended passenger.
        router.add("POST", "/_admin/list/{name}", call -> {
            JsonObject item = call.json();
            state.list(call.param("name")).add(item);
            return Reply.ok(item);
        });
    }

    static boolean isPacket(JsonObject reward) {
        String category = State.str(reward, "category");
        return "redpacket".equals(category) || "redpack".equals(category);
    }

    private static double open(JsonObject driver, JsonObject reward) {
        double amount = reward.get("amount").getAsDouble();
        reward.addProperty("verified", true);
        reward.addProperty("updatedAt", String.valueOf(System.currentTimeMillis()));
        driver.addProperty("balance", WalletRoutes.balance(driver).add(java.math.BigDecimal.valueOf(amount)));
        return amount;
    }

    private static long time(JsonObject o) {
        return Long.parseLong(State.str(o, "createdAt"));
    }

    private static YearMonth month(long ms) {
        return YearMonth.from(Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()));
    }

    private static byte[] png(String name) {
        int hash = name.hashCode();
        return png(21, 21, (x, y) -> ((hash >>> ((x * 7 + y * 3) % 31)) & 1) == 1);
    }

    private static byte[] qr(String text) {
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        return png(code.getWidth(), code.getHeight(), code::get);
    }

    /** A black-and-white PNG, black where dark holds. */
    private static byte[] png(int width, int height, BiPredicate<Integer, Integer> dark) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, dark.test(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
