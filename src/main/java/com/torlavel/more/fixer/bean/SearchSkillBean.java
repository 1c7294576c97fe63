/*
 * Response wrapper whose data holds a list of ListBean entries, each a flat record of seven string
 * fields with getters only.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class SearchSkillBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Every field, including score and auth_status, is kept as a String; callers must parse
         * numbers or status codes themselves, and any absent field reads as null.
         */
        public static class ListBean {
            private String auth_status;
            private String banzi_img;
            private String icon;
            private String name;
            private String score;
            private String shanchang;
            private String token;

            public String getAuth_status() {
                return auth_status;
            }

            public String getBanzi_img() {
                return banzi_img;
            }

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }

            public String getShanchang() {
                return shanchang;
            }

            public String getToken() {
                return token;
            }
        }
    }
}
