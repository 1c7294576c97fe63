/*
 * Declares the isToken and share_content key strings and adds no methods.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

public class ParseUserCenterAdBean extends BasePushUrlParseBean {
    public static final String ISTOKEN = "isToken";//是否需要发送token
    public static final String SHARE_CONTENT = "share_content";
}
