/*
 * Response wrapper whose data holds two separate lists: AdBean entries keyed by an int id, and
 * PermanentBean entries carrying a title instead of an id.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class ToutiaoBannerBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AdBean> ad;
        private List<PermanentBean> permanent;

        public List<AdBean> getAd() {
            return ad;
        }

        public List<PermanentBean> getPermanent() {
            return permanent;
        }

        /**
         * id is a primitive int, so a missing id reads as 0; img and url are plain strings.
         */
        public static class AdBean {
            private int id;
            private String img;
            private String url;

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Shares img and url with AdBean but is not related to it by type, so code handling both
         * lists must treat them separately.
         */
        public static class PermanentBean {
            private String img;
            private String title;
            private String url;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
