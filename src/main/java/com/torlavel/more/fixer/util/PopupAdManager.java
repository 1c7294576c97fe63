package com.torlavel.more.fixer.util;

import android.app.Activity;

import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

/**
 * Decides when the popup ad is shown again: at most once per the interval (in minutes) the ad
 * carries; an ad without a usable interval is shown on every start.
 */
public class PopupAdManager {

    private static final String FILE_NAME = "popup_ad";
    private static final String KEY_LAST_SHOW = "last_show_time";

    private static PopupAdManager instance;

    public interface PopupAdListener {
        void onShow();
    }

    public static PopupAdManager getInstance() {
        if (instance == null) {
            synchronized (PopupAdManager.class) {
                if (instance == null) {
                    instance = new PopupAdManager();
                }
            }
        }
        return instance;
    }

    private PopupAdManager() {
    }

    /**
     * @param minute interval between two showings, in minutes
     */
    public void showWhenDue(Activity activity, String minute, PopupAdListener listener) {
        if (activity == null || activity.isFinishing() || listener == null) {
            return;
        }
        long intervalMs = 0;
        try {
            intervalMs = (long) (Double.parseDouble(minute.trim()) * 60 * 1000);
        } catch (RuntimeException e) {
            intervalMs = 0;
        }
        long now = System.currentTimeMillis();
        long last = (Long) SharedPreferencesUtil.getParam(UIUtils.getContext(), FILE_NAME, KEY_LAST_SHOW, 0L);
        if (last == 0 || now - last >= intervalMs) {
            SharedPreferencesUtil.setParam(UIUtils.getContext(), FILE_NAME, KEY_LAST_SHOW, now);
            listener.onShow();
        }
    }
}
