// Stand-in for the JPush SDK: keeps the alias and tags it is given in memory and answers each request with success (0) on the main thread.
// Its push connection: it tells the push service (the API server replacement, setting fixer.api.url) the tags it holds and
// the port it listens on here, and hands each push sent there to the app's push receiver, as a notification that arrived.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class JPushInterface {
    /** The broadcast the SDK sends to the app's push receiver when a notification has arrived, and its extras. */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** What the app has set, for tests. */
    public static boolean initialised;
    public static String alias;
    public static final Set<String> tags = new LinkedHashSet<>();

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** The app the SDK was started in, and the port its push connection listens on. */
    private static Context app;
    private static com.sun.net.httpserver.HttpServer connection;

    public static void init(Context context) {
        initialised = true;
        app = context.getApplicationContext();
    }

    public static void resumePush(Context context) {
    }

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        answer(callback, newAlias, null);
    }

    public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        replaceTags(newTags);
        answer(callback, null, newTags);
    }

    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags, TagAliasCallback callback) {
        alias = newAlias;
        replaceTags(newTags);
        answer(callback, newAlias, newTags);
    }

    /** The answer of this query goes to a push receiver, and the app's one does not take it; nothing is sent. */
    public static void getAllTags(Context context, int sequence) {
    }

    /** The answer of this query goes to a push receiver, and the app's one does not take it; nothing is sent. */
    public static void getAlias(Context context, int sequence) {
    }

    private static synchronized void replaceTags(Set<String> newTags) {
        tags.clear();
        if (newTags != null) {
            tags.addAll(newTags);
        }
        connect();
    }

    /** Tells the push service the tags this phone holds and where its pushes reach it. */
    private static void connect() {
        String server = System.getProperty("fixer.api.url");
        if (server == null) {
            return;
        }
        try {
            if (connection == null) {
                connection = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
                connection.createContext("/", exchange -> {
                    String url = new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                    exchange.sendResponseHeaders(204, -1);
                    exchange.close();
                    arrived(url);
                });
                connection.start();
            }
            java.net.HttpURLConnection call = (java.net.HttpURLConnection) new java.net.URL(server + "push/device?port=" + connection.getAddress().getPort()
                    + "&tags=" + java.net.URLEncoder.encode(String.join(",", tags), "UTF-8")).openConnection();
            call.getInputStream().close();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }

    /** A push has arrived: the app's push receiver gets it on the main thread, its URL under "url" in the extras. */
    private static void arrived(final String url) {
        final Context context = app;
        if (context == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.sendBroadcast(new android.content.Intent(ACTION_NOTIFICATION_RECEIVED).setPackage(context.getPackageName())
                        .addCategory(context.getPackageName()).putExtra(EXTRA_EXTRA, "{\"url\":" + org.json.JSONObject.quote(url) + "}"));
            }
        });
    }

    private static void answer(final TagAliasCallback callback, final String alias, Set<String> sentTags) {
        if (callback == null) {
            return;
        }
        final Set<String> result = sentTags == null ? null
                : Collections.unmodifiableSet(new LinkedHashSet<>(sentTags));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, result);
            }
        });
    }
}
