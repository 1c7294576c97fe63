/*
 * Response for a two-level car picker: each group has a name and a list of series, and each series
 * has a name, a url and a pserid.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class CarPickerAsk2Bean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * carSer has no setter or default, so it is null for a group whose list was never filled;
         * check before iterating.
         */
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
            private String url;
            private String pserid;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getPserid() {
                return pserid;
            }
        }
    }
}
