/*
 * Response for a forum heading: count and post as strings, and a list of forum entries, each
 * pairing an fid with a name.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class BBSTitleBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String count;
        private List<FnameBean> fname;
        private String post;

        public String getCount() {
            return count;
        }

        public List<FnameBean> getFname() {
            return fname;
        }

        public String getPost() {
            return post;
        }

        /**
         * Unlike the enclosing classes, FnameBean has setters, so code can build or change its fid
         * and name as well as read them.
         */
        public static class FnameBean {
            private String fid;
            private String name;

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
