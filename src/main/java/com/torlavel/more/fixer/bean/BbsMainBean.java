/*
 * Response nesting a page of forum entries under data.data, with the total kept as a string.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class BbsMainBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        private String total;
        private String pullToRefresh;

        public List<DataBean> getData() {
            return data;
        }

        public String getTotal() {
            return total;
        }

        /**
         * pullToRefresh has a setter but no getter in this class, so it is only written here.
         */
        public void setPullToRefresh(String pullToRefresh) {
            this.pullToRefresh = pullToRefresh;
        }

        public static class DataBean extends BbsSingleBean {
        }
    }
}
