/*
 * BaseBean subclass for one profile under data: many String fields, a tag list, a menu list and a
 * my_order wrapper that holds its own data list. The order entries add nothing to QaBean, and
 * every field is read-only from outside the class.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class FixerDetailBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private String banzi_img;
        private String evaluation;
        private String grab_num;
        private String icon;
        /**
         * identi_tag is a list of plain Strings, not of tag objects with their own fields.
         */
        private List<String> identi_tag;
        private String in_one_months;
        private String like_num;
        private List<MenuBean> menu;
        private String my_car;
        /**
         * Reaching the orders takes two null checks: one for my_order itself, then one for its
         * data list.
         */
        private MyOrderBean my_order;
        private String name;
        private String sayme;
        /**
         * status is a String that reads null when absent; nothing here gives its values a meaning.
         */
        private String status;
        private String token;

        public String getBanzi_img() {
            return banzi_img;
        }

        public String getEvaluation() {
            return evaluation;
        }

        public String getGrab_num() {
            return grab_num;
        }

        public String getIcon() {
            return icon;
        }

        public List<String> getIdenti_tag() {
            return identi_tag;
        }

        public String getIn_one_months() {
            return in_one_months;
        }

        public String getLike_num() {
            return like_num;
        }

        public List<MenuBean> getMenu() {
            return menu;
        }

        public String getMy_car() {
            return my_car;
        }

        public MyOrderBean getMy_order() {
            return my_order;
        }

        public String getName() {
            return name;
        }

        public String getSayme() {
            return sayme;
        }

        public String getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public static class MyOrderBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }
        }

        /**
         * This type is nested directly in DataBeanX rather than in MyOrderBean, yet only
         * MyOrderBean's list uses it.
         */
        public static class DataBean extends QaBean {
        }

        /**
         * This is a separate type from ExpertInfoBean.DataBean.MenuBean despite having equal
         * fields, so one cannot be passed where the other is expected.
         */
        public static class MenuBean {
            private String c_id;
            private String name;
            private boolean live;
            private boolean qa;

            public String getC_id() {
                return c_id;
            }

            public String getName() {
                return name;
            }

            public boolean isLive() {
                return live;
            }

            public boolean isQa() {
                return qa;
            }
        }
    }
}
