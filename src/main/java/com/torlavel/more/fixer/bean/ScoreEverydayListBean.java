/*
 * Wraps a list of entries, each with name, description, button text, URL, point count, an everyday
 * value and a finish flag.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class ScoreEverydayListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String button;
        private String describe;
        /**
         * everyday and get_points are ints that default to 0.
         */
        private int everyday;
        private int get_points;
        private String name;
        private String url;
        private boolean finish;

        public String getButton() {
            return button;
        }

        public String getDescribe() {
            return describe;
        }

        public int getEveryday() {
            return everyday;
        }

        public int getGet_points() {
            return get_points;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Reads finish, which has no setter and defaults to false.
         */
        public boolean hasFinish() {
            return finish;
        }
    }
}
