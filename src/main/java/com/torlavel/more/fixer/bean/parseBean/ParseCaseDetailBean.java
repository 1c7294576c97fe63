/*
 * Declares the id and read_type key strings, and leaves all parsing to BasePushUrlParseBean.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：跳转用户动态详情
 */
public class ParseCaseDetailBean extends BasePushUrlParseBean {
    public static final String ID = "id";
    public static final String READTYPE = "read_type";
}
