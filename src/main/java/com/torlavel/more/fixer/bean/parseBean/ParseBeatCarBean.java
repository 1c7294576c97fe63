/*
 * Holds the single activity_id key constant, and everything else comes from BasePushUrlParseBean.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：跳转拍拍车详情界面
 */
public class ParseBeatCarBean extends BasePushUrlParseBean {
    public static final String ACTIVITY_ID = "activity_id";
}
