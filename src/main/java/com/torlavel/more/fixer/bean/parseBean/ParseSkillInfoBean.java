/*
 * Declares the sid and token key strings for this BasePushUrlParseBean subclass.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

public class ParseSkillInfoBean extends BasePushUrlParseBean {
    public static final String SID = "sid";
    public static final String TOKEN = "token";
}
