package com.pritetra.lib_base.base_bean;

import java.util.List;

/**
 * Answer of the push-tag request: the user's push labels.
 */
public class PushTagReceiveBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String label;

        public String getLabel() {
            return label;
        }
    }
}
