/*
 * Response for a created order. Its number and creation time are both kept as strings exactly as
 * received, with no parsing into numbers or dates.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class AskCreateOrderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String create_time;
        private String number;

        public String getCreate_time() {
            return create_time;
        }

        public String getNumber() {
            return number;
        }
    }
}
