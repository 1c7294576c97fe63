/*
 * Response wrapper whose data holds two lists: content items typed as BaseMultiContentBean and
 * order items that reuse QaBean unchanged.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SearchBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson maps the JSON key "case" onto this field because case is a Java keyword and cannot
         * be used as a field name.
         */
        @SerializedName("case")
        private List<BaseMultiContentBean> caseX;
        private List<OrderBean> order;

        public List<BaseMultiContentBean> getCaseX() {
            return caseX;
        }

        public List<OrderBean> getOrder() {
            return order;
        }

        public static class OrderBean extends QaBean {
        }
    }
}
