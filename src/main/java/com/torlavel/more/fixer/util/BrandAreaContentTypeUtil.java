/*
 * Classifies a type code string into CONTENTTYPE by exact string match; isFunctionType and
 * isVideoType both call getContentType and compare its result, so all three always agree.
 */
package com.torlavel.more.fixer.util;

import com.vdolrm.lrmutils.OtherUtils.StringUtils;

/**
 * 说明：type为5是功能列表，为4是视频
 */
public class BrandAreaContentTypeUtil {
    public enum CONTENTTYPE{
        FUNCTION,VIDEO,OTHERS
    }
    public static CONTENTTYPE getContentType(String type) {
        // Empty input returns OTHERS before equals is called on it.
        if (StringUtils.isEmpty(type)) return CONTENTTYPE.OTHERS;
        // The match is exact, so " 5" or "05" yields OTHERS.
        if (type.equals("5")) {
            return CONTENTTYPE.FUNCTION;
        } else if (type.equals("4")) {
            return CONTENTTYPE.VIDEO;
        } else {
            return CONTENTTYPE.OTHERS;
        }
    }

    public static boolean isFunctionType(String type) {
        return getContentType(type) == CONTENTTYPE.FUNCTION;
    }

    public static boolean isVideoType(String type) {
        return getContentType(type) == CONTENTTYPE.VIDEO;
    }
}
