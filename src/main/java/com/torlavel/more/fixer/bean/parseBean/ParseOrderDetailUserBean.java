/*
 * Like the order detail bean, but it is keyed by number instead of ordernumber, plus carname.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：跳转订单详情
 */
public class ParseOrderDetailUserBean extends BasePushUrlParseBean {
    public static final String NUMBER = "number";
    public static final String CARNAME = "carname";
}
