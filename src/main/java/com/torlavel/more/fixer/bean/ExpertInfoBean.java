/*
 * BaseBean subclass for one expert's profile under data: text fields, a label list, a menu list
 * and one int count. Every field is read-only, and number-like values such as likes, likesed and
 * money are Strings, so callers must parse them and handle null.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class ExpertInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String icon;
        /**
         * is_like is a String here, whereas ExpertDetailBean keeps its is_like as an int, so the
         * two cannot be compared directly.
         */
        private String is_like;
        private List<String> label;
        private String like_others;
        private String likes;
        private String likesed;
        private List<MenuBean> menu;
        private String money;
        private String name;
        private String remark;
        /**
         * This is the only int field, so it reads 0 when absent while the String counts read null.
         */
        private int vdoLikeNum;

        public String getIcon() {
            return icon;
        }

        public String getIs_like() {
            return is_like;
        }

        public List<String> getLabel() {
            return label;
        }

        public String getLike_others() {
            return like_others;
        }

        public String getLikes() {
            return likes;
        }

        public String getLikesed() {
            return likesed;
        }

        public List<MenuBean> getMenu() {
            return menu;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public int getVdoLikeNum() {
            return vdoLikeNum;
        }

        public static class MenuBean {
            private String c_id;
            private String name;
            /**
             * live and qa default to false when absent; a menu entry can have both, either or
             * neither set.
             */
            private boolean live;
            private boolean qa;

            public String getC_id() {
                return c_id;
            }

            public String getName() {
                return name;
            }

            public boolean isLive() {
                return live;
            }

            public boolean isQa() {
                return qa;
            }
        }
    }
}
