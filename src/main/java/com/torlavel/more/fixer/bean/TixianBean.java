/*
 * Response type adding nothing beyond the fields inherited from BaseBean.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class TixianBean extends BaseBean {

}
