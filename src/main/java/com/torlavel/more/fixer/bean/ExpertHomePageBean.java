package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class ExpertHomePageBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BrannerListBean> branner_list;
        private List<ExpertListBean> expert_list;

        public List<BrannerListBean> getBranner_list() {
            return branner_list;
        }

        public List<ExpertListBean> getExpert_list() {
            return expert_list;
        }

        public static class BrannerListBean {
            private String img;
            private String url;

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class ExpertListBean {
            private String icon;
            private String name;
            private String token;

            public String getIcon() {
                return icon;
            }

            public String getName() {
                return name;
            }

            public String getToken() {
                return token;
            }
        }
    }
}
