// Part of the stand-in for the app's backend (not available): the server's state in memory,
// loaded from data.json (class-path resource "server/data.json", or the file named by the
// system property server.data), plus the issued tokens and the last SMS code per mobile.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class State {
    /** The data file's content: "drivers" and the lists later areas keep (rides, calls, cards, ...). */
    public JsonObject data;
    /** Issued access tokens → driver id. */
    public final Map<String, Long> tokens = new HashMap<>();
    /** Latest SMS code per mobile number. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public State() {
        reset();
    }

    /** Restores the state from the data file and forgets all tokens and codes. */
    public void reset() {
        String file = System.getProperty("server.data");
        try (InputStream in = file != null ? new FileInputStream(file)
                : State.class.getClassLoader().getResourceAsStream("server/data.json")) {
            if (in == null) throw new IllegalStateException("server/data.json not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        tokens.clear();
        smsCodes.clear();
    }

    /** The named top-level list, created empty when the data file has none. */
    public JsonArray list(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first object in the named list whose field equals value, or null. */
    public JsonObject find(String list, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : list(list)) {
            if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject driverById(long id) {
        return find("drivers", "id", String.valueOf(id));
    }

    public JsonObject driverByMobile(String mobile) {
        return find("drivers", "mobileNumber", mobile);
    }

    public String newToken(long driverId) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), driverId);
        return token.toString();
    }

    /** The driver named by "Authorization: Bearer <token>"; answers 401 when there is none. */
    public JsonObject driver(Call call) {
        String auth = call.header("Authorization");
        Long id = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
        JsonObject driver = id == null ? null : driverById(id);
        if (driver == null) throw new Reply.Halt(Reply.error(401, "未登录或登录已过期"));
        return driver;
    }

    public String newSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** The driver's objects in the named list that pass the filter. */
    public List<JsonObject> mine(String list, JsonObject driver, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) {
            if (owns(driver, e.getAsJsonObject()) && filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Whether the object (a ride, card, reward, ...) is the driver's: its driverId is the driver's id. */
    public static boolean owns(JsonObject driver, JsonObject o) {
        return o != null && str(driver, "id").equals(str(o, "driverId"));
    }

    /** A field as a string, or null when absent or JSON null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static boolean flag(JsonObject o, String field) {
        return "true".equals(str(o, field));
    }
}
