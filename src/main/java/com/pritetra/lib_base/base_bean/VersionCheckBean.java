/*
 * Holds the version-check answer: BaseBean's code and message plus one DataBean with the update
 * text, version, link and three flags, all read-only through getters.
 */
package com.pritetra.lib_base.base_bean;

/**
 * Answer of the version check.
 */
public class VersionCheckBean extends BaseBean {

    /**
     * Null until filled, so callers check it before reading any version field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String new_version;
        private String url;
        /**
         * The three flags have no initializer, so any flag left unset reads as false.
         */
        private boolean home_show;
        private boolean is_force;
        private boolean is_update;

        public String getContent() {
            return content;
        }

        public String getNew_version() {
            return new_version;
        }

        public String getUrl() {
            return url;
        }

        public boolean isHome_show() {
            return home_show;
        }

        public boolean isIs_force() {
            return is_force;
        }

        public boolean isIs_update() {
            return is_update;
        }
    }
}
