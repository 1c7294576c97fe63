/*
 * Response for a car detail header: the car's name, image and share url. Each is a string that
 * stays null if it is never filled.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class CarDetailHeaderBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String img;
        private String share_url;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
