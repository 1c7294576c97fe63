/*
 * Wraps a list of service orders. Each order has a number, a status string, a new flag and two
 * nested info objects holding an icon, an im_id and either a token or a name.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MyServiceOrdersBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String number;
        private SkillInfoBean skill_info;
        private String status;
        private UserInfoBean user_info;
        /**
         * The JSON key is "new", a reserved word in Java, so Gson maps it onto newX through this
         * annotation; renaming newX is harmless, but dropping the annotation stops the key from
         * being read.
         */
        @SerializedName("new")
        private boolean newX;

        public String getNumber() {
            return number;
        }

        public SkillInfoBean getSkill_info() {
            return skill_info;
        }

        public String getStatus() {
            return status;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        /**
         * isNew and setNew read and write newX, which defaults to false.
         */
        public boolean isNew() {
            return newX;
        }

        public void setNew(boolean newX) {
            this.newX = newX;
        }

        /**
         * SkillInfoBean and UserInfoBean both carry icon and im_id but differ in the third field:
         * token versus name.
         */
        public static class SkillInfoBean {
            private String icon;
            private String im_id;
            private String token;

            public String getIcon() {
                return icon;
            }

            public String getIm_id() {
                return im_id;
            }

            public String getToken() {
                return token;
            }
        }

        public static class UserInfoBean {
            private String icon;
            private String name;
            private String im_id;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getIm_id() {
                return im_id;
            }
        }
    }
}
