/*
 * Keeps the IM notification switch and the status-bar settings in the "nim_notification"
 * preferences file. The switch is a boolean that defaults to true. saveStatusConfig writes the
 * settings as one JSON string, and getStatusConfig rebuilds them from it. Fields missing from the
 * JSON get default values, and the tap target is always set to WelcomeActivity because the
 * activity class is not stored.
 */
package com.torlavel.more.fixer.netease.preference;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.ui.base.WelcomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's IM notification settings: the on/off switch and the status-bar settings.
 */
public class NimNotificationStore {

    private static final String FILE_NAME = "nim_notification";
    private static final String KEY_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_CONFIG = "status_config";

    public static boolean getNotificationToggle() {
        return (boolean) SharedPreferencesUtil.getParam(UIUtils.getContext(), FILE_NAME, KEY_TOGGLE, true);
    }

    /**
     * @return the saved settings, or null when none were saved yet
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        String json = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), FILE_NAME, KEY_STATUS_CONFIG, "");
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            config.ring = o.optBoolean("ring", true);
            config.vibrate = o.optBoolean("vibrate", true);
            // has is checked first so that a sound that was never saved comes back as null;
            // optString alone would give an empty string.
            config.notificationSound = o.has("notificationSound") ? o.optString("notificationSound") : null;
            // LED values missing from the JSON read back as -1.
            config.ledARGB = o.optInt("ledARGB", -1);
            config.ledOnMs = o.optInt("ledOnMs", -1);
            config.ledOffMs = o.optInt("ledOffMs", -1);
            config.notificationEntrance = WelcomeActivity.class;
            return config;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveStatusConfig(StatusBarNotificationConfig config) {
        if (config == null) {
            return;
        }
        JSONObject o = new JSONObject();
        try {
            o.put("ring", config.ring);
            o.put("vibrate", config.vibrate);
            // A null sound is left out of the JSON, which is why getStatusConfig returns null for
            // it again.
            if (config.notificationSound != null) {
                o.put("notificationSound", config.notificationSound);
            }
            o.put("ledARGB", config.ledARGB);
            o.put("ledOnMs", config.ledOnMs);
            o.put("ledOffMs", config.ledOffMs);
        } catch (JSONException e) {
            e.printStackTrace();
            // After a JSON error nothing is written, so the settings saved earlier stay as they
            // were.
            return;
        }
        SharedPreferencesUtil.setParam(UIUtils.getContext(), FILE_NAME, KEY_STATUS_CONFIG, o.toString());
    }
}
