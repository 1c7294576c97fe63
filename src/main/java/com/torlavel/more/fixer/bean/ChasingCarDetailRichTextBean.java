/*
 * BaseBean subclass whose data is a DataBean; that DataBean extends BaseMultiContentBean and adds
 * one more String, itself also named data.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class ChasingCarDetailRichTextBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BaseMultiContentBean {
        private String data;

        public String getData() {
            return data;
        }
    }
}
