/*
 * BaseBean subclass two levels deep: data wraps a data list of past exam records, each with a
 * creation time, integral, title and two counts.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class ExamRecordBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String create_time;
            /**
             * integral is kept as a String, so a caller that needs a number must parse it and
             * handle null.
             */
            private String integral;
            /**
             * The int counts default to 0 when absent, unlike the String fields, which default to
             * null.
             */
            private int no_total;
            private String title;
            private int total_answer;

            public String getCreate_time() {
                return create_time;
            }

            public String getIntegral() {
                return integral;
            }

            public int getNo_total() {
                return no_total;
            }

            public String getTitle() {
                return title;
            }

            public int getTotal_answer() {
                return total_answer;
            }
        }
    }
}
