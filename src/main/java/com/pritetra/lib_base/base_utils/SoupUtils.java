package com.pritetra.lib_base.base_utils;

/**
 * Wraps a rich-text fragment in a page that fits the phone: images and tables no wider than the
 * screen, video and iframes scaled to the width.
 */
public class SoupUtils {

    private static final String HEAD = "<html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\">"
            + "<style>body{margin:0;padding:0 8px;word-wrap:break-word;}"
            + "img{max-width:100%;height:auto;}"
            + "table{max-width:100%;}"
            + "video,iframe{width:100%;height:auto;}</style>"
            + "</head><body>";
    private static final String TAIL = "</body></html>";

    public static String getNewContent(String html) {
        return HEAD + (html == null ? "" : html) + TAIL;
    }
}
