// Replacement for the app's API server (which can't be had): a small JDK HTTP server on loopback that
// keeps its records in memory, seeded from routes.json beside this file, and answers each endpoint
// from the request and those records in the {code, message, data} shape the app's beans read.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each route in routes.json names its kind:
 * <ul>
 * <li>{@code object}: answers its {@code data} record;</li>
 * <li>{@code list}: answers the records of its {@code table} whose fields match the request's
 * {@code filter} parameters, one page of {@code pagesize} for the request's {@code page} (1 based),
 * either as {@code data} itself or, with {@code wrap}, as {@code data.<wrap>} beside {@code total};</li>
 * <li>{@code insert}: adds the request's parameters (and the {@code sid} header of a logged-in user) as a
 * record to its {@code table};</li>
 * <li>{@code file}: answers the bytes of the file {@code name} beside this class, as {@code type};</li>
 * <li>{@code login}: finds the user of {@code table} whose {@code phone} and {@code password} match,
 * refusing a wrong pair, and answers that user without the password;</li>
 * <li>{@code session}: answers the user of {@code table} whose {@code key} field equals the request's
 * {@code sid} header (the app's user id), without the password, or the app's login-expired code;</li>
 * <li>{@code switch}: answers by the route in {@code cases} named by the value of the request's
 * {@code param} (one endpoint whose answer shape depends on a parameter).</li>
 * </ul>
 * A {@code list} route may also hold {@code where}, field values every record it lists must have, and
 * its {@code wrap} may be a dotted path ({@code a.b} answers {@code data.a.b}).
 */
public class ApiServer {
    private final HttpServer http;
    private final JsonObject routes;
    private final Map<String, JsonArray> tables = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();

    private ApiServer(HttpServer http, JsonObject seed) {
        this.http = http;
        this.routes = seed.getAsJsonObject("routes");
        for (Map.Entry<String, JsonElement> table : seed.getAsJsonObject("tables").entrySet()) {
            tables.put(table.getKey(), table.getValue().getAsJsonArray());
        }
    }

    /** Starts the server on the given loopback port (0 = any free one), seeded from routes.json. */
    public static ApiServer start(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = ApiServer.class.getResourceAsStream("routes.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer server = new ApiServer(http, seed);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** The base URL the app's Constant.url_domain is set to (paths follow it without a slash). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The paths asked for so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** A copy of a table's records as they stand now. */
    public synchronized JsonArray records(String table) {
        return tables.containsKey(table) ? tables.get(table).deepCopy() : new JsonArray();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        String sid = exchange.getRequestHeaders().getFirst("sid");
        JsonObject route = routes.has(path) ? routes.getAsJsonObject(path) : null;
        byte[] body;
        synchronized (this) {
            requests.add(path);
            if (route != null && "file".equals(route.get("kind").getAsString())) {
                body = file(route.get("name").getAsString());
            } else {
                // "{server}" in a record stands for this server's own address (e.g. an ad's picture)
                body = new Gson().toJson(answer(path, params, sid == null ? "" : sid))
                        .replace("{server}", url()).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", route != null && route.has("type")
                ? route.get("type").getAsString() : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    JsonObject answer(String path, Map<String, String> params, String sid) {
        JsonObject route = routes.has(path) ? routes.getAsJsonObject(path) : null;
        if (route == null) {
            return reply(404, "no such endpoint: " + path, null);
        }
        return answer(route, params, sid);
    }

    private JsonObject answer(JsonObject route, Map<String, String> params, String sid) {
        String kind = route.get("kind").getAsString();
        switch (kind) {
            case "object":
                return reply(200, "ok", route.get("data"));
            case "list":
                return list(route, params);
            case "insert": {
                JsonObject record = new JsonObject();
                params.forEach(record::addProperty);
                if (!sid.isEmpty() && !record.has("sid")) {
                    record.addProperty("sid", sid);
                }
                table(route).add(record);
                return reply(200, "ok", record);
            }
            case "login":
                for (JsonElement element : table(route)) {
                    JsonObject user = element.getAsJsonObject();
                    if (user.get("phone").getAsString().equals(params.get("phone"))
                            && user.get("password").getAsString().equals(params.get("password"))) {
                        JsonObject shown = user.deepCopy();
                        shown.remove("password");
                        return reply(200, "ok", shown);
                    }
                }
                return reply(400, "账号或密码错误", null);
            case "session":
                for (JsonElement element : table(route)) {
                    JsonElement key = element.getAsJsonObject().get(route.get("key").getAsString());
                    if (!sid.isEmpty() && key != null && sid.equals(key.getAsString())) {
                        JsonObject shown = element.getAsJsonObject().deepCopy();
                        shown.remove("password");
                        return reply(200, "ok", shown);
                    }
                }
                return reply(200001, "登录已失效，请重新登录", null);
            case "switch": {
                String value = params.get(route.get("param").getAsString());
                JsonObject cases = route.getAsJsonObject("cases");
                if (value == null || !cases.has(value)) {
                    return reply(404, "no such " + route.get("param").getAsString() + ": " + value, null);
                }
                return answer(cases.getAsJsonObject(value), params, sid);
            }
            default:
                return reply(500, "unknown route kind " + kind, null);
        }
    }

    private JsonObject list(JsonObject route, Map<String, String> params) {
        JsonArray matching = new JsonArray();
        for (JsonElement element : table(route)) {
            if (matches(element.getAsJsonObject(), route, params)) {
                matching.add(element);
            }
        }
        int size = route.has("pagesize") ? route.get("pagesize").getAsInt() : 10;
        int page = Math.max(1, number(params.get("page"), 1));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
            slice.add(matching.get(i));
        }
        if (!route.has("wrap")) {
            return reply(200, "ok", slice);
        }
        JsonObject data = new JsonObject();
        String[] wrap = route.get("wrap").getAsString().split("\\.");
        JsonObject holder = data;
        for (int i = 0; i < wrap.length - 1; i++) {
            JsonObject inner = new JsonObject();
            holder.add(wrap[i], inner);
            holder = inner;
        }
        holder.add(wrap[wrap.length - 1], slice);
        data.addProperty("total", matching.size());
        return reply(200, "ok", data);
    }

    private boolean matches(JsonObject record, JsonObject route, Map<String, String> params) {
        if (route.has("where")) {
            for (Map.Entry<String, JsonElement> wanted : route.getAsJsonObject("where").entrySet()) {
                JsonElement field = record.get(wanted.getKey());
                if (field == null || !field.getAsString().equals(wanted.getValue().getAsString())) {
                    return false;
                }
            }
        }
        if (!route.has("filter")) {
            return true;
        }
        for (JsonElement name : route.getAsJsonArray("filter")) {
            String wanted = params.get(name.getAsString());
            JsonElement field = record.get(name.getAsString());
            if (wanted != null && !wanted.isEmpty() && (field == null || !field.getAsString().equals(wanted))) {
                return false;
            }
        }
        return true;
    }

    private JsonArray table(JsonObject route) {
        return tables.computeIfAbsent(route.get("table").getAsString(), name -> new JsonArray());
    }

    private static byte[] file(String name) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        }
    }

    private static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("[&?]")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
