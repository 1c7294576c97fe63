/*
 * Holds an authentication record inside a BaseBean envelope: the outer class carries one nested
 * DataBean, and that DataBean keeps nine text fields. Its getters return an empty string whenever
 * StringUtils.isEmpty accepts the stored value. Setters store their argument unchanged, so this
 * normalization happens only on read.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;

public class AuthInfoBean extends BaseBean {

    /**
     * Stays null until setData is called, so getData can return null and callers must check before
     * reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String, including years, so any numeric use needs parsing by the caller.
     */
    public static class DataBean {

        private String name;
        private String card_url;
        private String card_back_url;
        private String skill_url;
        private String store_name;
        private String store_phone;
        private String real_icon;
        private String years;
        private String work_type;

        /**
         * Each getter here applies the same rule: a value that StringUtils.isEmpty rejects is read
         * as "", while the raw field keeps whatever the setter stored.
         */
        public String getName() {
            if (StringUtils.isEmpty(name)) return "";
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCard_url() {
            if (StringUtils.isEmpty(card_url)) return "";
            return card_url;
        }

        public void setCard_url(String card_url) {
            this.card_url = card_url;
        }

        public String getCard_back_url() {
            if (StringUtils.isEmpty(card_back_url)) return "";
            return card_back_url;
        }

        public void setCard_back_url(String card_back_url) {
            this.card_back_url = card_back_url;
        }

        public String getSkill_url() {
            if (StringUtils.isEmpty(skill_url)) return "";
            return skill_url;
        }

        public void setSkill_url(String skill_url) {
            this.skill_url = skill_url;
        }

        public String getStore_name() {
            if (StringUtils.isEmpty(store_name)) return "";
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getStore_phone() {
            if (StringUtils.isEmpty(store_phone)) return "";
            return store_phone;
        }

        public void setStore_phone(String store_phone) {
            this.store_phone = store_phone;
        }

        public String getReal_icon() {
            if (StringUtils.isEmpty(real_icon)) return "";
            return real_icon;
        }

        public void setReal_icon(String real_icon) {
            this.real_icon = real_icon;
        }

        public String getYears() {
            if (StringUtils.isEmpty(years)) return "";
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public String getWork_type() {
            if (StringUtils.isEmpty(work_type)) return "";
            return work_type;
        }

        /**
         * work_type is returned verbatim when non-empty; no mapping to a label happens in this
         * class.
         */
        public void setWork_type(String work_type) {
            this.work_type = work_type;
        }
    }
}
