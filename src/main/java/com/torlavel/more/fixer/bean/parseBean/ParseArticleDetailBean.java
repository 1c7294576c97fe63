/*
 * Names the id and read_type keys for this BasePushUrlParseBean subclass, which adds no behaviour
 * of its own.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

public class ParseArticleDetailBean extends BasePushUrlParseBean {
    public static final String ID = "id";
    public static final String READTYPE = "read_type";
}
