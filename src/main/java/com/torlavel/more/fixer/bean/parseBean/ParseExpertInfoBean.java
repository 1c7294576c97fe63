/*
 * Holds the sid key constant, and everything else is inherited from BasePushUrlParseBean.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：跳转师傅详情界面
 */
public class ParseExpertInfoBean extends BasePushUrlParseBean {
    public static final String SID = "sid";
}
