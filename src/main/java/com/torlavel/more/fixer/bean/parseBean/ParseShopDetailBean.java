/*
 * Adds a single id key constant to BasePushUrlParseBean, with no other members.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：商家详情
 */
public class ParseShopDetailBean extends BasePushUrlParseBean {
    public static final String ID = "id";
}
