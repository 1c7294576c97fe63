package com.torlavel.more.common;

/**
 * Thumbnail addresses of stored pictures: the picture url plus the image service's resize
 * parameters. An empty url, or one that already has a query, is returned unchanged.
 */
public class CommonPicUrlUtil {

    /** Longest side asked for by parseThumbUrlByHMax. */
    private static final int MAX_HEIGHT = 1920;

    private static boolean plain(String url) {
        return url != null && url.length() > 0 && url.indexOf('?') < 0 && url.startsWith("http");
    }

    /** Scaled to width px (height follows). */
    public static String parseThumbUrl(String originalUrl, int width) {
        if (!plain(originalUrl) || width <= 0) return originalUrl;
        return originalUrl + "?imageView2/2/w/" + width;
    }

    /** Scaled to height px (width follows). */
    public static String parseThumbUrlByH(String originalUrl, int height) {
        if (!plain(originalUrl) || height <= 0) return originalUrl;
        return originalUrl + "?imageView2/2/h/" + height;
    }

    /** Scaled down to at most MAX_HEIGHT px high. */
    public static String parseThumbUrlByHMax(String originalUrl) {
        return parseThumbUrlByH(originalUrl, MAX_HEIGHT);
    }

    /** Thumbnail of a picture held by the IM service's storage, width px wide. */
    public static String parseNetEaseUrl(String originalUrl, int width) {
        if (!plain(originalUrl) || width <= 0) return originalUrl;
        return originalUrl + "?imageView&thumbnail=" + width + "x0";
    }
}
