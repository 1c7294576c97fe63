/*
 * BaseBean subclass two levels deep: data wraps a data list of entries with id, read_type and
 * title, each with a settable checked flag.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class FixDataBrandRightBean extends BaseBean {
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
            private String read_type;
            private String title;
            /**
             * This is false by default and changes only through setChecked; entries do not know
             * about one another, so nothing here unchecks the rest when one is checked.
             */
            private boolean checked;

            public String getId() {
                return id;
            }

            public String getRead_type() {
                return read_type;
            }

            public String getTitle() {
                return title;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
