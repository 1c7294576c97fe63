/*
 * BaseBean subclass two levels deep: data wraps another data list of exam entries. Each entry
 * keeps an answered flag that starts false and can be switched on.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class ExamHomePageListBean extends BaseBean {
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
            private String id;
            private String one_points;
            private String title;
            /**
             * Only setAnswered writes this, and only to true, so nothing in the class ever marks
             * an entry unanswered again; false is the default.
             */
            private boolean answered;

            public String getId() {
                return id;
            }

            public String getOne_points() {
                return one_points;
            }

            public String getTitle() {
                return title;
            }

            public boolean hasAnswered() {
                return answered;
            }

            public void setAnswered() {
                answered = true;
            }
        }
    }
}
