// Stand-in for the Umeng analytics SDK: keeps the page and custom events in memory (nothing is sent).
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    /** Recorded events, oldest first, for tests: "resume:<class>", "pause:<class>" or the event id. */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    /** Attributes of each recorded custom event, by event id (the latest one). */
    public static final Map<String, Map<String, String>> eventAttributes =
            Collections.synchronizedMap(new HashMap<String, Map<String, String>>());

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
        events.add("resume:" + context.getClass().getName());
    }

    public static void onPause(Context context) {
        events.add("pause:" + context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        events.add(eventId);
        eventAttributes.put(eventId, attributes == null ? new HashMap<String, String>()
                : new HashMap<>(attributes));
    }
}
