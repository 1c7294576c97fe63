/*
 * Wraps one case detail in a BaseBean envelope. Its DataBean inherits all counters, live flags and
 * tag parsing from BaseMultiContentBean and adds case-specific text fields.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class CaseDetailBean extends BaseBean {

    /**
     * Null until setData is called, so getData may return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends BaseMultiContentBean {

        private String fenxichuli;

        private String guzhang_des;
        /**
         * tab is separate from the inherited tab_str, so getFileTag and getCaseTag never read it.
         */
        private String tab;
        /**
         * create_time and datas default to "", while the other added fields start null, and their
         * getters return the stored value without any empty check.
         */
        private String create_time = "";
        private String datas = "";

        public String getDatas() {
            return datas;
        }

        public void setDatas(String datas) {
            this.datas = datas;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getGuzhang_des() {
            return guzhang_des;
        }

        public void setGuzhang_des(String guzhang_des) {
            this.guzhang_des = guzhang_des;
        }

        public String getFenxichuli() {
            return fenxichuli;
        }

        public void setFenxichuli(String fenxichuli) {
            this.fenxichuli = fenxichuli;
        }

        public String getTab() {
            return tab;
        }

        public void setTab(String tab) {
            this.tab = tab;
        }
    }
}
