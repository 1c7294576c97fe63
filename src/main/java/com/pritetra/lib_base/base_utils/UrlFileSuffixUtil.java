/*
 * Sorts a url by the file suffix of its path and builds download names. getSuffix strips the query
 * and fragment, takes the text after the last dot of the last path segment and lower-cases it.
 * Each is...Suffix check compares that result with a fixed list, and getFileName joins a title
 * with it.
 */
package com.pritetra.lib_base.base_utils;

import java.util.Locale;

/**
 * File kinds by the suffix of a url.
 */
public class UrlFileSuffixUtil {

    /** Lower-case suffix without the dot ("pdf"), or "" when the url has none. */
    public static String getSuffix(String url) {
        if (url == null) return "";
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        int h = path.indexOf('#');
        if (h >= 0) path = path.substring(0, h);
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // No dot, a dot only in an earlier segment ("a.b/c") or a trailing dot gives "". For
        // example "x/Doc.PDF?v=1#p" leaves the path "x/Doc.PDF" and the suffix "pdf".
        if (dot < 0 || dot < slash || dot == path.length() - 1) return "";
        return path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** title plus the url's suffix ("Manual.pdf"); the url's own file name when title is empty. */
    public static String getFileName(String title, String url) {
        String suffix = getSuffix(url);
        if (title == null || title.length() == 0) {
            if (url == null) return "";
            String path = url;
            int q = path.indexOf('?');
            if (q >= 0) path = path.substring(0, q);
            // With no title, the name is the last path segment after the query is cut, so
            // "a/b/File.pdf?x" gives "File.pdf".
            return path.substring(path.lastIndexOf('/') + 1);
        }
        // The test ignores case, so the title "Manual.PDF" with the suffix "pdf" is kept as it is.
        // A url with no suffix also leaves the title unchanged.
        if (suffix.length() == 0 || title.toLowerCase(Locale.ROOT).endsWith("." + suffix)) return title;
        return title + "." + suffix;
    }

    private static boolean in(String url, String... suffixes) {
        String s = getSuffix(url);
        for (String x : suffixes) {
            if (x.equals(s)) return true;
        }
        return false;
    }

    public static boolean isPicSuffix(String url) {
        return in(url, "jpg", "jpeg", "png", "gif", "bmp", "webp");
    }

    /** Pictures shown in the large (zoomable) viewer: the still ones. */
    public static boolean isPicLargeViewSuffix(String url) {
        return in(url, "jpg", "jpeg", "png", "bmp", "webp");
    }

    public static boolean isGifSuffix(String url) {
        return in(url, "gif");
    }

    public static boolean isPdfSuffix(String url) {
        return in(url, "pdf");
    }

    public static boolean isWordSuffix(String url) {
        return in(url, "doc", "docx");
    }

    public static boolean isExcelSuffix(String url) {
        return in(url, "xls", "xlsx");
    }

    public static boolean isPptSuffix(String url) {
        return in(url, "ppt", "pptx");
    }

    public static boolean isOfficeSuffix(String url) {
        return isWordSuffix(url) || isExcelSuffix(url) || isPptSuffix(url);
    }
}
