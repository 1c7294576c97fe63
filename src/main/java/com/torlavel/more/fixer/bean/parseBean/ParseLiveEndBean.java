/*
 * Declares the id and content key strings and adds no methods.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：直播结束
 */

public class ParseLiveEndBean extends BasePushUrlParseBean {
    public static final String ID = "id";
    public static final String CONTENT = "content";
}
