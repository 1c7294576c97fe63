/*
 * Thin static wrappers that forward each call unchanged to the CommonPicUrlUtil method of the same
 * name and return its result.
 */
package com.pritetra.lib_base.base_utils;

import com.torlavel.more.common.CommonPicUrlUtil;

public class PicUrlUtil {

    /**
     * 获取七牛缩略图地址
     */
    public static String parseThumbUrl(String originalUrl, int widthS) {
        return CommonPicUrlUtil.parseThumbUrl(originalUrl, widthS);
    }

    /**
     * 获取网易云缩略图地址
     */
    public static String parseNetEaseUrl(String originalUrl, int width) {
        return CommonPicUrlUtil.parseNetEaseUrl(originalUrl, width);
    }

    public static String parseThumbUrlByH(String originalUrl, int heightS) {
        // The URL rules for the height-based variants also live entirely in CommonPicUrlUtil.
        return CommonPicUrlUtil.parseThumbUrlByH(originalUrl, heightS);
    }

    public static String parseThumbUrlByHMax(String originalUrl) {
        return CommonPicUrlUtil.parseThumbUrlByHMax(originalUrl);
    }
}
