/*
 * BaseBean subclass for exam questions, their score, a time limit and a total count; ListBean adds
 * nothing to ExamQaBean.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class ExamListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private String score;
        private long time_long;
        private int total_num;

        public List<ListBean> getList() {
            return list;
        }

        public String getScore() {
            return score;
        }

        public long getTime_long() {
            return time_long;
        }

        public int getTotal_num() {
            return total_num;
        }

        /**
         * Only a positive time_long counts as a deadline: 0, the unset default, or any negative
         * value gives false.
         */
        public boolean hasDeadLine() {
            return time_long > 0;
        }

        public static class ListBean extends ExamQaBean {
        }
    }
}
