/*
 * Holds the id key constant only, with all behaviour inherited from BasePushUrlParseBean.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：直播详情功能解析
 */
public class ParseLiveDetailBean extends BasePushUrlParseBean {
    public static final String ID = "id";
}
