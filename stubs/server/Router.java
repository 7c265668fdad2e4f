// Part of the stand-in for the app's backend (not available): dispatches each request by method
// and path pattern ("{name}" segments bind path parameters) and writes the handler's reply.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Router implements HttpHandler {
    public interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = Call.split(pattern);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Object lock;

    public Router(Object lock) {
        this.lock = lock;
    }

    /** Adds a route; pattern is the path below the host root, e.g. "/ride/{rideId}/state". */
    public void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Call call = new Call(exchange);
            synchronized (lock) {
                reply = dispatch(call);
            }
        } catch (Reply.Halt halt) {
            reply = halt.reply;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] bytes = reply.bytes();
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Reply dispatch(Call call) {
        boolean pathKnown = false;
        // Literal paths first, so "/driver/state" wins over "/driver/{driverId}" whatever the order.
        List<Route> ordered = new ArrayList<>(routes);
        ordered.sort((a, b) -> Boolean.compare(String.join("/", a.parts).contains("{"), String.join("/", b.parts).contains("{")));
        for (Route route : ordered) {
            Map<String, String> params = match(route.parts, call.parts);
            if (params == null) continue;
            pathKnown = true;
            if (route.method.equals(call.method)) {
                call.params.putAll(params);
                return route.handler.handle(call);
            }
        }
        return pathKnown ? Reply.error(405, "方法不支持: " + call.method)
                : Reply.error(404, "接口不存在: " + call.method + " " + call.path);
    }

    private static Map<String, String> match(String[] pattern, String[] path) {
        if (pattern.length != path.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) params.put(p.substring(1, p.length() - 1), path[i]);
            else if (!p.equals(path[i])) return null;
        }
        return params;
    }
}
