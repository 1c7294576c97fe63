/*
 * Declares the ordernumber and carname key strings on top of BasePushUrlParseBean, with no
 * methods.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：跳转订单详情
 */
public class ParseOrderDetailBean extends BasePushUrlParseBean {
    public static final String ORDERNUMBER = "ordernumber";
    public static final String CARNAME = "carname";
}
