// Replacement of the maker's utility library com.vdolrm.lrmutils, written from its callers: string tests.
package com.vdolrm.lrmutils.OtherUtils;

public class StringUtils {
    /** True for null or "" (blanks and the text "null" are not empty). */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
