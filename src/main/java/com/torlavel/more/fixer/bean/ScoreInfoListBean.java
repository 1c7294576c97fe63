/*
 * Wraps a two-level list: each outer entry groups inner entries under a year_month string, and
 * each inner entry has an id and a month_day string.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class ScoreInfoListBean extends BaseBean {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * The inner list may be null for a group, so check it before iterating.
         */
        private List<DataBean> data;
        private String year_month;

        public List<DataBean> getData() {
            return data;
        }

        public String getYear_month() {
            return year_month;
        }

        public static class DataBean {
            private String id;
            private String month_day;

            public String getId() {
                return id;
            }

            public String getMonth_day() {
                return month_day;
            }
        }
    }
}
