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
 * <li>{@code file}: answers the bytes of the file {@code name} beside this class, as {@code type} (a HEAD request:
 * only their size);</li>
 * <li>{@code session}: answers the user of {@code table} whose {@code key} field equals the request's
 * {@code sid} header (the app's user id), without the password, or the app's login-expired code;</li>
 * <li>{@code switch}: answers by the route in {@code cases} named by the value of the request's
 * {@code param} (one endpoint whose answer shape depends on a parameter);</li>
 * <li>{@code sms}: makes a code for the request's {@code mobile} (six random digits, or the setting
 * {@code fixer.sms.code}), prints it where a phone would receive it, and answers whether a user of
 * {@code table} has that mobile; a new code replaces the old one, and a code is used up once checked;</li>
 * <li>{@code account}: the account calls on the users of {@code table}, by {@code action}: {@code login}
 * (the stored {@code mobile} and MD5 {@code pwd}, or the mobile's SMS {@code code}), {@code register}
 * (a new user from {@code template}, refused for a mobile already there; with the third-party id
 * {@code wid} of {@code wsource}, the field that {@code third} names for it is set, on the user of
 * that mobile if there is one), {@code password} (a
 * new {@code pwd} for the mobile, with its code), {@code third} (the user bound to {@code wid}, else
 * code 800000), {@code bind} (sets or, with an empty {@code wid}, clears the logged-in user's
 * third-party id of {@code wsource}), {@code update} (copies the request's parameters and the fixed {@code set} values into
 * the logged-in user) and {@code mobile} (checks the code of {@code old_mobile}, then moves the
 * logged-in user to {@code new_mobile} with its code);</li>
 * <li>{@code token}: issues a new random upload token as {@code data};</li>
 * <li>{@code upload}: a multipart POST with an issued {@code token} keeps the bytes of its file part
 * {@code field} in memory under the request's {@code key} and answers as {@code data} the URL this
 * server serves them back from (a GET of this route with that {@code key});</li>
 * <li>{@code state}: answers the records of {@code table} as {@code data}, the field {@code state} of a
 * record set to {@code value} once the request's user (its {@code sid}) has a record in the table
 * {@code from} whose {@code match} field equals the record's {@code key} field;</li>
 * <li>{@code record}: answers the record of {@code table} whose {@code key} field equals the request's
 * parameter of that name;</li>
 * <li>{@code exchange}: the request's user (in {@code users}) buys the goods {@code id} of {@code table}
 * with points ({@code type} 1: the user's {@code integral_exchange} against {@code goods_price}) or balance
 * (2: {@code balance} against {@code price}, where the goods {@code supportBalanceExchange}); too little, or
 * none left ({@code num}), is refused; the purchase goes to {@code records}, and the answer holds what
 * is left and whether the user has a record in {@code address} ({@code harvest_address} 1);</li>
 * <li>{@code toggle}: a logged-in user's mark ({@code on} true adds, false removes it, refused if there
 * already / not there) in {@code table}, its fields taken from the request by {@code keys} (field: param);</li>
 * <li>{@code detail}: the record of {@code table} whose {@code key} equals the request's {@code param}, each of
 * its {@code marks} ({@code from}, {@code type}, {@code flag}, {@code count}) setting {@code flag} to 1 when the
 * user marked it and adding all marks to {@code count}; {@code comments} counts that type's comments;</li>
 * <li>{@code comment}: the comments of {@code table} by {@code action}: {@code list} (top-level ones of the type
 * in {@code param}, without the user's own, with their replies), {@code mine} (the user's own), {@code create}
 * (logged in, a non-empty {@code content}, under {@code pid} if given) and {@code delete} (one's own, by
 * {@code param}: answers the count left); likes from {@code likes} ({@code comment} field), authors from
 * {@code users}.</li>
 * </ul>
 * A {@code list} or {@code account} route may also hold {@code where}, field values every record it
 * lists or finds must have, a {@code list} route {@code own}: only the request's user's records (their
 * {@code sid}), {@code all}: for a filter, the value that asks for every record, {@code extra}: fields its
 * wrapped {@code data} holds beside the page, and
 * its {@code wrap} may be a dotted path ({@code a.b} answers {@code data.a.b}).
 * A value the app sends without a name ({@code ?=5001}) is the parameter named "" (e.g. a switch's {@code param}).
 */
public class ApiServer {
    private final HttpServer http;
    private final JsonObject routes;
    private final Map<String, JsonArray> tables = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final java.util.Random random = new java.security.SecureRandom();
    private final java.util.Set<String> uploadTokens = new java.util.HashSet<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final Map<String, String> uploadTypes = new LinkedHashMap<>();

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

    /** The SMS code last sent to that mobile and not used yet, as the phone would show it. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        Map<String, String> fileTypes = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                multipart(raw, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""), params, files, fileTypes);
            } else {
                parse(new String(raw, StandardCharsets.UTF_8), params);
            }
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        // the app's debug domain (setting fixer.api.debug.url) is this server under "debug/"
        String asked = path;
        path = path.startsWith("debug/") ? path.substring(6) : path;
        String sid = exchange.getRequestHeaders().getFirst("sid");
        JsonObject route = routes.has(path) ? routes.getAsJsonObject(path) : null;
        byte[] body;
        String type = route != null && route.has("type") ? route.get("type").getAsString() : "application/json; charset=utf-8";
        synchronized (this) {
            requests.add(asked);
            String kind = route == null ? "" : route.get("kind").getAsString();
            if (kind.equals("file")) {
                body = file(route.get("name").getAsString());
            } else if (kind.equals("upload") && "GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                String key = params.getOrDefault("key", "");
                body = uploads.containsKey(key) ? uploads.get(key)
                        : new Gson().toJson(reply(404, "no such upload: " + key, null)).getBytes(StandardCharsets.UTF_8);
                type = uploads.containsKey(key) ? uploadTypes.get(key) : type;
            } else if (kind.equals("upload")) {
                body = new Gson().toJson(upload(route, path, params, files, fileTypes))
                        .replace("{server}", url()).getBytes(StandardCharsets.UTF_8);
            } else {
                // "{server}" in a record stands for this server's own address (e.g. an ad's picture)
                body = new Gson().toJson(answer(path, params, sid == null ? "" : sid))
                        .replace("{server}", url()).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equalsIgnoreCase(exchange.getRequestMethod())) {
            // the size of what a GET would answer (a download asks for it first), without the body
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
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
                return list(route, params, sid);
            case "insert": {
                JsonObject record = new JsonObject();
                params.forEach(record::addProperty);
                if (!sid.isEmpty() && !record.has("sid")) {
                    record.addProperty("sid", sid);
                }
                table(route).add(record);
                return reply(200, "ok", record);
            }
            case "session":
                for (JsonElement element : table(route)) {
                    JsonElement key = element.getAsJsonObject().get(route.get("key").getAsString());
                    if (!sid.isEmpty() && key != null && sid.equals(key.getAsString())) {
                        return reply(200, "ok", shown(element.getAsJsonObject()));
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
            case "sms": {
                String mobile = params.getOrDefault("mobile", "");
                String code = System.getProperty("fixer.sms.code", String.format("%06d", random.nextInt(1000000)));
                smsCodes.put(mobile, code);
                System.out.println("[sms to " + mobile + "] 验证码 " + code);
                JsonObject data = new JsonObject();
                data.addProperty("is_register", user(route, "mobile", mobile) != null ? "1" : "0");
                return reply(200, "ok", data);
            }
            case "account":
                return account(route, params, sid);
            case "token": {
                String token = new java.math.BigInteger(130, random).toString(32);
                uploadTokens.add(token);
                return reply(200, "ok", new com.google.gson.JsonPrimitive(token));
            }
            case "state": {
                JsonArray items = new JsonArray();
                for (JsonElement element : table(route)) {
                    JsonObject item = element.getAsJsonObject().deepCopy();
                    for (JsonElement sent : mine(route.get("from").getAsString(), sid)) {
                        JsonElement key = item.get(route.get("key").getAsString());
                        JsonElement match = sent.getAsJsonObject().get(route.get("match").getAsString());
                        if (key != null && match != null && key.getAsString().equals(match.getAsString())) {
                            item.add(route.get("state").getAsString(), route.get("value"));
                        }
                    }
                    items.add(item);
                }
                return reply(200, "ok", items);
            }
            case "toggle": {
                if (sid.isEmpty()) {
                    return reply(200001, "登录已失效，请重新登录", null);
                }
                JsonObject mark = new JsonObject();
                mark.addProperty("sid", sid);
                route.getAsJsonObject("keys").entrySet().forEach(e -> mark.addProperty(e.getKey(), params.getOrDefault(e.getValue().getAsString(), "")));
                boolean there = table(route).contains(mark);
                if (route.get("on").getAsBoolean() == there) {
                    return reply(400, there ? "已经操作过了" : "还没有操作过", null);
                }
                if (there) {
                    table(route).remove(mark);
                } else {
                    table(route).add(mark);
                }
                return reply(200, "ok", null);
            }
            case "detail":
                return detail(route, params, sid);
            case "comment":
                return comment(route, params, sid);
            case "record": {
                String key = route.get("key").getAsString();
                JsonObject record = user(route, key, params.getOrDefault(key, ""));
                return record == null ? reply(404, "no such " + key + ": " + params.get(key), null) : reply(200, "ok", record);
            }
            case "exchange":
                return exchange(route, params, sid);
            default:
                return reply(500, "unknown route kind " + kind, null);
        }
    }

    private JsonObject account(JsonObject route, Map<String, String> params, String sid) {
        String mobile = params.getOrDefault("mobile", "");
        String code = params.getOrDefault("code", "");
        JsonObject user = user(route, "mobile", mobile);
        switch (route.get("action").getAsString()) {
            case "login":
                if (user == null) {
                    return reply(400, "该手机号未注册", null);
                }
                if (!params.getOrDefault("pwd", "").isEmpty()) {
                    return params.get("pwd").equals(user.get("password").getAsString())
                            ? reply(200, "ok", shown(user)) : reply(400, "账号或密码错误", null);
                }
                String refused = checkCode(mobile, code);
                return refused != null ? reply(400, refused, null) : reply(200, "ok", shown(user));
            case "register": {
                String source = params.getOrDefault("wsource", "");
                boolean binding = !params.getOrDefault("wid", "").isEmpty() && route.getAsJsonObject("third").has(source);
                if (user != null && !binding) {
                    return reply(400, "该手机号已注册", null);
                }
                String refusedCode = checkCode(mobile, code);
                if (refusedCode != null) {
                    return reply(400, refusedCode, null);
                }
                if (user != null) {
                    // a third-party account bound to a mobile that is registered already: that user
                    user.addProperty(route.getAsJsonObject("third").get(source).getAsString(), params.get("wid"));
                    return reply(200, "ok", shown(user));
                }
                JsonObject created = route.getAsJsonObject("template").deepCopy();
                int number = 1001 + table(route).size();
                created.addProperty("token", "u" + number);
                created.addProperty("im_id", "fixer" + number);
                created.addProperty("im_token", "imtoken" + number);
                created.addProperty("mobile", mobile);
                created.addProperty("phone", mobile);
                created.addProperty("password", params.getOrDefault("pwd", ""));
                if (binding) {
                    created.addProperty(route.getAsJsonObject("third").get(source).getAsString(), params.get("wid"));
                }
                table(route).add(created);
                return reply(200, "ok", shown(created));
            }
            case "password": {
                if (user == null) {
                    return reply(400, "该手机号未注册", null);
                }
                String refusedCode = checkCode(mobile, code);
                if (refusedCode != null) {
                    return reply(400, refusedCode, null);
                }
                user.addProperty("password", params.getOrDefault("pwd", ""));
                return reply(200, "ok", null);
            }
            case "third": {
                JsonElement field = route.getAsJsonObject("third").get(params.getOrDefault("wsource", ""));
                JsonObject bound = field == null ? null : user(route, field.getAsString(), params.getOrDefault("wid", ""));
                return bound != null ? reply(200, "ok", shown(bound)) : reply(800000, "该账号未绑定，请先注册", null);
            }
            default:
                break;
        }
        JsonObject me = sid.isEmpty() ? null : user(route, "token", sid);
        if (me == null) {
            return reply(200001, "登录已失效，请重新登录", null);
        }
        if (route.get("action").getAsString().equals("bind")) {
            JsonElement field = route.getAsJsonObject("third").get(params.getOrDefault("wsource", ""));
            if (field == null) {
                return reply(400, "不支持的平台", null);
            }
            me.addProperty(field.getAsString(), params.getOrDefault("wid", ""));
            return reply(200, "ok", null);
        }
        if (route.get("action").getAsString().equals("update")) {
            params.forEach(me::addProperty);
            if (route.has("set")) {
                route.getAsJsonObject("set").entrySet().forEach(e -> me.add(e.getKey(), e.getValue()));
            }
            return reply(200, "ok", shown(me));
        }
        // "mobile": first the code sent to the user's own mobile, then the code sent to the new one
        String newMobile = params.getOrDefault("new_mobile", "");
        if (newMobile.isEmpty()) {
            String refused = params.getOrDefault("old_mobile", "").equals(me.get("mobile").getAsString())
                    ? checkCode(me.get("mobile").getAsString(), code) : "原手机号不正确";
            return refused != null ? reply(400, refused, null) : reply(200, "ok", null);
        }
        if (user(route, "mobile", newMobile) != null) {
            return reply(400, "该手机号已注册", null);
        }
        String refused = checkCode(newMobile, code);
        if (refused != null) {
            return reply(400, refused, null);
        }
        me.addProperty("mobile", newMobile);
        me.addProperty("phone", newMobile);
        return reply(200, "ok", null);
    }

    /** Keeps an uploaded file under its key when the request holds an issued token; answers its URL. */
    private JsonObject upload(JsonObject route, String path, Map<String, String> params, Map<String, byte[]> files, Map<String, String> fileTypes) {
        if (!uploadTokens.contains(params.getOrDefault("token", ""))) {
            return reply(403, "上传凭证无效", null);
        }
        String key = params.getOrDefault("key", "");
        byte[] bytes = files.get(route.get("field").getAsString());
        if (key.isEmpty() || bytes == null) {
            return reply(400, "没有上传文件", null);
        }
        uploads.put(key, bytes);
        uploadTypes.put(key, fileTypes.get(route.get("field").getAsString()));
        return reply(200, "ok", new com.google.gson.JsonPrimitive("{server}" + path + "?key=" + java.net.URLEncoder.encode(key, StandardCharsets.UTF_8)));
    }

    private JsonObject detail(JsonObject route, Map<String, String> params, String sid) {
        String id = params.getOrDefault(route.get("param").getAsString(), "");
        for (JsonElement element : table(route)) {
            JsonObject record = element.getAsJsonObject().deepCopy();
            if (!id.equals(record.get(route.get("key").getAsString()).getAsString())) {
                continue;
            }
            for (JsonElement each : route.getAsJsonArray("marks")) {
                JsonObject mark = each.getAsJsonObject();
                int count = number(record.get(mark.get("count").getAsString()).getAsString(), 0);
                record.addProperty(mark.get("flag").getAsString(), 0);
                for (JsonElement made : tables.getOrDefault(mark.get("from").getAsString(), new JsonArray())) {
                    JsonObject one = made.getAsJsonObject();
                    if (id.equals(one.get("third_id").getAsString()) && mark.get("type").getAsString().equals(one.get("type").getAsString())) {
                        count++;
                        if (sid.equals(one.get("sid").getAsString())) {
                            record.addProperty(mark.get("flag").getAsString(), 1);
                        }
                    }
                }
                record.addProperty(mark.get("count").getAsString(), String.valueOf(count));
            }
            if (route.has("comments")) {
                JsonObject comments = route.getAsJsonObject("comments");
                record.addProperty(comments.get("count").getAsString(), String.valueOf(ofType(tables.getOrDefault(comments.get("table").getAsString(), new JsonArray()), comments.get("type").getAsString()).size()));
            }
            return reply(200, "ok", record);
        }
        return reply(404, "内容不存在", null);
    }

    private JsonObject comment(JsonObject route, Map<String, String> params, String sid) {
        String action = route.get("action").getAsString();
        String type = params.getOrDefault(route.has("param") ? route.get("param").getAsString() : "", "");
        if (action.equals("list") || action.equals("mine")) {
            JsonArray shown = new JsonArray();
            for (JsonElement element : ofType(table(route), type)) {
                JsonObject record = element.getAsJsonObject();
                boolean own = !sid.isEmpty() && sid.equals(record.get("sid").getAsString());
                if (record.get("pid").getAsString().isEmpty() && (action.equals("mine") ? own : !own)) {
                    JsonObject comment = shownComment(route, record, sid);
                    JsonArray replies = new JsonArray();
                    for (JsonElement reply : table(route)) {
                        if (record.get("id").getAsString().equals(reply.getAsJsonObject().get("pid").getAsString())) {
                            replies.add(shownComment(route, reply.getAsJsonObject(), sid));
                        }
                    }
                    comment.add("data", replies);
                    shown.add(comment);
                }
            }
            int size = route.has("pagesize") ? route.get("pagesize").getAsInt() : 10;
            int page = Math.max(1, number(params.get("page"), 1));
            JsonArray slice = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(shown.size(), page * size); i++) {
                slice.add(shown.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("data", slice);
            return reply(200, "ok", data);
        }
        JsonObject me = sid.isEmpty() ? null : user(users(route), "token", sid);
        if (me == null) {
            return reply(200001, "登录已失效，请重新登录", null);
        }
        if (action.equals("create")) {
            String content = params.getOrDefault("content", "").trim();
            String pid = params.getOrDefault("pid", "");
            if (content.isEmpty()) {
                return reply(400, "评论内容不能为空", null);
            }
            if (!pid.isEmpty() && comment(route, pid) == null) {
                return reply(400, "评论不存在", null);
            }
            int id = 11000;
            for (JsonElement element : table(route)) {
                id = Math.max(id, number(element.getAsJsonObject().get("id").getAsString(), 0));
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", String.valueOf(id + 1));
            record.addProperty("type", pid.isEmpty() ? type : comment(route, pid).get("type").getAsString());
            record.addProperty("pid", pid);
            record.addProperty("content", content);
            record.addProperty("sid", sid);
            record.addProperty("create_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            table(route).add(record);
            return reply(200, "ok", record.get("id"));
        }
        JsonObject record = comment(route, params.getOrDefault(route.get("param").getAsString(), ""));
        if (record == null || !sid.equals(record.get("sid").getAsString())) {
            return reply(400, "只能删除自己的评论", null);
        }
        JsonArray left = new JsonArray();
        for (JsonElement element : table(route)) {
            String id = element.getAsJsonObject().get("id").getAsString();
            if (!id.equals(record.get("id").getAsString()) && !element.getAsJsonObject().get("pid").getAsString().equals(record.get("id").getAsString())) {
                left.add(element);
            }
        }
        tables.put(route.get("table").getAsString(), left);
        return reply(200, "ok", new com.google.gson.JsonPrimitive(ofType(left, record.get("type").getAsString()).size()));
    }

    /** A comment as the app reads it: its author, its likes, and whether the user may delete it. */
    private JsonObject shownComment(JsonObject route, JsonObject record, String sid) {
        JsonObject shown = record.deepCopy();
        JsonObject author = user(users(route), "token", record.get("sid").getAsString());
        for (String field : new String[]{"name", "icon", "auth_status", "expert_type", "banzi_img"}) {
            shown.addProperty(field, author != null && author.has(field) ? author.get(field).getAsString() : "");
        }
        shown.addProperty("token", record.get("sid").getAsString());
        int likes = number(record.has("likesed") ? record.get("likesed").getAsString() : "0", 0);
        shown.addProperty("is_like", 0);
        for (JsonElement element : tables.getOrDefault(route.get("likes").getAsString(), new JsonArray())) {
            if (record.get("id").getAsString().equals(element.getAsJsonObject().get("comment").getAsString())) {
                likes++;
                if (sid.equals(element.getAsJsonObject().get("sid").getAsString())) {
                    shown.addProperty("is_like", 1);
                }
            }
        }
        shown.addProperty("likesed", likes);
        shown.addProperty("is_delete", !sid.isEmpty() && sid.equals(record.get("sid").getAsString()) ? 1 : 0);
        shown.remove("sid");
        return shown;
    }

    private JsonObject comment(JsonObject route, String id) {
        for (JsonElement element : table(route)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject users(JsonObject route) {
        JsonObject users = new JsonObject();
        users.add("table", route.get("users"));
        return users;
    }

    private static JsonArray ofType(JsonArray records, String type) {
        JsonArray matching = new JsonArray();
        for (JsonElement element : records) {
            if (type.equals(element.getAsJsonObject().get("type").getAsString())) {
                matching.add(element);
            }
        }
        return matching;
    }

    private JsonObject exchange(JsonObject route, Map<String, String> params, String sid) {
        JsonObject user = null;
        for (JsonElement element : tables.getOrDefault(route.get("users").getAsString(), new JsonArray())) {
            if (!sid.isEmpty() && sid.equals(element.getAsJsonObject().get("token").getAsString())) {
                user = element.getAsJsonObject();
            }
        }
        JsonObject goods = user(route, "id", params.getOrDefault("id", ""));
        if (user == null) {
            return reply(200001, "登录已失效，请重新登录", null);
        } else if (goods == null) {
            return reply(404, "商品不存在", null);
        } else if (number(goods.get("num").getAsString(), 0) <= 0) {
            return reply(300, "抢完了", null);
        }
        boolean byBalance = "2".equals(params.get("type"));
        String field = byBalance ? "balance" : "integral_exchange";
        double cost = Double.parseDouble(goods.get(byBalance ? "price" : "goods_price").getAsString());
        double left = Double.parseDouble(user.get(field).getAsString().isEmpty() ? "0" : user.get(field).getAsString()) - cost;
        if (byBalance && !goods.get("supportBalanceExchange").getAsBoolean()) {
            return reply(300, "该商品不支持余额兑换", null);
        } else if (left < 0) {
            return reply(300, byBalance ? "余额不足，无法兑换该商品" : "积分不足，无法兑换该商品", null);
        }
        user.addProperty(field, byBalance ? String.format("%.2f", left) : String.valueOf((long) left));
        goods.addProperty("num", String.valueOf(number(goods.get("num").getAsString(), 0) - 1));
        goods.addProperty("exchange_num", String.valueOf(number(goods.get("exchange_num").getAsString(), 0) + 1));
        JsonObject record = new JsonObject();
        record.addProperty("sid", sid);
        record.addProperty("title", goods.get("title").getAsString());
        record.addProperty("image", goods.get("image").getAsString());
        record.addProperty("goods_price", goods.get(byBalance ? "price" : "goods_price").getAsString());
        record.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        record.addProperty("exchangeByBalance", byBalance);
        tables.computeIfAbsent(route.get("records").getAsString(), name -> new JsonArray()).add(record);
        JsonObject data = new JsonObject();
        data.addProperty("integral_exchange", user.get("integral_exchange").getAsString());
        data.addProperty("price", user.get("balance").getAsString());
        data.addProperty("harvest_address", mine(route.get("address").getAsString(), sid).size() > 0 ? 1 : 0);
        return reply(200, "ok", data);
    }

    /** The records of that table sent by the user with this sid. */
    private JsonArray mine(String table, String sid) {
        JsonArray mine = new JsonArray();
        for (JsonElement element : tables.getOrDefault(table, new JsonArray())) {
            JsonElement own = element.getAsJsonObject().get("sid");
            if (!sid.isEmpty() && own != null && sid.equals(own.getAsString())) {
                mine.add(element);
            }
        }
        return mine;
    }

    /** Why the SMS code is refused, or null when it is the one last sent to that mobile (then used up). */
    private String checkCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null) {
            return "验证码已失效，请重新获取";
        }
        if (!sent.equals(code)) {
            return "验证码错误";
        }
        smsCodes.remove(mobile);
        return null;
    }

    private JsonObject user(JsonObject route, String field, String value) {
        for (JsonElement element : table(route)) {
            JsonElement own = element.getAsJsonObject().get(field);
            if (!value.isEmpty() && matches(element.getAsJsonObject(), route, Map.of()) && own != null && !own.isJsonNull() && value.equals(own.getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject shown(JsonObject user) {
        JsonObject shown = user.deepCopy();
        shown.remove("password");
        return shown;
    }

    private JsonObject list(JsonObject route, Map<String, String> params, String sid) {
        JsonArray matching = new JsonArray();
        boolean own = route.has("own") && route.get("own").getAsBoolean();
        for (JsonElement element : own ? mine(route.get("table").getAsString(), sid) : table(route)) {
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
        if (route.has("extra")) {
            route.getAsJsonObject("extra").entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        }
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
            boolean all = route.has("all") && route.getAsJsonObject("all").has(name.getAsString()) && route.getAsJsonObject("all").get(name.getAsString()).getAsString().equals(wanted);
            if (wanted != null && !wanted.isEmpty() && !all && (field == null || !field.getAsString().equals(wanted))) {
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

    /** Splits a multipart/form-data body: text parts go to params, file parts to files (with their types). */
    private static void multipart(byte[] raw, String boundary, Map<String, String> params, Map<String, byte[]> files, Map<String, String> fileTypes) {
        // ISO-8859-1 keeps one char per byte, so a file part's bytes come back unchanged
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            String headers = head < 0 ? "" : part.substring(0, head);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("\\bname=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length()).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher type = java.util.regex.Pattern.compile("(?i)content-type: *(\\S+)").matcher(headers);
            if (headers.contains("filename=")) {
                files.put(name.group(1), content);
                fileTypes.put(name.group(1), type.find() ? type.group(1) : "application/octet-stream");
            } else {
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("[&?]")) {
            int eq = pair.indexOf('=');
            if (eq >= 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
