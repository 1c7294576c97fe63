package com.pritetra.lib_base.base_utils;

import android.os.Build;

import com.vdolrm.lrmutils.OtherUtils.VersionUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

/**
 * User-Agent texts: the whole header for API requests, and the suffix added to the web views' own.
 */
public class UserAgentUtil {

    private static String version() {
        try {
            return VersionUtil.getVersion(UIUtils.getContext());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** e.g. "FixerApp/3.1.0 (Android 14; Pixel)". */
    public static String getHttpUA() {
        return "FixerApp/" + version() + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /** Appended to a WebView's user agent, so pages can tell they run inside the app. */
    public static String getCustomUA() {
        return " FixerApp/" + version();
    }
}
