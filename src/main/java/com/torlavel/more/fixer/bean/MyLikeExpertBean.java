/*
 * Wraps a list of liked entries, each with icon, name, token, a list of label strings, a boolean
 * and a like flag kept as a string.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class MyLikeExpertBean extends BaseBean {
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
            private String icon;
            /**
             * label may be null when never filled, so check it before iterating.
             */
            private List<String> label;
            private String name;
            private String token;
            private boolean exert;
            /**
             * Same convention as hasLiked below: only the value "1" reads as liked.
             */
            private String is_like;

            public String getIcon() {
                return icon;
            }

            public List<String> getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }

            public String getToken() {
                return token;
            }

            public boolean isExert() {
                return exert;
            }

            public void setIs_like(String is_like) {
                this.is_like = is_like;
            }

            public boolean hasLiked() {
                // Example: setIs_like("1") makes this true; setIs_like(null), setIs_like("0") or a
                // field never set makes it false.
                return "1".equals(is_like);
            }
        }
    }
}
