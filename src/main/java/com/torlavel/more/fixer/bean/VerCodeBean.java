/*
 * Response wrapper whose data holds one string, is_register, kept as text rather than a boolean.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class VerCodeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String is_register;

        public String getIs_register() {
            return is_register;
        }
    }
}
