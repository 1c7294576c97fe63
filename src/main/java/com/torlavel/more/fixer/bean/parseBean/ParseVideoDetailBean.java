/*
 * Declares the id and read_type keys, matching the article, case and files detail beans.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

public class ParseVideoDetailBean extends BasePushUrlParseBean {
    public static final String ID = "id";
    public static final String READTYPE = "read_type";
}
