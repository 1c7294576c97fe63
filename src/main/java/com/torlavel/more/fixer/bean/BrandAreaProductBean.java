/*
 * Response listing products of a brand area. Each entry is itself a BaseMultiContentBean and also
 * nests another one in info, with a pid, a category flag and a checked flag.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class BrandAreaProductBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseMultiContentBean {
        private BaseMultiContentBean info;
        private String pid;
        private boolean category;
        private boolean checked;

        public BaseMultiContentBean getInfo() {
            return info;
        }

        public String getPid() {
            return pid;
        }

        public boolean isCategory() {
            return category;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * setChecked is the only setter, so checked is the one field code here can change after
         * the entry is filled.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
