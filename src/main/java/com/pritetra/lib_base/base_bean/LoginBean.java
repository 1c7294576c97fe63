/*
 * Models a login response: LoginBean adds one data payload to BaseBean, and DataBean holds the
 * user's profile, counters, tokens, third-party bindings and nested lists of cars, tags, push
 * tags, identity tags and menu entries. Each scalar value is kept as a String, including numbers
 * and flags. A few helpers turn flag strings into booleans (isExpert, hasShake, hasNewMsg), and
 * getIcon derives a thumbnail URL from the stored icon. Fields initialised to "" start out
 * non-null, while the rest stay null until a setter fills them.
 */
package com.pritetra.lib_base.base_bean;

import com.pritetra.lib_base.base_utils.PicUrlUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

import java.util.List;

public class LoginBean extends BaseBean {

    /**
     * Null until setData is called, so getData() can return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Prints only part of the fields. expert_type, banzi_level_title, like_num, the third_*
         * values, activity_id, banzi_img, share_url, is_expert, integral_exchange, push_tag_list,
         * identi_tag and menu are left out, so a logged DataBean does not show them.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "im_id='" + im_id + '\'' +
                    ", icon='" + icon + '\'' +
                    ", name='" + name + '\'' +
                    ", experience='" + experience + '\'' +
                    ", age='" + age + '\'' +
                    ", sex='" + sex + '\'' +
                    ", token='" + token + '\'' +
                    ", im_token='" + im_token + '\'' +
                    ", banzi_level='" + banzi_level + '\'' +
                    ", evaluation='" + evaluation + '\'' +
                    ", points='" + points + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", my_car=" + my_car +
                    ", tag_list=" + tag_list +
                    ", auth_status='" + auth_status + '\'' +
                    ", balance='" + balance + '\'' +
                    ", store_name='" + store_name + '\'' +
                    ", sayme='" + sayme + '\'' +
                    ", in_one_months='" + in_one_months + '\'' +
                    ", grab_num='" + grab_num + '\'' +
                    ", is_message='" + is_message + '\'' +
                    ", today_order='" + today_order + '\'' +
                    ", today_money='" + today_money + '\'' +
                    '}';
        }

        /**
         * The getters for fields initialised to "" return "" until a setter changes them. Fields
         * with no initialiser (im_id through tag_list, plus push_tag_list, menu and identi_tag)
         * return null until set.
         */
        private String banzi_level = "";
        private String auth_status = "";
        private String expert_type = "";
        private String im_id;
        private String icon;
        private String name;
        private String experience;
        private String age;
        private String sex;
        private String token;
        private String im_token;
        private String evaluation;
        private String points;
        private String mobile;
        private List<MyCarBean> my_car;
        private List<TagListBean> tag_list;
        private String balance = "";
        private String store_name = "";
        private String sayme = "";
        private String in_one_months = "";
        private String grab_num = "";
        private String is_message = "";
        private String today_order = "";
        private String today_money = "";
        private String banzi_level_title = "";
        private String like_num = "";
        private String third_chat = "";
        private String third_qq = "";
        private String third_sina = "";
        private String activity_id = "";
        private String banzi_img = "";
        private String share_url = "";
        private String is_expert = "";
        private String integral_exchange = "";
        /**
         * A list field with no initialiser, so it is null until setPush_tag_list is called. Like
         * the other list getters, getPush_tag_list returns the stored list itself, so changes to
         * that list show up in this bean.
         */
        private List<PushTagListBean> push_tag_list;

        private List<MenuBean> menu;

        public List<MenuBean> getMenu() {
            return menu;
        }

        public void setMenu(List<MenuBean> menu) {
            this.menu = menu;
        }

        public String getIntegral_exchange() {
            return integral_exchange;
        }

        public void setIntegral_exchange(String integral_exchange) {
            this.integral_exchange = integral_exchange;
        }

        /**
         * Only the exact string "1" counts; "0", "2" or "true" all give false.
         */
        public boolean isExpert() {
            return StringUtils.isNotEmpty(is_expert) && is_expert.equals("1");
        }

        public String getIs_expert() {
            return is_expert;
        }

        public void setIs_expert(String is_expert) {
            this.is_expert = is_expert;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getBanzi_img() {
            return banzi_img;
        }

        public void setBanzi_img(String banzi_img) {
            this.banzi_img = banzi_img;
        }

        /**
         * Any activity_id that passes StringUtils.isNotEmpty and is not exactly "0" counts. For
         * example, "12" gives true and "0" gives false.
         */
        public boolean hasShake() {
            return StringUtils.isNotEmpty(activity_id) && !activity_id.equals("0");
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public List<String> getIdenti_tag() {
            return identi_tag;
        }

        public void setIdenti_tag(List<String> identi_tag) {
            this.identi_tag = identi_tag;
        }

        /**
         * Declared after its accessors and never initialised, so getIdenti_tag returns null until
         * setIdenti_tag is called.
         */
        private List<String> identi_tag;

        public String getThird_chat() {
            return third_chat;
        }

        public void setThird_chat(String third_chat) {
            this.third_chat = third_chat;
        }

        public String getThird_qq() {
            return third_qq;
        }

        public void setThird_qq(String third_qq) {
            this.third_qq = third_qq;
        }

        public String getThird_sina() {
            return third_sina;
        }

        public void setThird_sina(String third_sina) {
            this.third_sina = third_sina;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public String getBanzi_level_title() {
            return banzi_level_title;
        }

        public void setBanzi_level_title(String banzi_level_title) {
            this.banzi_level_title = banzi_level_title;
        }

        public String getToday_order() {
            return this.today_order;
        }

        public void setToday_order(String str) {
            this.today_order = str;
        }

        public String getToday_money() {
            return this.today_money;
        }

        public void setToday_money(String str) {
            this.today_money = str;
        }


        /**
         * Same test as hasShake, applied to is_message: "3" gives true and "0" gives false, so any
         * count other than "0" is treated as unread.
         */
        public boolean hasNewMsg() {
            return StringUtils.isNotEmpty(is_message) && !is_message.equals("0");
        }

        public String getIs_message() {
            return is_message;
        }

        public void setIs_message(String is_message) {
            this.is_message = is_message;
        }

        public String getSayme() {
            return this.sayme;
        }

        public void setSayme(String str) {
            this.sayme = str;
        }

        public String getIn_one_months() {
            return this.in_one_months;
        }

        public void setIn_one_months(String str) {
            this.in_one_months = str;
        }

        public String getGrab_num() {
            return this.grab_num;
        }

        public void setGrab_num(String str) {
            this.grab_num = str;
        }


        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getAuth_status() {
            return auth_status;
        }

        public void setAuth_status(String auth_status) {
            this.auth_status = auth_status;
        }

        /**
         * Returns "" in place of any value StringUtils.isEmpty treats as empty; otherwise returns
         * the stored value unchanged.
         */
        public String getExpert_type() {
            if (StringUtils.isEmpty(this.expert_type))
                return "";
            return expert_type;
        }

        public void setExpert_type(String expert_type) {
            this.expert_type = expert_type;
        }

        public String getIm_id() {
            return im_id;
        }

        public void setIm_id(String im_id) {
            this.im_id = im_id;
        }

        /**
         * Does not return what setIcon stored. It passes icon and UIUtils.dip2px(60) to
         * PicUrlUtil.parseThumbUrl and returns that result; use getRealIcon for the stored value.
         */
        public String getIcon() {
            return PicUrlUtil.parseThumbUrl(icon, UIUtils.dip2px(60));
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Returns the field unchanged, so setIcon(x) followed by getRealIcon() gives back x, while
         * getIcon() gives a derived value.
         */
        public String getRealIcon() {
            return this.icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getIm_token() {
            return im_token;
        }

        public void setIm_token(String str) {
            this.im_token = str;
        }

        public String getBanzi_level() {
            return banzi_level;
        }

        public void setBanzi_level(String banzi_level) {
            this.banzi_level = banzi_level;
        }

        public String getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(String evaluation) {
            this.evaluation = evaluation;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * bean's my_car.
         */
        public List<MyCarBean> getMy_car() {
            return my_car;
        }

        public void setMy_car(List<MyCarBean> my_car) {
            this.my_car = my_car;
        }

        public List<TagListBean> getTag_list() {
            return tag_list;
        }

        public void setTag_list(List<TagListBean> tag_list) {
            this.tag_list = tag_list;
        }

        public List<PushTagListBean> getPush_tag_list() {
            return push_tag_list;
        }

        public void setPush_tag_list(List<PushTagListBean> push_tag_list) {
            this.push_tag_list = push_tag_list;
        }

        /**
         * One push tag label; it is null until setLabel is called.
         */
        public static class PushTagListBean {
            private String label;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }

        /**
         * Adds nothing of its own. It gives the menu list its own element type and reuses
         * BasePersonMenuBean's id checks, such as isLive and isQa.
         */
        public static class MenuBean extends BasePersonMenuBean {

        }


        /**
         * Both id and name have no initialiser and stay null until set.
         */
        public static class TagListBean {
            private String id;
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }


        public static class MyCarBean {
            private String car_name;
            private String car_age;
            private String id;
            /**
             * Only pserid starts as ""; car_name, car_age and id stay null until set.
             */
            private String pserid = "";

            public String getPserid() {
                return this.pserid;
            }

            public void setPserid(String str) {
                this.pserid = str;
            }

            public String getCar_name() {
                return car_name;
            }

            public void setCar_name(String car_name) {
                this.car_name = car_name;
            }

            public String getCar_age() {
                return car_age;
            }

            public void setCar_age(String car_age) {
                this.car_age = car_age;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

        }
    }
}
