package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class FixerAuthHigherBean extends BaseBean {
    private List<DataBean> data;
    private List<IdentiTagBean> identi_tag;

    public List<DataBean> getData() {
        return data;
    }

    public List<IdentiTagBean> getIdenti_tag() {
        return identi_tag;
    }

    public static class DataBean {
        private String is_access;
        private String key;
        private String name;
        private int multi;

        public String getIs_access() {
            return is_access;
        }

        public void setIs_access(String is_access) {
            this.is_access = is_access;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        /**
         * is_access: "1" verified, "0" under review, "-1" rejected, "-2" not applied; empty when the item
         * is not open to this user.
         */
        public boolean cannotBeSummit() {
            return is_access == null || is_access.length() == 0;
        }

        public boolean canbeSummit() {
            if (cannotBeSummit()) {
                return false;
            }
            return canbeMultiSummit() || "-1".equals(is_access) || "-2".equals(is_access);
        }

        /**
         * multi 1: the item is given per car brand and can be applied for again for another one.
         */
        public boolean canbeMultiSummit() {
            return multi == 1;
        }
    }

    public static class IdentiTagBean {
        private String name;
        private String pid;

        public String getName() {
            return name;
        }

        public String getPid() {
            return pid;
        }
    }
}
