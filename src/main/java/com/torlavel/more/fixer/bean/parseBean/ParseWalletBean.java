package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：跳转钱包
 */
public class ParseWalletBean extends BasePushUrlParseBean {

}
