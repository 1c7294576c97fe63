/*
 * Wraps two parts: a list of reward entries reached at getData().getList().getData(), and an other
 * object holding a single total amount string. Each entry has an icon, a name, an auth flag, and a
 * reward amount and count kept as strings.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class PayMeListBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * list and other are separate objects, and either may be null on its own, so check each
         * before descending.
         */
        private ListBean list;
        private OtherBean other;

        public ListBean getList() {
            return list;
        }

        public OtherBean getOther() {
            return other;
        }

        public static class ListBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String icon;
                /**
                 * is_auth is an int that defaults to 0.
                 */
                private int is_auth;
                private String name;
                /**
                 * reward_money and reward_num are strings; parse them before summing.
                 */
                private String reward_money;
                private String reward_num;

                public String getIcon() {
                    return icon;
                }

                public int getIs_auth() {
                    return is_auth;
                }

                public String getName() {
                    return name;
                }

                public String getReward_money() {
                    return reward_money;
                }

                public String getReward_num() {
                    return reward_num;
                }
            }
        }

        public static class OtherBean {
            /**
             * The field and its getter share the spelling rewarded_real_moeny; renaming the field
             * changes which key it matches.
             */
            private String rewarded_real_moeny;

            public String getRewarded_real_moeny() {
                return rewarded_real_moeny;
            }
        }
    }
}
