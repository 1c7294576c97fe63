/*
 * Declares the id and read_type key strings, the same pair the article, case, files and video
 * detail beans use.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：跳转大师详情
 */
public class ParseExpertDetailBean extends BasePushUrlParseBean {
    public static final String ID = "id";
    public static final String READTYPE = "read_type";
}
