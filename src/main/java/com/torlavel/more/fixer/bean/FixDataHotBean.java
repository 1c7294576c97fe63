/*
 * BaseBean subclass for a list of entries, each with a name, a pbid and a url as read-only
 * Strings.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class FixDataHotBean extends BaseBean {
    /**
     * This is null when unassigned, so the caller must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String pbid;
        private String url;

        public String getName() {
            return name;
        }

        public String getPbid() {
            return pbid;
        }

        public String getUrl() {
            return url;
        }
    }
}
