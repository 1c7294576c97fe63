/*
 * Names the id and read_type keys, and the class adds no logic to BasePushUrlParseBean.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：跳转汽车资料
 * 参数1：id
 */
public class ParseFilesDetailBean extends BasePushUrlParseBean {
    public static final String ID = "id";
    public static final String READTYPE = "read_type";
}
