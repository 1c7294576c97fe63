/*
 * Holds the id key constant only, and all parsing comes from BasePushUrlParseBean.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：跳转摇一摇
 */
public class ParseShakeBean extends BasePushUrlParseBean {
    public static final String ID = "id";
}
