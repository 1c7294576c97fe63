/*
 * Holds only the id key constant on top of BasePushUrlParseBean.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：拍拍车助力界面
 */
public class ParseBeatCarShareBean extends BasePushUrlParseBean {
    public static final String ID = "id";
}
