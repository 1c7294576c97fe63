package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：跳转提现列表
 */
public class ParseWithdrawListBean extends BasePushUrlParseBean {
}
