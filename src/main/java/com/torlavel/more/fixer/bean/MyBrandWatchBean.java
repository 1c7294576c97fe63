/*
 * Wraps a list of entries with id, image, name and a like flag kept as a string.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class MyBrandWatchBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String img;
            private String name;
            /**
             * is_like is a string; hasLiked turns it into a boolean.
             */
            private String is_like;

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public void setIs_like(String is_like) {
                this.is_like = is_like;
            }

            public boolean hasLiked() {
                // Only "1" counts as liked: null, "0" or "true" give false. So setIs_like("1")
                // then hasLiked() returns true, and setIs_like("0") returns false.
                return "1".equals(is_like);
            }
        }
    }
}
