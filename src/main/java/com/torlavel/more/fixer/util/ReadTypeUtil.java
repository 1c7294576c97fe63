/*
 * Decides whether the current user may read a piece of content from its read_type string, and tags
 * page addresses with that value. getReadType maps "2" to V, "1" to VMINUP and anything else,
 * including an empty string, to ALL. canRead and isVipReadType build on that mapping, while
 * appendReadType adds the raw value to a URL.
 */
package com.torlavel.more.fixer.util;

import com.pritetra.lib_base.base_business.UserUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;

/**
 * 阅读权限
 */
public class ReadTypeUtil {
    public enum READTYPE {
        //开放式、vmin以上、v
        ALL, VMINUP, V
    }

    /**
     * 是否有权限阅读
     */
    public static boolean canRead(String readType) {
        READTYPE checkReadType = getReadType(readType);
        // && binds tighter than ||, so this reads: ALL always passes, V needs UserUtil.isV(), and
        // VMINUP accepts either isVMin() or isV().
        return checkReadType == READTYPE.ALL || checkReadType == READTYPE.V && UserUtil.isV() || checkReadType == READTYPE.VMINUP && (UserUtil.isVMin() || UserUtil.isV());
    }

    /**
     * 对应阅读类型
     */
    public static READTYPE getReadType(String readType) {
        if (StringUtils.isEmpty(readType)) {
            return READTYPE.ALL;
        }
        if (readType.equals("2")) {
            return READTYPE.V;
        } else if (readType.equals("1")) {
            return READTYPE.VMINUP;
        } else {
            return READTYPE.ALL;
        }
    }

    /**
     * url中增加阅读类型信息，为空时默认是0
     */
    public static String appendReadType(String url, String readType) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        if (StringUtils.isEmpty(readType)) {
            // The default "0" is what getReadType treats as ALL.
            readType = "0";
        }
        // An existing read_type parameter is left as it is, so repeated calls never add a second
        // one. Otherwise the value is joined with & when a query already exists, e.g. "page?id=5"
        // with "1" gives "page?id=5&read_type=1".
        if (url.contains("?read_type=")) {
            return url;
        }
        if (url.contains("&read_type=")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "read_type=" + readType;
    }

    public static boolean isVipReadType(String readType) {
        READTYPE checkReadType = getReadType(readType);
        return checkReadType == READTYPE.VMINUP || checkReadType == READTYPE.V;
    }
}
