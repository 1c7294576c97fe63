/*
 * Wraps order information as a list. Each entry holds one order's car details, question, image,
 * prices, time and a free-order flag, plus nested info objects for the two parties to the order.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class OneOrderInfoBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * car_age and car_long are strings with getters only; parse them before any numeric use.
         */
        private String car_age;
        private String car_long;
        private String image;
        private String number;
        private String order_type;
        /**
         * plat_price and service_price are strings, so any total must be computed by parsing both;
         * a null or non-numeric value makes that parsing fail.
         */
        private String plat_price;
        private String question;
        private String service_price;
        /**
         * skill_info and user_info can each be null on their own; check before calling their
         * getters.
         */
        private SkillInfoBean skill_info;
        private String time;
        private UserInfoBean user_info;
        /**
         * freeOrder has no setter and defaults to false.
         */
        private boolean freeOrder;

        public String getCar_age() {
            return car_age;
        }

        public String getCar_long() {
            return car_long;
        }

        public String getImage() {
            return image;
        }

        public String getNumber() {
            return number;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getPlat_price() {
            return plat_price;
        }

        public String getQuestion() {
            return question;
        }

        public String getService_price() {
            return service_price;
        }

        public SkillInfoBean getSkill_info() {
            return skill_info;
        }

        public String getTime() {
            return time;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public boolean isFreeOrder() {
            return freeOrder;
        }

        public static class SkillInfoBean {
            /**
             * Every field here is a string with a getter only, so evaluation must be parsed before
             * it is used as a number.
             */
            private String banzi_img;
            private String evaluation;
            private String icon;
            private String name;
            private String token;

            public String getBanzi_img() {
                return banzi_img;
            }

            public String getEvaluation() {
                return evaluation;
            }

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

        /**
         * Holds name and im_id like the user info in MyServiceOrdersBean, plus car_name; the two
         * classes are separate types and can't be passed in place of each other.
         */
        public static class UserInfoBean {
            private String car_name;
            private String name;
            private String im_id;

            public String getCar_name() {
                return car_name;
            }

            public String getName() {
                return name;
            }

            public String getIm_id() {
                return im_id;
            }
        }
    }
}
