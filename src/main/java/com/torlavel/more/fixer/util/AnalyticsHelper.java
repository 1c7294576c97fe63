/*
 * Sends a MobclickAgent event with a string map after filling in empty values. When the caller
 * passes no context, it falls back to the app-wide context.
 */
package com.torlavel.more.fixer.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

import java.util.Iterator;
import java.util.Map;

public class AnalyticsHelper {
    /**
     * If neither the given context nor the UIUtils context is available, the event is dropped
     * without any report. A null map is passed through unchanged.
     */
    public static void reportEvent(Context context, String eventId, Map<String, String> map) {
        if (context == null) {
            context = UIUtils.getContext();
        }
        if (context == null) {
            return;
        }
        trimEmptyValues(map);
        MobclickAgent.onEvent(context, eventId, map);
    }

    /**
     * Rewrites, in place, each value that StringUtils.isEmpty reports as empty to the empty
     * string. If the map rejects setValue, the exception is printed and swallowed, so reportEvent
     * still sends the event.
     */
    private static void trimEmptyValues(Map map) {
        if (map == null) {
            return;
        }
        try {
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (StringUtils.isEmpty(entry.getValue())) {
                    entry.setValue("");
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
