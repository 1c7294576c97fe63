/*
 * Wraps data as a single string rather than an object.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class QiniuTokenBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
