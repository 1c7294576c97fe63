/*
 * BaseBean subclass nesting data, then info, where InfoBean declares no fields of its own, so
 * getInfo yields either null or an instance with nothing to read.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class ChasingCarTopicDetailRichTextBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
        }
    }
}
