/*
 * Adds no fields or methods; it is BaseBean under its own type name.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class MyBankCardAddBean extends BaseBean {
}
