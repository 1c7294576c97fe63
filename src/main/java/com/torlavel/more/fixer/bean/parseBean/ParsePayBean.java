/*
 * Declares five key strings on top of BasePushUrlParseBean and adds no methods.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

public class ParsePayBean extends BasePushUrlParseBean {
    public static final String SHOWMONEY = "show_money";
    public static final String PAYTYPE = "pay_type";
    /**
     * The constant is named FIXERTOKEN, but its key text is skill_token.
     */
    public static final String FIXERTOKEN = "skill_token";
    public static final String GOODSTOKEN = "goods_token";
    public static final String SERVICE_ORDER_NUMBER = "service_order_number";

}
