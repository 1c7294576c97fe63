package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

/**
 * Wraps a list of entries at getData().getData(), each with icon, name, remark, token, an int
 * identity and a list of tag strings.
 */
public class QaAreaFixerBean extends BaseBean {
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
             * identi_tag may be null, so check it before iterating.
             */
            private List<String> identi_tag;
            /**
             * identity is an int with no setter that defaults to 0; this class does not interpret
             * its values.
             */
            private int identity;
            private String name;
            private String remark;
            private String token;

            public String getIcon() {
                return icon;
            }

            public List<String> getIdenti_tag() {
                return identi_tag;
            }

            public int getIdentity() {
                return identity;
            }

            public String getName() {
                return name;
            }

            public String getRemark() {
                return remark;
            }

            public String getToken() {
                return token;
            }
        }
    }
}
