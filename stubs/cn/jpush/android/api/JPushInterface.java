// Stand-in for the JPush SDK: keeps the alias and tags it is given in memory and answers each request with success (0) on the main thread.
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

    public static void init(Context context) {
        initialised = true;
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
