/*
 * Response for a list of brand areas: data.data holds the entries, each with an id, name, image
 * and description.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class BrandAreaListBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;
        /**
         * share_description sits beside the list rather than in each entry, so one share text
         * covers every area on the page.
         */
        private String share_description;

        public List<DataBean> getData() {
            return data;
        }

        public String getShare_description() {
            return share_description;
        }

        public static class DataBean {
            private String description;
            private String id;
            private String img;
            private String name;

            public String getDescription() {
                return description;
            }

            public String getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }
        }
    }
}
