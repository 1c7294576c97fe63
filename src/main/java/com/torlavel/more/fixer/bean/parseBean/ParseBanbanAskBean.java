/*
 * Declares the skill and tag key strings for this BasePushUrlParseBean subclass, with no added
 * methods.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：跳转问答中心
 */
public class ParseBanbanAskBean extends BasePushUrlParseBean {
    public static final String SKILL = "skill";
    public static final String TAG = "tag";
}
