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
 * {@code filter} parameters, one page of {@code pagesize} for the request's {@code page} (or the
 * parameter that {@code pageparam} names; 1 based),
 * either as {@code data} itself or, with {@code wrap}, as {@code data.<wrap>} beside {@code total};</li>
 * <li>{@code insert}: adds the request's parameters (and the {@code sid} header of a logged-in user) as a
 * record to its {@code table}, each field that {@code number} names set to a new random token (e.g. an
 * order number);</li>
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
 * third-party id of {@code wsource}), {@code update} (copies the request's parameters, with {@code filled} only
 * the non-empty ones, those {@code parse} names (param: field) parsed as JSON into that field, those {@code pick}
 * names (param: {@code field}, {@code from}, {@code in}) as the entries of the comma-separated ids they hold (see {@link #picked}), and the fixed {@code set} values into the logged-in user) and {@code mobile} (checks the code of {@code old_mobile}, then moves the
 * logged-in user to {@code new_mobile} with its code);</li>
 * <li>{@code token}: issues a new random upload token as {@code data};</li>
 * <li>{@code upload}: a multipart POST with an issued {@code token} keeps the bytes of its file part
 * {@code field} in memory under the request's {@code key} and answers as {@code data} the URL this
 * server serves them back from (a GET of this route with that {@code key});</li>
 * <li>{@code state}: answers the records of {@code table} as {@code data}, the field {@code state} of a
 * record set to {@code value} once the request's user (its {@code sid}) has a record in the table
 * {@code from} whose {@code match} field equals the record's {@code key} field;</li>
 * <li>{@code record}: answers the record of {@code table} whose {@code key} field equals the request's
 * parameter of that name (or of the name {@code param}), without the fields {@code hide} names, each list field
 * that {@code names} names (field: name field) as the text of its entries' names, and the {@code defaults} of
 * fields it lacks; with no such record, the message {@code missing} if the route has one (e.g. an order not paid);</li>
 * <li>{@code exchange}: the request's user (in {@code users}) buys the goods {@code id} of {@code table}
 * with points ({@code type} 1: the user's {@code integral_exchange} against {@code goods_price}) or balance
 * (2: {@code balance} against {@code price}, where the goods {@code supportBalanceExchange}); too little, or
 * none left ({@code num}), is refused; the purchase goes to {@code records}, and the answer holds what
 * is left and whether the user has a record in {@code address} ({@code harvest_address} 1);</li>
 * <li>{@code wallet}: the logged-in user's wallet by {@code action}: {@code bag} (their {@code wallets} record,
 * {@code money_able} = their user's {@code balance}, their {@code money_log}), {@code card} (their
 * {@code bank_cards} record), {@code savecard} (sets it, with the SMS code of {@code cphone}) and
 * {@code withdraw} ({@code money} up to the balance, to a bound card: taken off the balance, logged
 * in {@code withdrawals} and {@code money_log});</li>
 * <li>{@code toggle}: a logged-in user's mark ({@code on} true adds, false removes it, refused if there
 * already / not there) in {@code table}, its fields taken from the request by {@code keys} (field: param);</li>
 * <li>{@code detail}: the record of {@code table} whose {@code key} equals the request's {@code param}, each of
 * its {@code marks} ({@code from}, {@code type}, {@code flag}, {@code count}) setting {@code flag} to 1 when the
 * user marked it and adding all marks to {@code count}; {@code comments} counts that type's comments on the record,
 * which becomes the item whose comments the user's comment calls of that type list and add (all of
 * these in the record's field {@code in} when the route names one); {@code follows} ({@code flag}, {@code field},
 * {@code by}, {@code from}) sets the flag to "1" when the user has a record in the {@code table} that {@code from} names
 * for the record's {@code by} value whose {@code match} field is the record's {@code field} (e.g. follows a live's brand); with
 * {@code wrap}, the record is answered as {@code data.<wrap>};</li>
 * <li>{@code comment}: the comments of {@code table} by {@code action}: {@code list} (top-level ones of the type
 * in {@code param}, without the user's own, with their replies), {@code mine} (the user's own; of every type
 * when the route names no {@code param}), {@code create}
 * (logged in, a non-empty {@code content}, under {@code pid} if given) and {@code delete} (one's own, by
 * {@code param}: answers the count left); likes from {@code likes} ({@code comment} field), authors from
 * {@code users};</li>
 * <li>{@code order}: the orders of {@code table} and their states new, serving, ended, by {@code action}
 * (see {@link #order}); a record's {@code number} is made from its owner's id and the time asked, as the
 * app reads it, when the seed has none;</li>
 * <li>{@code marked}: a {@code list} of the records of {@code table} for which {@code from} holds a record whose
 * {@code mine} field is the request's user and whose {@code match} field equals their {@code key} (e.g. whom the
 * user follows, or who follows the user) and whose fields hold the values {@code of} names (e.g. a collection's type),
 * each without a password, with the fields {@code as} copies (new name: field) and the fixed values {@code set};</li>
 * <li>{@code unread}: answers its {@code data} with its field {@code count} set to the number of records of
 * {@code table} the request's user has no record for in {@code from} (its {@code match} field equal to their {@code key});</li>
 * <li>{@code exam}: by {@code action}, a page of the exams of {@code table} (each {@code answered} once the user
 * has a record in {@code from}), the exam of the request's {@code id}, the user's records in {@code from}
 * (newest first), or {@code conserve}: checks the submitted counts and score against the exam's questions
 * and adds the user's record (points only on a first answer);</li>
 * <li>{@code asks}: the logged-in user's free asks {@code ask_num} and question vouchers {@code answer_voucher}
 * as {@code data.other}, from the user's record in {@code table} (a user with none has {@code free} free
 * asks and no voucher), beside the route's {@code types};</li>
 * <li>{@code myrecord}: the request's user's record of {@code table} (or an empty one) as {@code data};
 * {@code setmine}: replaces that record by the request's parameters (all of them empty: removes it);</li>
 * <li>{@code groups}: the records of {@code table} as {@code data.<name>} for each of its {@code groups}
 * (name: the value their {@code field} has);</li>
 * <li>{@code enroll}: the logged-in user signs up for the {@code live_id} (with the code last sent to the
 * {@code mobile} if one is waiting): a record of {@code table} with {@code third_id} and {@code type}
 * "live", refused when that user already has one;</li>
 * <li>{@code page}: an H5 page the app links to, on any host: its {@code html}, each {@code {f}} in it the field
 * {@code f} of the record of {@code table} (or of the first of a list of tables that holds it) whose {@code id}
 * (or field {@code key}) is the request's {@code id} (no such record: a "not found" page; {@code in}: the field that
 * holds the record, where it has one) and each {@code {cookie.NAME}} the request's cookie of that name; {@code {rows}} the
 * records of the table that {@code rows} names whose {@code key} field is that id, each as its {@code html} (its fields, and
 * {@code {author}} the name of its user, its {@code sid} in {@code users}); a route named
 * {@code DIR/} also serves {@code DIR/ID.html};</li>
 * <li>{@code mark}: sets the fixed values of {@code set} on the request's user's record of {@code table}
 * whose {@code key} field equals the request's parameter of that name (e.g. a reply read);</li>
 * <li>{@code draw}: the lottery {@code activity_id} of {@code activities} for the logged-in user, by {@code action}:
 * {@code remain} (draws left today of its {@code daily}, used, won, its prizes) and {@code prize} (none left:
 * code 406000; else the user's n-th draw takes the n-th outcome of its {@code pool}, round, a prize out of
 * {@code stock} winning nothing; logged in {@code draws}, a win also in {@code prizes_won}, money to the balance);</li>
 * <li>{@code chat}: a live's chat in {@code table}, by {@code action}: {@code add} (a logged-in user's message to the
 * live {@code id}, with the user's name from {@code users}; refused while the user is in {@code forbids} for it),
 * {@code del} (message {@code id}) and {@code forbid} (type 0 adds the {@code token} to {@code forbids}, else
 * removes it; marks their messages), both only for the live's host (its record in {@code lives}, field {@code token});
 * an added message goes out as the route's {@code push}: its {@code url} to the phones holding its {@code tag}, each
 * {@code {f}} in them the message's field {@code f}, each {@code {live.f}} its live's;</li>
 * <li>{@code device}: a phone's push connection (its push SDK's {@code port} on this machine) now holds the
 * comma-separated {@code tags}: a push to one of them reaches it;</li>
 * <li>{@code follow}: the record of {@code table} whose {@code key} field (default {@code id}) equals the request's
 * parameter of that name, its field {@code state} set to {@code value} if the user has a record in {@code from}
 * with that value in that field (as a {@code toggle} route keeps follows), else to {@code none}; the field that
 * {@code count} names, its seeded number plus all such records (e.g. an expert's fans).</li>
 * </ul>
 * A {@code list} or {@code account} route may also hold {@code where}, field values every record it
 * lists or finds must have, a {@code list} route {@code own}: only the request's user's records (their
 * {@code sid}), {@code self}: a filter that, sent empty, stands for the request's user, {@code all}: for a filter, the value that asks for every record, {@code extra}: fields its
 * wrapped {@code data} holds beside the page, {@code sum}: the total of the records' {@code field} at the
 * dotted path {@code into} of that {@code data}, {@code hide}: fields left out, {@code as}: fields copied under another name
 * (new name: field), {@code joined}: fields set to the names of the entries of the record's lists (field: list: name field), and
 * its {@code wrap} may be a dotted path ({@code a.b} answers {@code data.a.b}), {@code by}: request parameters
 * matched against another field (param: field). A {@code detail} route's {@code owner} (field, flag) sets that flag
 * to "1" when the record's field is the request's user.
 * A value the app sends without a name ({@code ?=5001}) is the parameter named "" (e.g. a switch's {@code param});
 * a switch whose {@code param} is not sent answers by its case "", if it has one.
 */
public class ApiServer {
    private final HttpServer http;
    private JsonObject routes;
    private final Map<String, JsonArray> tables = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final java.util.Random random = new java.security.SecureRandom();
    private final java.util.Set<String> uploadTokens = new java.util.HashSet<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final Map<String, String> uploadTypes = new LinkedHashMap<>();
    /** The item each user (sid) read last, by comment type: the app names only the type, the comments are that item's. */
    private final Map<String, String> opened = new LinkedHashMap<>();
    /** The phones' push connections: the port each one's push SDK listens on, and the tags it holds. */
    private final Map<Integer, java.util.Set<String>> devices = new LinkedHashMap<>();

    private ApiServer(HttpServer http, JsonObject seed) {
        this.http = http;
        seed(seed);
    }

    private void seed(JsonObject seed) {
        tables.clear();
        smsCodes.clear();
        uploadTokens.clear();
        uploads.clear();
        uploadTypes.clear();
        opened.clear();
        this.routes = seed.getAsJsonObject("routes");
        for (Map.Entry<String, JsonElement> table : seed.getAsJsonObject("tables").entrySet()) {
            tables.put(table.getKey(), table.getValue().getAsJsonArray());
        }
        for (Map.Entry<String, JsonElement> route : routes.entrySet()) {
            if (route.getValue().getAsJsonObject().get("kind").getAsString().equals("order")) {
                table(route.getValue().getAsJsonObject()).forEach(order -> mint(order.getAsJsonObject()));
            }
        }
    }

    /** Starts the server on the given loopback port (0 = any free one), seeded from routes.json. */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer server = new ApiServer(http, readSeed());
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    /** Forgets every change: the records, codes and uploads are again those routes.json seeds. */
    public synchronized void reset() throws IOException {
        seed(readSeed());
    }

    private static JsonObject readSeed() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("routes.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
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
        java.util.regex.Matcher named = java.util.regex.Pattern.compile("(.*/)([^/]+)\\.html").matcher(path);
        if (route == null && named.matches() && routes.has(named.group(1))) {
            // a page whose file name is the record's id, e.g. bbs/thread/9001.html
            route = routes.getAsJsonObject(named.group(1));
            params.put("id", named.group(2));
        }
        byte[] body;
        String type = route != null && route.has("type") ? route.get("type").getAsString() : "application/json; charset=utf-8";
        synchronized (this) {
            requests.add(asked);
            String kind = route == null ? "" : route.get("kind").getAsString();
            if (kind.equals("file")) {
                body = file(route.get("name").getAsString());
            } else if (kind.equals("page")) {
                body = page(route, params, exchange.getRequestHeaders().getFirst("Cookie")).replace("{server}", url()).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (kind.equals("upload") && "GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                String key = params.getOrDefault("key", "");
                body = uploads.containsKey(key) ? uploads.get(key)
                        : new Gson().toJson(reply(404, "no such upload: " + key, null)).getBytes(StandardCharsets.UTF_8);
                type = uploads.containsKey(key) ? uploadTypes.get(key) : type;
            } else if (kind.equals("upload")) {
                body = new Gson().toJson(upload(route, path, params, files, fileTypes))
                        .replace("{server}", url()).getBytes(StandardCharsets.UTF_8);
            } else {
                // "{server}" in a record stands for this server's own address (e.g. an ad's picture);
                // "{update.version}" / "{update.force}" for the app version published (setting
                // fixer.update.version, else the app's own 1) and the lowest one still allowed (fixer.update.force, else 0)
                body = new Gson().toJson(answer(path, params, sid == null ? "" : sid))
                        .replace("{server}", url())
                        .replace("{update.version}", System.getProperty("fixer.update.version", "1"))
                        .replace("{update.force}", System.getProperty("fixer.update.force", "0")).getBytes(StandardCharsets.UTF_8);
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
                if (route.has("self") && params.getOrDefault(route.get("self").getAsString(), "").isEmpty()) {
                    params.put(route.get("self").getAsString(), sid);
                }
                return list(route, params, sid);
            case "insert": {
                JsonObject record = new JsonObject();
                params.forEach(record::addProperty);
                if (!sid.isEmpty() && !record.has("sid")) {
                    record.addProperty("sid", sid);
                }
                for (JsonElement field : route.has("number") ? route.getAsJsonArray("number") : new JsonArray()) {
                    record.addProperty(field.getAsString(), new java.math.BigInteger(64, random).toString(36));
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
                String value = params.getOrDefault(route.get("param").getAsString(), route.getAsJsonObject("cases").has("") ? "" : null);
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
            case "asks": {
                JsonObject data = new JsonObject();
                data.add("other", asks(route, sid));
                data.add("type", route.get("types"));
                return reply(200, "ok", data);
            }
            case "token": {
                String token = new java.math.BigInteger(130, random).toString(32);
                uploadTokens.add(token);
                return reply(200, "ok", new com.google.gson.JsonPrimitive(token));
            }
            case "order":
                return order(route, params, sid);
            case "mark": {
                // sets the fixed values of set on the request's user's record whose key field is the request's key
                String key = route.get("key").getAsString();
                for (JsonElement own : mine(route.get("table").getAsString(), sid)) {
                    JsonElement field = own.getAsJsonObject().get(key);
                    if (field != null && field.getAsString().equals(params.get(key))) {
                        route.getAsJsonObject("set").entrySet().forEach(e -> own.getAsJsonObject().add(e.getKey(), e.getValue()));
                        return reply(200, "ok", null);
                    }
                }
                return reply(404, "no such " + key + ": " + params.get(key), null);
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
            case "marked": {
                JsonArray marked = new JsonArray();
                for (JsonElement element : table(route)) {
                    JsonObject record = shown(element.getAsJsonObject());
                    for (JsonElement mark : tables.getOrDefault(route.get("from").getAsString(), new JsonArray())) {
                        JsonElement mine = mark.getAsJsonObject().get(route.get("mine").getAsString());
                        JsonElement match = mark.getAsJsonObject().get(route.get("match").getAsString());
                        boolean of = true;
                        for (Map.Entry<String, JsonElement> wanted : route.has("of") ? route.getAsJsonObject("of").entrySet() : new JsonObject().entrySet()) {
                            of &= wanted.getValue().getAsString().equals(text(mark.getAsJsonObject(), wanted.getKey()));
                        }
                        if (!sid.isEmpty() && mine != null && sid.equals(mine.getAsString()) && match != null && of
                                && match.getAsString().equals(record.get(route.get("key").getAsString()).getAsString())) {
                            if (route.has("as")) {
                                route.getAsJsonObject("as").entrySet().forEach(e -> record.add(e.getKey(), record.get(e.getValue().getAsString())));
                            }
                            if (route.has("set")) {
                                route.getAsJsonObject("set").entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
                            }
                            marked.add(record);
                            break;
                        }
                    }
                }
                JsonObject listed = route.deepCopy();
                listed.remove("where");
                listed.remove("filter");
                listed.remove("own");
                listed.remove("match");
                // paged as a list is, over these records (held only while paging)
                tables.put("\0marked", marked);
                listed.addProperty("table", "\0marked");
                JsonObject answer = list(listed, params, sid);
                tables.remove("\0marked");
                return answer;
            }
            case "unread": {
                JsonObject data = route.getAsJsonObject("data").deepCopy();
                int unread = 0;
                for (JsonElement element : table(route)) {
                    boolean read = false;
                    for (JsonElement mark : mine(route.get("from").getAsString(), sid)) {
                        JsonElement match = mark.getAsJsonObject().get(route.get("match").getAsString());
                        read |= match != null && match.getAsString().equals(element.getAsJsonObject().get(route.get("key").getAsString()).getAsString());
                    }
                    unread += read ? 0 : 1;
                }
                data.addProperty(route.get("count").getAsString(), unread);
                return reply(200, "ok", data);
            }
            case "record": {
                String key = route.get("key").getAsString();
                String param = route.has("param") ? route.get("param").getAsString() : key;
                JsonObject record = user(route, key, params.getOrDefault(param, ""));
                if (record == null) {
                    return reply(404, route.has("missing") ? route.get("missing").getAsString() : "no such " + param + ": " + params.get(param), null);
                }
                JsonObject shown = record.deepCopy();
                for (JsonElement field : route.has("hide") ? route.getAsJsonArray("hide") : new JsonArray()) {
                    shown.remove(field.getAsString());
                }
                for (Map.Entry<String, JsonElement> names : route.has("names") ? route.getAsJsonObject("names").entrySet() : new JsonObject().entrySet()) {
                    // a list of records read as the text of their names, e.g. cars as "大众 丰田"
                    JsonObject list = new JsonObject();
                    list.add(names.getKey(), names.getValue());
                    shown.addProperty(names.getKey(), names(shown, list));
                }
                for (Map.Entry<String, JsonElement> value : route.has("defaults") ? route.getAsJsonObject("defaults").entrySet() : new JsonObject().entrySet()) {
                    if (!shown.has(value.getKey())) {
                        shown.add(value.getKey(), value.getValue());
                    }
                }
                return reply(200, "ok", shown);
            }
            case "exchange":
                return exchange(route, params, sid);
            case "groups": {
                JsonObject data = new JsonObject();
                for (Map.Entry<String, JsonElement> group : route.getAsJsonObject("groups").entrySet()) {
                    JsonArray members = new JsonArray();
                    for (JsonElement element : table(route)) {
                        if (group.getValue().getAsString().equals(element.getAsJsonObject().get(route.get("field").getAsString()).getAsString())) {
                            members.add(element);
                        }
                    }
                    data.add(group.getKey(), members);
                }
                return reply(200, "ok", data);
            }
            case "enroll": {
                String mobile = params.getOrDefault("mobile", "");
                String refused = sid.isEmpty() ? "登录已失效，请重新登录" : smsCodes.containsKey(mobile) ? checkCode(mobile, params.getOrDefault("code", "")) : null;
                for (JsonElement made : mine(route.get("table").getAsString(), sid)) {
                    refused = params.getOrDefault("live_id", "").equals(made.getAsJsonObject().get("third_id").getAsString()) ? "您已报名" : refused;
                }
                if (refused != null) {
                    return reply(400, refused, null);
                }
                JsonObject record = new JsonObject();
                params.forEach(record::addProperty);
                record.addProperty("sid", sid);
                record.addProperty("third_id", params.getOrDefault("live_id", ""));
                record.addProperty("type", "live");
                table(route).add(record);
                return reply(200, "ok", null);
            }
            case "myrecord": {
                JsonArray own = mine(route.get("table").getAsString(), sid);
                return reply(200, "ok", own.size() == 0 ? new JsonObject() : own.get(0));
            }
            case "setmine": {
                if (sid.isEmpty()) {
                    return reply(200001, "登录已失效，请重新登录", null);
                }
                mine(route.get("table").getAsString(), sid).forEach(table(route)::remove);
                JsonObject record = new JsonObject();
                params.forEach(record::addProperty);
                if (params.values().stream().anyMatch(v -> !v.isEmpty())) {
                    record.addProperty("sid", sid);
                    table(route).add(record);
                }
                return reply(200, "ok", null);
            }
            case "draw":
                return draw(route.get("action").getAsString(), params, sid);
            case "wallet":
                return wallet(route.get("action").getAsString(), params, sid);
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
            case "exam":
                return exam(route, params, sid);
            case "follow":
                return follow(route, params, sid);
            case "chat":
                return chat(route, params, sid);
            case "device":
                devices.put(number(params.getOrDefault("port", ""), 0), new java.util.HashSet<>(java.util.Arrays.asList(params.getOrDefault("tags", "").split(","))));
                return reply(200, "ok", null);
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
            params.forEach((name, value) -> {
                if (route.has("parse") && route.getAsJsonObject("parse").has(name)) {
                    me.add(route.getAsJsonObject("parse").get(name).getAsString(), JsonParser.parseString(value));
                } else if (route.has("pick") && route.getAsJsonObject("pick").has(name)) {
                    me.add(route.getAsJsonObject("pick").getAsJsonObject(name).get("field").getAsString(), picked(route.getAsJsonObject("pick").getAsJsonObject(name), value));
                } else if (!route.has("filled") || !value.isEmpty()) {
                    me.addProperty(name, value);
                }
            });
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

    /** The entries (id, name) of the comma-separated ids, out of the lists {@code in} of the records of {@code from}. */
    private JsonArray picked(JsonObject pick, String ids) {
        JsonArray picked = new JsonArray();
        for (String id : ids.split(",")) {
            for (JsonElement group : tables.getOrDefault(pick.get("from").getAsString(), new JsonArray())) {
                for (JsonElement entry : group.getAsJsonObject().getAsJsonArray(pick.get("in").getAsString())) {
                    if (id.equals(text(entry.getAsJsonObject(), "id"))) {
                        picked.add(entry.deepCopy());
                    }
                }
            }
        }
        return picked;
    }

    /**
     * The order calls: {@code create} (a new order of the request's user), {@code list} (new orders of
     * others, newest first, with the seconds left to grab of {@code grab}), {@code serving} (the user's orders being
     * served, or the one of the request's {@code number}), {@code rob} (a new order goes to the first
     * technician who asks; a second one is refused), {@code end} (a serving order ends), {@code detail},
     * {@code evaluate} (stars or a complaint of the owner), {@code appeal} and {@code summary} (of the
     * technician), {@code history} (the technician's ended orders, last ended first, {@code pagesize} a page,
     * with the user's {@code marks} as {@code detail} has them), {@code collected} (the same of the ended orders
     * the user marked as {@code collected} names: {@code from}, {@code type}). A serving order runs {@code serve} seconds. A question asked in the app ({@code create}
     * with {@code asks}) uses up one of the user's free asks, else a voucher (see {@link #asks}), or is
     * refused, and waits {@code wait} seconds to be taken (then it is no longer listed as waiting and is not taken); {@code asked} lists the user's own questions in
     * {@code states} as the asker's screens read them (status 1 waiting, 3 taken, 4 ended), paged as a
     * {@code list}; {@code cancel} withdraws the user's own question while no technician has taken it; {@code im}
     * keeps a chat message that the IM service carried ({@code from}, {@code to}: IM accounts, {@code type},
     * {@code text}) in the {@code chat_log} of the order served between the two, which a grab begins with the question.
     */
    private JsonObject order(JsonObject route, Map<String, String> params, String sid) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject me = sid.isEmpty() ? null : user(route.get("users").getAsString(), sid);
        String number = params.getOrDefault("number", "");
        JsonObject order = null;
        for (JsonElement element : table(route)) {
            if (!number.isEmpty() && number.equals(text(element.getAsJsonObject(), "number"))) {
                order = element.getAsJsonObject();
            }
        }
        String action = route.get("action").getAsString();
        if (action.equals("list")) {
            JsonArray items = new JsonArray();
            for (JsonElement element : table(route)) {
                JsonObject o = element.getAsJsonObject();
                if (text(o, "state").equals("new") && !text(o, "owner").equals(sid)) {
                    JsonObject item = o.deepCopy();
                    JsonObject owner = user(route.get("users").getAsString(), text(o, "owner"));
                    item.addProperty("name", owner == null ? "" : text(owner, "name"));
                    item.addProperty("icon", owner == null ? "" : text(owner, "icon"));
                    item.addProperty("time", Math.max(0, route.get("grab").getAsLong() - (now - o.get("asked").getAsLong())));
                    items.add(item);
                }
            }
            JsonArray newest = new JsonArray();
            for (int i = items.size() - 1; i >= 0; i--) {
                newest.add(items.get(i));
            }
            return reply(200, "ok", newest);
        }
        if (action.equals("im")) {
            // a chat message the IM service carried: kept in the chat log of the order served between the two
            for (JsonElement element : table(route)) {
                JsonObject o = element.getAsJsonObject();
                JsonObject asker = user(route.get("users").getAsString(), text(o, "owner"));
                JsonObject fixer = user(route.get("users").getAsString(), text(o, "tech"));
                String pair = params.getOrDefault("from", "") + "/" + params.getOrDefault("to", "");
                if (text(o, "state").equals("serving") && asker != null && fixer != null
                        && (pair.equals(text(asker, "im_id") + "/" + text(fixer, "im_id")) || pair.equals(text(fixer, "im_id") + "/" + text(asker, "im_id")))) {
                    boolean left = text(asker, "im_id").equals(params.get("from"));
                    chatLog(o).add(line(chatLog(o).size() + 1, params.getOrDefault("type", "TEXT"), params.getOrDefault("text", ""), text(left ? asker : fixer, "icon"), left));
                }
            }
            return reply(200, "ok", null);
        }
        if (me == null) {
            return reply(200001, "登录已失效，请重新登录", null);
        }
        if (action.equals("history") || action.equals("collected")) {
            // the technician's ended orders (collected: the ended orders the user collected, a mark of the
            // route's "collected" type in favorites), the last ended first, one page, with the user's likes and collections
            List<JsonObject> ended = new ArrayList<>();
            for (JsonElement element : table(route)) {
                JsonObject o = element.getAsJsonObject();
                boolean listed = action.equals("history") ? text(o, "tech").equals(sid) : marked(route.getAsJsonObject("collected"), text(o, "id"), sid);
                if (text(o, "state").equals("ended") && listed) {
                    ended.add(o);
                }
            }
            ended.sort((a, b) -> Long.compare(b.get("ended").getAsLong(), a.get("ended").getAsLong()));
            int size = route.get("pagesize").getAsInt();
            int page = Math.max(1, number(params.get("page"), 1));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(ended.size(), page * size); i++) {
                JsonObject item = ended.get(i).deepCopy();
                JsonObject tech = user(route.get("users").getAsString(), text(item, "tech"));
                item.addProperty("name", text(tech, "name"));
                item.addProperty("icon", text(tech, "icon"));
                item.addProperty("token", text(item, "tech"));
                item.addProperty("user_token", text(item, "owner"));
                item.addProperty("time", stamp(item.get("ended").getAsLong()));
                item.addProperty("evaluate_num", text(item, "star"));
                if (text(item, "evaluate_appeal_result").isEmpty()) {
                    // no result yet, as the list reads it: a number neither 0 (refused) nor 1 (granted)
                    item.addProperty("evaluate_appeal_result", -1);
                }
                marks(route.getAsJsonArray("marks"), item, text(item, "id"), sid);
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("data", items);
            return reply(200, "ok", data);
        }
        if (action.equals("create") && route.has("asks")) {
            JsonObject counts = new JsonObject();
            counts.add("table", route.get("asks"));
            counts.add("free", route.get("free"));
            JsonObject left = asks(counts, sid);
            String kind = left.get("ask_num").getAsInt() > 0 ? "ask_num" : left.get("answer_voucher").getAsInt() > 0 ? "answer_voucher" : null;
            if (kind == null) {
                return reply(400, "提问次数已用完，请购买问答券", null);
            }
            left.addProperty(kind, left.get(kind).getAsInt() - 1);
        }
        if (action.equals("asked")) {
            JsonArray items = new JsonArray();
            for (JsonElement element : table(route)) {
                JsonObject o = element.getAsJsonObject();
                if (text(o, "owner").equals(sid) && route.getAsJsonArray("states").contains(o.get("state")) && !late(o, now)) {
                    JsonObject item = serving(route, o, now);
                    item.addProperty("status", text(o, "state").equals("new") ? "1" : text(o, "state").equals("serving") ? "3" : "4");
                    item.addProperty("name", text(me, "name"));
                    item.addProperty("icon", text(me, "icon"));
                    item.addProperty("time", stamp(o.get("asked").getAsLong()));
                    item.addProperty("evaluate_num", text(o, "star"));
                    items.add(item);
                }
            }
            return page(route, params, items);
        }
        if (action.equals("create")) {
            JsonObject created = new JsonObject();
            params.forEach(created::addProperty);
            created.addProperty("id", String.valueOf(13000 + table(route).size() + 1));
            created.addProperty("owner", sid);
            created.addProperty("state", "new");
            created.addProperty("order_type", params.getOrDefault("otype", "1"));
            // a question (type 1) is free; a one-to-one consult is paid
            created.addProperty("freeOrder", text(created, "order_type").equals("1"));
            created.addProperty("car_age", params.getOrDefault("age", ""));
            created.addProperty("car_long", params.getOrDefault("longs", ""));
            created.addProperty("image", params.getOrDefault("url", ""));
            created.addProperty("asked", now);
            if (route.has("wait")) {
                created.add("wait", route.get("wait"));
            }
            for (JsonElement brand : tables.getOrDefault(route.has("cars") ? route.get("cars").getAsString() : "", new JsonArray())) {
                for (JsonElement car : brand.getAsJsonObject().getAsJsonArray("carSer")) {
                    if (text(car.getAsJsonObject(), "pserid").equals(params.getOrDefault("pserid", ""))) {
                        created.add("car_name", car.getAsJsonObject().get("name"));
                    }
                }
            }
            mint(created);
            table(route).add(created);
            JsonObject data = new JsonObject();
            data.addProperty("number", text(created, "number"));
            if (route.has("wait")) {
                data.addProperty("create_time", route.get("wait").getAsString());
            }
            return reply(200, "ok", data);
        }
        if (action.equals("serving")) {
            JsonArray items = new JsonArray();
            for (JsonElement element : table(route)) {
                JsonObject o = element.getAsJsonObject();
                boolean mine = text(o, "tech").equals(sid) || !number.isEmpty() && text(o, "owner").equals(sid);
                if (mine && (number.isEmpty() ? text(o, "state").equals("serving") : o == order)) {
                    items.add(serving(route, o, now));
                }
            }
            return reply(200, "ok", items);
        }
        if (order == null) {
            return reply(400, "订单不存在", null);
        }
        if (action.equals("cancel")) {
            if (!text(order, "owner").equals(sid) || !text(order, "state").equals("new")) {
                return reply(400, "技师已接单，不能取消", null);
            }
            order.addProperty("state", "cancelled");
            return reply(200, "ok", null);
        }
        boolean tech = text(order, "tech").equals(sid);
        boolean owner = text(order, "owner").equals(sid);
        switch (action) {
            case "rob": {
                if (owner) {
                    return reply(400, "您不能抢自己的订单", null);
                }
                if (!text(order, "state").equals("new")) {
                    return reply(400, "订单已被其他技师抢走", null);
                }
                if (late(order, now)) {
                    return reply(400, "订单已超时", null);
                }
                order.addProperty("state", "serving");
                order.addProperty("tech", sid);
                order.addProperty("served", now);
                chatLog(order);
                JsonObject data = new JsonObject();
                for (String field : new String[]{"number", "order_type", "service_price", "plat_price"}) {
                    data.addProperty(field, text(order, field));
                }
                JsonObject asker = user(route.get("users").getAsString(), text(order, "owner"));
                data.addProperty("im_id", asker == null ? "" : text(asker, "im_id"));
                return reply(200, "ok", data);
            }
            case "end":
                if (!(tech || owner) || !text(order, "state").equals("serving")) {
                    return reply(400, "订单已结束", null);
                }
                order.addProperty("state", "ended");
                order.addProperty("ended", now);
                order.addProperty("end_mark", params.getOrDefault("mark", ""));
                order.addProperty("is_evaluate", "0");
                return reply(200, "ok", null);
            case "evaluate": {
                if (!owner || !text(order, "state").equals("ended") || !text(order, "is_evaluate").equals("0")) {
                    return reply(400, "该订单不能评价", null);
                }
                boolean complaint = params.getOrDefault("type", "").equals("2");
                int stars = number(params.get("num"), 0);
                if (!complaint && (stars < 1 || stars > 5)) {
                    return reply(400, "请选择评分", null);
                }
                order.addProperty("is_evaluate", complaint ? "2" : "1");
                order.addProperty("star", complaint ? 0 : stars);
                order.addProperty("evaluate_msg", params.getOrDefault("msg", ""));
                order.addProperty("evaluate_tag", params.getOrDefault("tag", ""));
                order.addProperty("evaluate_time", stamp(now));
                return reply(200, "ok", new JsonArray());
            }
            case "appeal":
                if (!tech || !text(order, "is_evaluate").matches("2|-2") || number(text(order, "evaluate_appeal"), 0) != 0) {
                    return reply(400, "该订单不能申诉", null);
                }
                if (params.getOrDefault("content", "").trim().isEmpty()) {
                    return reply(400, "请填写申诉理由", null);
                }
                order.addProperty("evaluate_appeal", 1);
                order.addProperty("appeal", params.get("content"));
                return reply(200, "ok", null);
            case "summary":
                if (!tech || !text(order, "state").equals("ended")) {
                    return reply(400, "只有接单技师可以在订单结束后总结", null);
                }
                order.addProperty("summary", params.getOrDefault("summary", ""));
                order.addProperty("qtype", params.getOrDefault("qtype", ""));
                return reply(200, "ok", null);
            case "detail": {
                JsonObject data = order.deepCopy();
                JsonObject fixer = user(route.get("users").getAsString(), text(order, "tech"));
                for (String field : new String[]{"name", "icon", "banzi_img"}) {
                    // a technician who has no account here: as the order names him
                    data.addProperty(field, fixer == null ? text(order, field) : text(fixer, field));
                }
                data.addProperty("token", text(order, "tech"));
                data.addProperty("user_token", text(order, "owner"));
                data.addProperty("is_evaluate", text(order, "is_evaluate"));
                data.addProperty("order_time", stamp(order.get("asked").getAsLong()));
                data.addProperty("end_time", order.has("ended") ? stamp(order.get("ended").getAsLong()) : "");
                if (!data.has("chat_log")) {
                    data.add("chat_log", new JsonArray());
                }
                return reply(200, "ok", data);
            }
            default:
                return reply(500, "unknown order action " + action, null);
        }
    }

    /** The order's chat log as its detail reads it, begun with the owner's question. */
    private static JsonArray chatLog(JsonObject order) {
        if (!order.has("chat_log")) {
            order.add("chat_log", new JsonArray());
            order.getAsJsonArray("chat_log").add(line(1, "TEXT", text(order, "question"), "", true));
        }
        return order.getAsJsonArray("chat_log");
    }

    private static JsonObject line(int id, String type, String text, String icon, boolean left) {
        JsonObject line = new JsonObject();
        line.addProperty("type", type);
        line.addProperty("id", String.valueOf(id));
        line.addProperty("text", text);
        line.addProperty("icon", icon);
        line.addProperty("left", left);
        return line;
    }

    /** A question asked in the app that no technician took within its wait: no longer waiting, nor to be taken. */
    private static boolean late(JsonObject o, long now) {
        return text(o, "state").equals("new") && o.has("wait") && now - o.get("asked").getAsLong() >= o.get("wait").getAsLong();
    }

    /** An order as the serving list and the chat read it: the two sides, and the seconds left. */
    private JsonObject serving(JsonObject route, JsonObject o, long now) {
        JsonObject item = o.deepCopy();
        JsonObject asker = user(route.get("users").getAsString(), text(o, "owner"));
        JsonObject fixer = user(route.get("users").getAsString(), text(o, "tech"));
        JsonObject userInfo = new JsonObject();
        JsonObject skillInfo = new JsonObject();
        for (String field : new String[]{"name", "icon", "im_id"}) {
            userInfo.addProperty(field, asker == null ? "" : text(asker, field));
        }
        userInfo.addProperty("car_name", text(o, "car_name"));
        for (String field : new String[]{"name", "icon", "im_id", "evaluation", "banzi_img", "token"}) {
            skillInfo.addProperty(field, fixer == null ? "" : text(fixer, field));
        }
        item.add("user_info", userInfo);
        item.add("skill_info", skillInfo);
        item.addProperty("status", text(o, "state").equals("serving") ? "1" : "2");
        item.addProperty("new", false);
        long left = text(o, "state").equals("serving") ? route.get("serve").getAsLong() - (now - o.get("served").getAsLong()) : 0;
        item.addProperty("time", String.valueOf(Math.max(0, left)));
        return item;
    }

    /**
     * Gives a seeded order its times (asked {@code ago} seconds before the server started, taken a minute
     * later, ended ten minutes after that) and its number: the owner's id in two halves around five
     * sequence digits, the time asked in two halves and the type.
     */
    private void mint(JsonObject o) {
        if (!o.has("asked")) {
            o.addProperty("asked", System.currentTimeMillis() / 1000 - (o.has("ago") ? o.get("ago").getAsLong() : 0));
        }
        long asked = o.get("asked").getAsLong();
        if (!o.has("served") && !text(o, "state").equals("new")) {
            o.addProperty("served", text(o, "state").equals("serving") ? asked : asked + 60);
        }
        if (!o.has("ended") && text(o, "state").equals("ended")) {
            o.addProperty("ended", asked + 660);
        }
        if (!o.has("evaluate_time") && text(o, "is_evaluate").matches("1|2")) {
            o.addProperty("evaluate_time", stamp(o.get("ended").getAsLong()));
        }
        if (o.has("number")) {
            return;
        }
        String owner = text(o, "owner");
        // the two halves are of one length: an id of odd length is led by a "0"
        owner = owner.length() % 2 == 0 ? owner : "0" + owner;
        String time = String.valueOf(o.get("asked").getAsLong());
        int half = owner.length() / 2;
        o.addProperty("number", owner.substring(half) + String.format("%05d", number(text(o, "id"), 0) % 100000)
                + time.substring(0, 5) + text(o, "order_type") + owner.substring(0, half) + time.substring(5));
    }

    private JsonObject user(String table, String token) {
        for (JsonElement element : tables.getOrDefault(table, new JsonArray())) {
            if (!token.isEmpty() && token.equals(text(element.getAsJsonObject(), "token"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject o, String field) {
        JsonElement value = o.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String stamp(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(seconds * 1000));
    }

    /** The text with each {PREFIXf} in it the record's field f (URL-encoded where it goes into a URL). */
    private static String fill(String text, JsonObject record, String prefix, boolean url) {
        for (String field : record.keySet()) {
            text = !text.contains("{" + prefix + field + "}") ? text : text.replace("{" + prefix + field + "}", url ? java.net.URLEncoder.encode(text(record, field), StandardCharsets.UTF_8) : text(record, field));
        }
        return text;
    }

    /** Sends the URL, as the push service does, to each phone whose push connection holds the tag; a phone no longer there is dropped. */
    private void push(String tag, String url) {
        for (Map.Entry<Integer, java.util.Set<String>> device : new ArrayList<>(devices.entrySet())) {
            if (!device.getValue().contains(tag)) {
                continue;
            }
            try {
                java.net.HttpURLConnection phone = (java.net.HttpURLConnection) new java.net.URL("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + device.getKey() + "/").openConnection();
                phone.setDoOutput(true);
                try (OutputStream out = phone.getOutputStream()) {
                    out.write(url.getBytes(StandardCharsets.UTF_8));
                }
                phone.getResponseCode();
            } catch (IOException gone) {
                devices.remove(device.getKey());
            }
        }
    }

    private JsonObject chat(JsonObject route, Map<String, String> params, String sid) {
        JsonObject me = user(route.get("users").getAsString(), sid);
        if (me == null) {
            return reply(200001, "登录已失效，请重新登录", null);
        }
        JsonArray forbids = tables.computeIfAbsent(route.get("forbids").getAsString(), name -> new JsonArray());
        String action = route.get("action").getAsString();
        if (action.equals("add")) {
            JsonObject ban = new JsonObject();
            ban.addProperty("live_id", params.getOrDefault("id", ""));
            ban.addProperty("token", sid);
            if (forbids.contains(ban)) {
                return reply(400, "您已被禁言", null);
            }
            int last = 19600;
            for (JsonElement element : table(route)) {
                last = Math.max(last, number(text(element.getAsJsonObject(), "id"), 0));
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", String.valueOf(last + 1));
            message.addProperty("live_id", params.getOrDefault("id", ""));
            message.addProperty("token", sid);
            message.addProperty("name", text(me, "name"));
            message.addProperty("banzi_img", text(me, "icon"));
            message.addProperty("content", params.getOrDefault("content", ""));
            message.addProperty("type", params.getOrDefault("type", ""));
            message.addProperty("forbidden", false);
            table(route).add(message);
            if (route.has("push")) {
                JsonObject live = new JsonObject();
                for (JsonElement element : tables.getOrDefault(route.get("lives").getAsString(), new JsonArray())) {
                    live = text(message, "live_id").equals(text(element.getAsJsonObject(), "id")) ? element.getAsJsonObject() : live;
                }
                JsonObject push = route.getAsJsonObject("push");
                push(fill(fill(text(push, "tag"), message, "", false), live, "live.", false), fill(fill(text(push, "url"), message, "", true), live, "live.", true));
            }
            return reply(200, "ok", message);
        }
        // del and forbid: only the host of the live the message (or the request's live_id) belongs to
        JsonObject message = null;
        for (JsonElement element : table(route)) {
            message = text(element.getAsJsonObject(), "id").equals(params.getOrDefault("id", "")) ? element.getAsJsonObject() : message;
        }
        String live = action.equals("del") ? (message == null ? "" : text(message, "live_id")) : params.getOrDefault("live_id", "");
        boolean host = false;
        for (JsonElement element : tables.getOrDefault(route.get("lives").getAsString(), new JsonArray())) {
            host |= live.equals(text(element.getAsJsonObject(), "id")) && sid.equals(text(element.getAsJsonObject(), "token"));
        }
        if (!host) {
            return reply(403, "没有权限", null);
        }
        if (action.equals("del")) {
            table(route).remove(message);
            return reply(200, "ok", null);
        }
        JsonObject ban = new JsonObject();
        ban.addProperty("live_id", live);
        ban.addProperty("token", params.getOrDefault("token", ""));
        boolean forbid = "0".equals(params.get("type"));
        forbids.remove(ban);
        if (forbid) {
            forbids.add(ban);
        }
        for (JsonElement element : table(route)) {
            if (live.equals(text(element.getAsJsonObject(), "live_id")) && text(ban, "token").equals(text(element.getAsJsonObject(), "token"))) {
                element.getAsJsonObject().addProperty("forbidden", forbid);
            }
        }
        return reply(200, "ok", null);
    }

    private JsonObject draw(String action, Map<String, String> params, String sid) {
        JsonObject me = null;
        for (JsonElement user : tables.get("users")) {
            me = !sid.isEmpty() && sid.equals(user.getAsJsonObject().get("token").getAsString()) ? user.getAsJsonObject() : me;
        }
        if (me == null) {
            return reply(200001, "登录已失效，请重新登录", null);
        }
        String id = params.getOrDefault("activity_id", "");
        JsonObject activity = null;
        for (JsonElement element : tables.getOrDefault("activities", new JsonArray())) {
            activity = id.equals(element.getAsJsonObject().get("id").getAsString()) ? element.getAsJsonObject() : activity;
        }
        if (activity == null) {
            return reply(404, "活动不存在", null);
        }
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        int ever = 0;
        int used = 0;
        int won = 0;
        for (JsonElement element : mine("draws", sid)) {
            JsonObject drawn = element.getAsJsonObject();
            if (id.equals(drawn.get("activity_id").getAsString())) {
                ever++;
                if (today.equals(drawn.get("date").getAsString())) {
                    used++;
                    won += drawn.get("id").getAsInt() != 0 ? 1 : 0;
                }
            }
        }
        int remain = Math.max(0, activity.get("daily").getAsInt() - used);
        JsonArray pool = activity.getAsJsonArray("pool");
        if (action.equals("remain")) {
            StringBuilder prizes = new StringBuilder();
            for (JsonElement outcome : pool) {
                if (outcome.getAsJsonObject().get("id").getAsInt() != 0) {
                    prizes.append(prizes.length() > 0 ? "、" : "").append(outcome.getAsJsonObject().get("prize").getAsString());
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("remain_count", remain);
            data.addProperty("day_use_num", used);
            data.addProperty("daily_rewards", String.valueOf(won));
            data.addProperty("prize_list", prizes.toString());
            return reply(200, "ok", data);
        }
        if (remain == 0) {
            return reply(406000, "今日次数已用完", null);
        }
        JsonObject outcome = pool.get(ever % pool.size()).getAsJsonObject();
        if (outcome.has("stock") && outcome.get("stock").getAsInt() <= 0) {
            outcome = new JsonObject();
            outcome.addProperty("id", 0);
            outcome.addProperty("prize", "谢谢参与");
        } else if (outcome.has("stock")) {
            outcome.addProperty("stock", outcome.get("stock").getAsInt() - 1);
        }
        JsonObject drawn = outcome.deepCopy();
        drawn.remove("stock");
        drawn.addProperty("sid", sid);
        drawn.addProperty("activity_id", id);
        drawn.addProperty("date", today);
        drawn.addProperty("create_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        drawn.addProperty("beatCar", "beatcar".equals(activity.get("type").getAsString()));
        drawn.addProperty("harvest_address", mine("recipients", sid).size() > 0 ? 1 : 0);
        tables.computeIfAbsent("draws", n -> new JsonArray()).add(drawn);
        if (drawn.get("id").getAsInt() != 0) {
            tables.computeIfAbsent("prizes_won", n -> new JsonArray()).add(drawn);
        }
        if (drawn.has("money")) {
            me.addProperty("balance", new java.math.BigDecimal(me.get("balance").getAsString())
                    .add(new java.math.BigDecimal(drawn.get("money").getAsString())).setScale(2).toPlainString());
        }
        JsonObject data = drawn.deepCopy();
        data.addProperty("remain_count", remain - 1);
        data.addProperty("day_use_num", used + 1);
        return reply(200, "ok", data);
    }

    private JsonObject wallet(String action, Map<String, String> params, String sid) {
        JsonObject me = null;
        for (JsonElement user : tables.get("users")) {
            me = !sid.isEmpty() && sid.equals(user.getAsJsonObject().get("token").getAsString()) ? user.getAsJsonObject() : me;
        }
        if (me == null) {
            return reply(200001, "登录已失效，请重新登录", null);
        }
        JsonArray cards = mine("bank_cards", sid);
        JsonObject card = cards.size() == 0 ? null : cards.get(0).getAsJsonObject();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        switch (action) {
            case "bag": {
                JsonArray own = mine("wallets", sid);
                JsonObject bag = own.size() == 0 ? new JsonObject() : own.get(0).getAsJsonObject().deepCopy();
                bag.addProperty("money_able", me.get("balance").getAsString());
                JsonArray log = new JsonArray();
                mine("money_log", sid).forEach(entry -> log.add(entry));
                JsonArray newestFirst = new JsonArray();
                for (int i = log.size() - 1; i >= 0; i--) {
                    newestFirst.add(log.get(i));
                }
                bag.add("money_log", newestFirst);
                return reply(200, "ok", bag);
            }
            case "card":
                return reply(200, "ok", card);
            case "savecard": {
                String refused = checkCode(params.getOrDefault("cphone", ""), params.getOrDefault("code", ""));
                if (refused != null) {
                    return reply(400, refused, null);
                }
                if (card == null) {
                    card = new JsonObject();
                    card.addProperty("sid", sid);
                    card.addProperty("card_id", String.valueOf(17900 + tables.computeIfAbsent("bank_cards", n -> new JsonArray()).size()));
                    tables.get("bank_cards").add(card);
                }
                for (String field : new String[]{"cname", "cphone", "bname", "bcode"}) {
                    card.addProperty(field, params.getOrDefault(field, ""));
                }
                return reply(200, "ok", null);
            }
            default: {
                java.math.BigDecimal balance = new java.math.BigDecimal(me.get("balance").getAsString());
                java.math.BigDecimal money;
                try {
                    money = new java.math.BigDecimal(params.getOrDefault("money", "").trim());
                } catch (NumberFormatException e) {
                    return reply(400, "提现金额不正确", null);
                }
                if (money.signum() <= 0 || money.compareTo(balance) > 0) {
                    return reply(400, "提现金额超出可提现余额", null);
                }
                if (card == null) {
                    return reply(400, "请先绑定银行卡", null);
                }
                me.addProperty("balance", balance.subtract(money).setScale(2).toPlainString());
                JsonObject out = new JsonObject();
                out.addProperty("sid", sid);
                out.addProperty("createtime", today);
                out.addProperty("money", money.setScale(2).toPlainString());
                out.addProperty("status", "审核中");
                out.addProperty("status_code", 0);
                out.addProperty("title", "提现到" + card.get("bname").getAsString());
                tables.computeIfAbsent("withdrawals", n -> new JsonArray()).add(out);
                JsonObject entry = new JsonObject();
                entry.addProperty("sid", sid);
                entry.addProperty("create_time", today);
                entry.addProperty("fw_bak", out.get("title").getAsString());
                entry.addProperty("fw_type", "2");
                entry.addProperty("money", "-" + out.get("money").getAsString());
                tables.computeIfAbsent("money_log", n -> new JsonArray()).add(entry);
                return reply(200, "提现申请已提交", null);
            }
        }
    }

    private JsonObject exam(JsonObject route, Map<String, String> params, String sid) {
        String action = route.get("action").getAsString();
        JsonArray records = route.has("from") ? mine(route.get("from").getAsString(), sid) : new JsonArray();
        JsonArray items = new JsonArray();
        if (action.equals("list") || action.equals("record")) {
            JsonArray all = new JsonArray();
            if (action.equals("record")) {
                for (int i = records.size() - 1; i >= 0; i--) {
                    all.add(records.get(i));
                }
            } else {
                for (JsonElement element : table(route)) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"id", "title", "one_points"}) {
                        item.add(field, element.getAsJsonObject().get(field));
                    }
                    item.addProperty("answered", answered(records, item.get("id").getAsString()));
                    all.add(item);
                }
            }
            int page = Math.max(1, number(params.get("page"), 1));
            for (int i = (page - 1) * 10; i < Math.min(all.size(), page * 10); i++) {
                items.add(all.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("data", items);
            return reply(200, "ok", data);
        }
        JsonObject exam = null;
        for (JsonElement element : table(route)) {
            if (element.getAsJsonObject().get("id").getAsString().equals(params.getOrDefault("id", ""))) {
                exam = element.getAsJsonObject();
            }
        }
        if (exam == null) {
            return reply(404, "试题不存在", null);
        }
        if (action.equals("info")) {
            return reply(200, "ok", exam);
        }
        if (sid.isEmpty()) {
            return reply(200001, "登录已失效，请重新登录", null);
        }
        int total = exam.getAsJsonArray("list").size();
        int right = number(params.get("right_number"), -1);
        int wrong = number(params.get("error_number"), -1);
        int score = right < 0 ? -1 : (int) (right * Float.parseFloat(exam.get("score").getAsString()));
        if (right < 0 || wrong < 0 || right + wrong != total || score != number(params.get("score"), -2)) {
            return reply(400, "答题结果与试题不符", null);
        }
        int points = answered(records, exam.get("id").getAsString()) ? 0 : right * exam.get("one_points").getAsInt();
        JsonObject record = new JsonObject();
        record.addProperty("sid", sid);
        record.addProperty("exam_id", exam.get("id").getAsString());
        record.addProperty("title", exam.get("title").getAsString());
        record.addProperty("total_answer", total);
        record.addProperty("no_total", wrong);
        record.addProperty("score", score);
        record.addProperty("integral", points > 0 ? "积分+" + points : "");
        record.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        tables.computeIfAbsent(route.get("from").getAsString(), name -> new JsonArray()).add(record);
        return reply(200, "ok", record);
    }

    private JsonObject follow(JsonObject route, Map<String, String> params, String sid) {
        String key = route.has("key") ? route.get("key").getAsString() : "id";
        String id = params.getOrDefault(key, "");
        boolean follows = false;
        int all = 0;
        for (JsonElement element : tables.getOrDefault(route.get("from").getAsString(), new JsonArray())) {
            JsonObject follow = element.getAsJsonObject();
            follows |= !sid.isEmpty() && sid.equals(follow.get("sid").getAsString()) && follow.has(key) && id.equals(follow.get(key).getAsString());
            all += follow.has(key) && id.equals(follow.get(key).getAsString()) ? 1 : 0;
        }
        for (JsonElement element : table(route)) {
            if (id.equals(element.getAsJsonObject().get(key).getAsString())) {
                JsonObject record = element.getAsJsonObject().deepCopy();
                record.add(route.get("state").getAsString(), route.get(follows ? "value" : "none"));
                if (route.has("count")) {
                    record.addProperty(route.get("count").getAsString(), number(text(record, route.get("count").getAsString()), 0) + all);
                }
                return reply(200, "ok", record);
            }
        }
        return reply(404, "no such " + key + ": " + id, null);
    }

    /** Whether the user made a mark ({@code from}, {@code type}) on the record id, e.g. collected it. */
    private boolean marked(JsonObject mark, String id, String sid) {
        for (JsonElement made : mine(mark.get("from").getAsString(), sid)) {
            if (id.equals(text(made.getAsJsonObject(), "third_id")) && mark.get("type").getAsString().equals(text(made.getAsJsonObject(), "type"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean answered(JsonArray records, String examId) {
        for (JsonElement record : records) {
            if (examId.equals(record.getAsJsonObject().get("exam_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The user's record of free asks and vouchers, made on first use. */
    private JsonObject asks(JsonObject route, String sid) {
        for (JsonElement record : mine(route.get("table").getAsString(), sid)) {
            return record.getAsJsonObject();
        }
        JsonObject record = new JsonObject();
        record.addProperty("sid", sid);
        record.addProperty("ask_num", sid.isEmpty() ? 0 : route.get("free").getAsInt());
        record.addProperty("answer_voucher", 0);
        if (!sid.isEmpty()) {
            table(route).add(record);
        }
        return record;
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

    private JsonObject detail(JsonObject route, Map<String, String> params, String sid) {
        String id = params.getOrDefault(route.get("param").getAsString(), "");
        for (JsonElement element : table(route)) {
            JsonObject record = element.getAsJsonObject().deepCopy();
            if (!id.equals(record.get(route.get("key").getAsString()).getAsString())) {
                continue;
            }
            // "in": the field of the record that holds what the marks and counts go into
            JsonObject shown = route.has("in") ? record.getAsJsonObject(route.get("in").getAsString()) : record;
            marks(route.getAsJsonArray("marks"), shown, id, sid);
            if (route.has("owner")) {
                JsonObject owner = route.getAsJsonObject("owner");
                shown.addProperty(owner.get("flag").getAsString(), !sid.isEmpty() && sid.equals(text(shown, owner.get("field").getAsString())) ? "1" : "0");
            }
            if (route.has("follows")) {
                // "1" when the user follows what the record's field names, in the follows of its kind ("by")
                JsonObject follows = route.getAsJsonObject("follows");
                JsonObject of = follows.getAsJsonObject("from").getAsJsonObject(text(shown, follows.get("by").getAsString()));
                boolean follow = false;
                for (JsonElement made : of == null ? new JsonArray() : mine(of.get("table").getAsString(), sid)) {
                    follow |= text(made.getAsJsonObject(), of.get("match").getAsString()).equals(text(shown, follows.get("field").getAsString()));
                }
                shown.addProperty(follows.get("flag").getAsString(), follow ? "1" : "0");
            }
            if (route.has("comments")) {
                JsonObject comments = route.getAsJsonObject("comments");
                opened.put(comments.get("type").getAsString() + "\0" + sid, id);
                shown.addProperty(comments.get("count").getAsString(), String.valueOf(ofType(tables.getOrDefault(comments.get("table").getAsString(), new JsonArray()), comments.get("type").getAsString(), sid).size()));
            }
            if (route.has("wrap")) {
                JsonObject data = new JsonObject();
                data.add(route.get("wrap").getAsString(), record);
                return reply(200, "ok", data);
            }
            return reply(200, "ok", record);
        }
        return reply(404, "内容不存在", null);
    }

    /** Each mark ({@code from}, {@code type}, {@code flag}, {@code count}) of the record id: flag 1 when this user made one, count plus all made. */
    private void marks(JsonArray marks, JsonObject record, String id, String sid) {
        for (JsonElement each : marks) {
            JsonObject mark = each.getAsJsonObject();
            int count = number(text(record, mark.get("count").getAsString()), 0);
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
    }

    private JsonObject comment(JsonObject route, Map<String, String> params, String sid) {
        String action = route.get("action").getAsString();
        String type = params.getOrDefault(route.has("param") ? route.get("param").getAsString() : "", "");
        if (action.equals("list") || action.equals("mine")) {
            JsonArray shown = new JsonArray();
            for (JsonElement element : route.has("param") ? ofType(table(route), type, sid) : table(route)) {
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
            int page = Math.max(1, number(params.get(route.has("pageparam") ? route.get("pageparam").getAsString() : "page"), 1));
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
            record.addProperty("third_id", pid.isEmpty() ? opened.getOrDefault(type + "\0" + sid, "") : text(comment(route, pid), "third_id"));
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
        return reply(200, "ok", new com.google.gson.JsonPrimitive(ofType(left, record.get("type").getAsString(), sid).size()));
    }

    /** A comment as the app reads it: its author, its likes, and whether the user may delete it. */
    private JsonObject shownComment(JsonObject route, JsonObject record, String sid) {
        JsonObject shown = record.deepCopy();
        JsonObject author = user(users(route), "token", record.get("sid").getAsString());
        for (String field : new String[]{"name", "icon", "auth_status", "expert_type", "banzi_img"}) {
            shown.addProperty(field, author != null && author.has(field) ? author.get(field).getAsString() : "");
        }
        shown.addProperty("token", record.get("sid").getAsString());
        // as the app numbers its own comments: an expert 2, a certified technician 1, others 0
        shown.addProperty("identity", author == null ? 0 : "1".equals(text(author, "is_expert")) ? 2 : "3".equals(text(author, "auth_status")) ? 1 : 0);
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

    /** The records of that comment type, of the item the user read last when a detail of that type was read. */
    private JsonArray ofType(JsonArray records, String type, String sid) {
        String item = opened.get(type + "\0" + sid);
        JsonArray matching = new JsonArray();
        for (JsonElement element : records) {
            if (type.equals(element.getAsJsonObject().get("type").getAsString()) && (item == null || item.equals(text(element.getAsJsonObject(), "third_id")))) {
                matching.add(element);
            }
        }
        return matching;
    }

    /** An H5 page: its html with the fields of the asked record and the request's cookies filled in. */
    private String page(JsonObject route, Map<String, String> params, String cookies) {
        String html = route.get("html").getAsString();
        if (route.has("table")) {
            JsonObject record = null;
            JsonArray names = route.get("table").isJsonArray() ? route.getAsJsonArray("table") : new JsonArray();
            if (names.size() == 0) {
                names.add(route.get("table"));
            }
            // the first of the tables that holds the id (in the field key, default "id"); "in": the field that holds
            // a record, where it has one
            for (int i = names.size() - 1; i >= 0; i--) {
                for (JsonElement element : tables.getOrDefault(names.get(i).getAsString(), new JsonArray())) {
                    JsonObject shown = element.getAsJsonObject();
                    if (route.has("in") && shown.has(route.get("in").getAsString())) {
                        shown = shown.getAsJsonObject(route.get("in").getAsString());
                    }
                    JsonElement id = shown.get(route.has("key") ? route.get("key").getAsString() : "id");
                    if (id != null && id.getAsString().equals(params.get("id"))) {
                        record = shown;
                    }
                }
            }
            if (record == null) {
                return "<html><head><title>内容不存在</title></head><body><p>内容不存在或已删除</p></body></html>";
            }
            html = filled(html, record);
        }
        if (route.has("rows")) {
            // the records that belong to the page's one, e.g. a thread's replies
            JsonObject rows = route.getAsJsonObject("rows");
            StringBuilder shown = new StringBuilder();
            for (JsonElement element : tables.getOrDefault(rows.get("table").getAsString(), new JsonArray())) {
                JsonObject row = element.getAsJsonObject();
                if (text(row, rows.get("key").getAsString()).equals(params.get("id"))) {
                    JsonObject author = user(rows.get("users").getAsString(), text(row, "sid"));
                    shown.append(filled(rows.get("html").getAsString().replace("{author}", author == null ? "" : text(author, "name")), row));
                }
            }
            html = html.replace("{rows}", shown);
        }
        for (String cookie : cookies == null ? new String[0] : cookies.split(";")) {
            int eq = cookie.indexOf('=');
            if (eq > 0) {
                html = html.replace("{cookie." + cookie.substring(0, eq).trim() + "}", URLDecoder.decode(cookie.substring(eq + 1).trim(), StandardCharsets.UTF_8));
            }
        }
        return html.replaceAll("\\{cookie\\.[^}]*}", "");
    }

    /** The names of the entries of the record's lists (list field: their name field), joined by spaces. */
    private static String names(JsonObject record, JsonObject lists) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, JsonElement> list : lists.entrySet()) {
            for (JsonElement each : record.has(list.getKey()) ? record.getAsJsonArray(list.getKey()) : new JsonArray()) {
                joined.append(joined.length() > 0 ? " " : "").append(text(each.getAsJsonObject(), list.getValue().getAsString()));
            }
        }
        return joined.toString();
    }

    /** The html with each {f} in it the field f of the record. */
    private static String filled(String html, JsonObject record) {
        for (Map.Entry<String, JsonElement> field : record.entrySet()) {
            html = html.replace("{" + field.getKey() + "}", field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "");
        }
        return html;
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
        return page(route, params, matching);
    }

    /** One page of those records, as a list route answers them. */
    private JsonObject page(JsonObject route, Map<String, String> params, JsonArray matching) {
        int size = route.has("pagesize") ? route.get("pagesize").getAsInt() : 10;
        int page = Math.max(1, number(params.get(route.has("pageparam") ? route.get("pageparam").getAsString() : "page"), 1));
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) {
            JsonObject shown = matching.get(i).getAsJsonObject().deepCopy();
            for (JsonElement field : route.has("hide") ? route.getAsJsonArray("hide") : new JsonArray()) {
                shown.remove(field.getAsString());
            }
            for (Map.Entry<String, JsonElement> copy : route.has("as") ? route.getAsJsonObject("as").entrySet() : new JsonObject().entrySet()) {
                shown.add(copy.getKey(), shown.get(copy.getValue().getAsString()));
            }
            for (Map.Entry<String, JsonElement> joined : route.has("joined") ? route.getAsJsonObject("joined").entrySet() : new JsonObject().entrySet()) {
                // e.g. a technician's cars and skill tags as what he is good at
                shown.addProperty(joined.getKey(), names(shown, joined.getValue().getAsJsonObject()));
            }
            slice.add(shown);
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
        if (route.has("sum")) {
            // the total of one field over every matching record, at a dotted path of data
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (JsonElement element : matching) {
                total = total.add(new java.math.BigDecimal(element.getAsJsonObject().get(route.getAsJsonObject("sum").get("field").getAsString()).getAsString()));
            }
            String[] into = route.getAsJsonObject("sum").get("into").getAsString().split("\\.");
            JsonObject at = data;
            for (int i = 0; i < into.length - 1; i++) {
                if (!at.has(into[i])) {
                    at.add(into[i], new JsonObject());
                }
                at = at.getAsJsonObject(into[i]);
            }
            at.addProperty(into[into.length - 1], total.setScale(2).toPlainString());
        }
        return reply(200, "ok", data);
    }

    private boolean matches(JsonObject record, JsonObject route, Map<String, String> params) {
        if (route.has("match")) {
            JsonObject match = route.getAsJsonObject("match");
            String words = params.getOrDefault(match.get("param").getAsString(), "").trim();
            boolean found = false;
            for (JsonElement field : match.getAsJsonArray("fields")) {
                JsonElement value = record.get(field.getAsString());
                found |= !words.isEmpty() && value != null && value.isJsonPrimitive() && value.getAsString().contains(words);
            }
            if (!found) {
                return false;
            }
        }
        if (route.has("where")) {
            for (Map.Entry<String, JsonElement> wanted : route.getAsJsonObject("where").entrySet()) {
                JsonElement field = record.get(wanted.getKey());
                if (field == null || !field.getAsString().equals(wanted.getValue().getAsString())) {
                    return false;
                }
            }
        }
        for (Map.Entry<String, JsonElement> by : route.has("by") ? route.getAsJsonObject("by").entrySet() : new JsonObject().entrySet()) {
            if (!text(record, by.getValue().getAsString()).equals(params.getOrDefault(by.getKey(), ""))) {
                return false;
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
