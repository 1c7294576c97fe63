/*
 * Holds the id key constant only, with no methods beyond BasePushUrlParseBean.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：跳转参加考试界面
 */
public class ParseExamDetailBean extends BasePushUrlParseBean {
    public static final String ID = "id";
}
