/*
 * Response wrapper whose data is a list of DataBean records, each with string identifiers and
 * seven boolean flags exposed through is-getters.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ToutiaoTitleBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String child_type;
        private String cname;
        /**
         * Gson maps the JSON key "goto" to gotoX because goto is a reserved Java word.
         */
        @SerializedName("goto")
        private String gotoX;
        private String id;
        private String type;
        /**
         * All seven flags are primitive booleans, so any flag missing from the JSON reads as
         * false.
         */
        private boolean article;
        private boolean book;
        /**
         * Likewise "case" is a Java keyword, so the field is caseX while its getter is named
         * isCase.
         */
        @SerializedName("case")
        private boolean caseX;
        private boolean files;
        private boolean qa;
        private boolean recommend;
        private boolean zhibo;

        public String getChild_type() {
            return child_type;
        }

        public String getCname() {
            return cname;
        }

        public String getGotoX() {
            return gotoX;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public boolean isArticle() {
            return article;
        }

        public boolean isBook() {
            return book;
        }

        public boolean isCase() {
            return caseX;
        }

        public boolean isFiles() {
            return files;
        }

        public boolean isQa() {
            return qa;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public boolean isZhibo() {
            return zhibo;
        }
    }
}
