/*
 * Response for one brand area: its name, banner and logo images, share text, a watched flag and a
 * menu of sections.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class BrandAreaDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String logo_img;
        private List<MenuBean> menu;
        private String name;
        private String share_description;
        private boolean watched;

        public String getImg() {
            return img;
        }

        public String getLogo_img() {
            return logo_img;
        }

        public List<MenuBean> getMenu() {
            return menu;
        }

        public String getName() {
            return name;
        }

        public String getShare_description() {
            return share_description;
        }

        public boolean isWatched() {
            return watched;
        }

        /**
         * Each menu entry names a section by c_id and pid and marks its kind with three booleans.
         * Nothing here makes them exclusive, so several may be true at once.
         */
        public static class MenuBean {
            private String c_id;
            private String name;
            private String pid;
            private boolean functionArea;
            private boolean videoArea;
            private boolean category;

            public String getC_id() {
                return c_id;
            }

            public String getName() {
                return name;
            }

            public String getPid() {
                return pid;
            }

            public boolean isFunctionArea() {
                return functionArea;
            }

            public boolean isVideoArea() {
                return videoArea;
            }

            /**
             * Unlike its siblings, the getter for category is named hasCategory, so a lookup that
             * expects the is-prefix will not find it.
             */
            public boolean hasCategory() {
                return category;
            }
        }
    }
}
