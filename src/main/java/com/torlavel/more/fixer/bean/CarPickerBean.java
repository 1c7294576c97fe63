/*
 * Response listing picker entries with id, name, ename, pbid and url, plus a checked flag for the
 * current choice.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class CarPickerBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ename;
        private String id;
        private String name;
        private String pbid;
        private String url;
        /**
         * checked is the only field with a setter. It starts false, so no entry appears chosen
         * until code marks one.
         */
        private boolean checked;

        public String getEname() {
            return ename;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPbid() {
            return pbid;
        }

        public String getUrl() {
            return url;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
