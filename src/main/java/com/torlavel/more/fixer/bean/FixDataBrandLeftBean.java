/*
 * BaseBean subclass for a list of named groups, each with a carSer list of entries; each entry
 * holds a name, a pserid and a url plus a checked flag.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class FixDataBrandLeftBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<CarSerBean> carSer;
        private String name;

        public List<CarSerBean> getCarSer() {
            return carSer;
        }

        public String getName() {
            return name;
        }

        public static class CarSerBean {
            private String name;
            private String pserid;
            private String url;
            /**
             * Starts false and changes only through setChecked; nothing here clears the other
             * entries, so keeping one entry checked across groups is up to the caller.
             */
            private boolean checked;

            public String getName() {
                return name;
            }

            public String getPserid() {
                return pserid;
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
}
