/*
 * Wraps two lists under one data object: olist entries that extend QaBean, and question types,
 * each with id and cname strings.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class QaAreaBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either list may be null when its field was never filled; both getters return the lists
         * themselves.
         */
        private List<OlistBean> olist;
        private List<QuestionTypeListBean> question_type_list;

        public List<OlistBean> getOlist() {
            return olist;
        }

        public List<QuestionTypeListBean> getQuestion_type_list() {
            return question_type_list;
        }

        public static class OlistBean extends QaBean {
        }

        public static class QuestionTypeListBean {
            private String cname;
            private String id;

            public String getCname() {
                return cname;
            }

            public String getId() {
                return id;
            }
        }
    }
}
