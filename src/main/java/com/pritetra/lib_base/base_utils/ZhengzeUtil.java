package com.pritetra.lib_base.base_utils;

import java.util.regex.Pattern;

/**
 * Regular-expression checks.
 */
public class ZhengzeUtil {

    private static final Pattern HTTP_URL = Pattern.compile("^(?i)https?://\\S+$");
    /** Characters a push tag may not hold (push tags allow letters, digits, _ and CJK text). */
    private static final Pattern TAG_INVALID = Pattern.compile("[^a-zA-Z0-9_\\u4e00-\\u9fa5]");

    /** True for an http:// or https:// address. */
    public static boolean isHttpUrl(String s) {
        return s != null && HTTP_URL.matcher(s.trim()).matches();
    }

    /** The text with every character a push tag may not hold removed. */
    public static String tagFilter(String s) {
        if (s == null) return "";
        return TAG_INVALID.matcher(s).replaceAll("");
    }
}
