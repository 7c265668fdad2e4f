// Part of the stand-in for the app's backend (not available): an HTTP status and a JSON body,
// normally the app's BaseResponse shape {"code", "msg", "data"} where code 0 means success.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class Reply {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Thrown by a handler or helper to answer at once with the given reply. */
    public static final class Halt extends RuntimeException {
        public final Reply reply;

        public Halt(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    public final int status;
    public final JsonElement body;
    public String contentType = "application/json; charset=utf-8";
    private byte[] raw;

    private Reply(int status, JsonElement body) {
        this.status = status;
        this.body = body;
    }

    /** HTTP 200 with an HTML page. */
    public static Reply html(String page) {
        Reply reply = new Reply(200, null);
        reply.contentType = "text/html; charset=utf-8";
        reply.raw = page.getBytes(StandardCharsets.UTF_8);
        return reply;
    }

    /** HTTP 200, code 0, with data (a JsonElement, or any object Gson can write; null allowed). */
    public static Reply ok(Object data) {
        return new Reply(200, envelope(0, "成功", data));
    }

    /** HTTP 200 with a non-zero code: the request was understood but refused. */
    public static Reply fail(int code, String msg) {
        return new Reply(200, envelope(code, msg, null));
    }

    /** An HTTP error status; the body keeps the BaseResponse shape with code = status. */
    public static Reply error(int status, String msg) {
        return new Reply(status, envelope(status, msg, null));
    }

    /** A body that is not wrapped in BaseResponse (e.g. a plain list). */
    public static Reply plain(int status, JsonElement body) {
        return new Reply(status, body);
    }

    /** HTTP 200 with a PNG image as the body. */
    public static Reply raw(byte[] bytes) {
        Reply reply = new Reply(200, null);
        reply.contentType = "image/png";
        reply.raw = bytes;
        return reply;
    }

    /** {name: value}, the object some replies wrap their data in. */
    static JsonObject named(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value);
        return o;
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** HTTP 200 with a file's bytes as the body (a download), not JSON. */
    public static Reply file(byte[] content) {
        Reply reply = new Reply(200, null);
        reply.contentType = "application/octet-stream";
        reply.raw = content;
        return reply;
    }

    byte[] bytes() {
        if (raw != null) return raw;
        return body == null ? null : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }
}
