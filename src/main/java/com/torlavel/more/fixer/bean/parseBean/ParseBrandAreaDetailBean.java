/*
 * Adds one constant, the id key, to the inherited BasePushUrlParseBean behaviour.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：跳转品牌专区详情界面
 */
public class ParseBrandAreaDetailBean extends BasePushUrlParseBean {
    public static final String ID = "id";
}
