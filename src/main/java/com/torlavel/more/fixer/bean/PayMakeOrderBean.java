/*
 * Wraps a single order_number string; with no setter, it stays null unless filled.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class PayMakeOrderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_number;

        public String getOrder_number() {
            return order_number;
        }
    }
}
