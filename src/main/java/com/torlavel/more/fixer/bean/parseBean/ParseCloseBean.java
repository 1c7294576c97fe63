package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;

/**
 * @Describe：关闭
 */
public class ParseCloseBean extends BasePushUrlParseBean {
}
