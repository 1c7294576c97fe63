/*
 * Keeps the logged-in user's profile as static string fields, mirrored in a SharedPreferences file
 * named by SHAREKEY, plus one boolean in a second file. Each getter returns its cached field and
 * reloads it from preferences when that field is empty; each setter writes both the field and the
 * preference. saveUserInfo copies a whole LoginBean.DataBean into the fields and keys on a
 * background thread under the class lock, and exit blanks the fields and wipes the SHAREKEY file.
 * isLogin and getUserBean depend on the stored uid and on the separate flag, and three list
 * getters parse JSON that saveUserInfo stored.
 */
package com.pritetra.lib_base.base_business;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pritetra.lib_base.base_bean.LoginBean;
import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, so one cached profile is shared across the process; the synchronized
 * getters and saveUserInfo's background block all lock UserUtil.class, so a lazy load cannot run
 * in the middle of a bulk save.
 */
public class UserUtil {
    /**
     * SHAREKEY is used as the preference file name, not as a key: every profile value below goes
     * into that one file, which exit empties in a single call. The KEY_ constants name entries
     * inside it, except KEY_V310LATER, which is stored in a separate file.
     */
    private static final String SHAREKEY = "isLogin";
    private static final String KEY_UID = "uid";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_ISV = "isV";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_SEX = "sex";
    private static final String KEY_AGE = "age";
    private static final String KEY_LEVEL = "level";
    private static final String KEY_SHANCHANG = "shanchang";
    private static final String KEY_SKILL_TAG = "skill_tag";
    private static final String KEY_GOODPRICE = "goodprice";
    private static final String KEY_SIGN = "sign";
    private static final String KEY_NUM_ANSWERS_MONTH = "num_answers_month";
    private static final String KEY_NUM_ANSWERS_ALL = "num_answers_all";
    private static final String KEY_LIKENUM = "like_num";
    private static final String KEY_IMID = "imid";
    private static final String KEY_IMTOKEN = "imtoken";
    private static final String KEY_THIRD_WECHAT = "third_wechat";//微信号
    private static final String KEY_THIRD_QQ = "third_qq";//qq号
    private static final String KEY_THIRD_SINA = "third_sina";//微博号
    private static final String KEY_SHAKE_ID = "shake_id";//摇一摇id
    private static final String KEY_BUSINESS_ACCOUNT = "business_account";//是否是商户；1是
    private static final String KEY_BANZI_IMG = "banzi_img";//斑子头像
    /**
     * Holds the JSON form of the entire DataBean; saveUserInfo writes it last, and getUserBean
     * parses it back.
     */
    private static final String KEY_BEAN = "bean_str";//整个bean
    private static final String KEY_QRCODE = "qrcode_share_url";//分享连接地址
    private static final String KEY_REALAVATAR = "real_avatar";//用户真实头像
    private static final String KEY_ISEXPERT = "is_expert";//是不是专家 1是
    private static final String KEY_MYSCORE = "myscore";//我的积分
    private static final String KEY_BALANCE = "balance";//余额
    private static final String KEY_ISVHigh = "isVHigh";//是否是数据专家
    private static final String KEY_SKILLSETTING_TAG = "skillsetting_tag";//能解决的问题列表（能解决的问题1、操作指南…）
    private static final String KEY_SKILLSETTING_CAR = "skillsetting_car";//擅长的车型列表（擅长的车型1、临牌）
    private static final String KEY_SKILLSTATUS = "skillStatus";
    private static final String KEY_MENU = "menu";//tab
    private static final String KEY_V310LATER = "v310Later";//v310及之后状态初始化

    /**
     * In-memory copies of the stored values. An empty string means not yet loaded, so a getter
     * consults preferences whenever its field is empty; exit resets them all to "".
     */
    private static String userId = "";//uid
    private static String pic = "";//头像
    private static String real_avatar = "";//用户真实头像
    private static String name = "";//name
    private static String age = "";//年龄
    private static String isV = "";//是否认证
    private static String sign = "";
    private static String mobile = "";//手机号
    private static String sex = "";//性别
    private static String share_url = "";//分享地址
    private static String level = "";
    private static String shanchang = "";
    private static String goodprice = "";
    private static String numAnswersMonth = "";
    private static String numAnswersAll = "";
    private static String im_id = "";
    private static String im_token = "";
    private static String like_num = "";
    private static String third_chat = "";//微信号
    private static String third_qq = "";//qq号
    private static String third_sina = "";//微博号
    private static String shake_id = "";//摇一摇id
    private static String business_account = "";//是否是商户；1是
    private static String banzi_img = "";//斑子头像
    private static String beanStr = "";//整个bean
    private static String is_expert = "";//是不是专家 1是
    private static String myscore = "";//我的积分
    private static String balance = "";//余额
    private static String isVHigh = "";//是否是数据专家
    private static String skillsetting_tag = "";//能解决的问题列表（能解决的问题1、操作指南…）
    private static String skillsetting_car = "";//擅长的车型列表（擅长的车型1、临牌）
    private static String menu = "";//tab


    /**
     * 设置V31版本之后初始化状态（单独的存储文件，退出登录时不清除）
     *
     * @param b
     */
    public static void setV310Later(boolean b) {
        // Writes to the file "v30later" rather than the SHAREKEY file, so exit's clear leaves this
        // flag in place across logouts.
        SharedPreferencesUtil.setParam(UIUtils.getContext(), "v30later", KEY_V310LATER, b);
    }

    /**
     * 获取V31版本之后初始化状态
     *
     * @return
     */
    public static boolean getV310Later() {
        // Defaults to false when never set. isLogin treats false as logged out, so a stored uid
        // alone is not enough until setV310Later(true) has run.
        return (boolean) SharedPreferencesUtil.getParam(UIUtils.getContext(), "v30later", KEY_V310LATER, false);
    }

    /**
     * 是否登录
     *
     * @return
     */
    public static boolean isLogin() {
        // Three ways to count as logged out: an empty uid, the literal text "null", or the version
        // flag still false. saveUserInfo stores "null" when getToken() returns null, because it
        // writes getToken() + "". getUid is called twice, and each call may read preferences.
        if (StringUtils.isEmpty(getUid()) || getUid().equals("null") || !getV310Later()) {
            // Side effect of every logged-out result: unless JPushUtil's isOrderNoSet() returns
            // true, clearAliasAndTag() is called. This also happens through isNotLogin and
            // getUserBean.
            if (!JPushUtil.getInstance().isOrderNoSet()) {
                JPushUtil.getInstance().clearAliasAndTag();
            }
            return false;
        }
        return true;
    }

    /**
     * 是否未登录
     *
     * @return
     */
    public static boolean isNotLogin() {
        // Carries the same JPush side effect as isLogin when the user is logged out.
        return !isLogin();
    }

    /**
     * 设置userid
     *
     * @param uid
     */
    public static void setUid(String uid) {
        // The cached field is normalized so that empty or "0" becomes "", but the raw argument is
        // what gets persisted; getUid repeats the normalization on read, so a stored "0" still
        // comes back as "".
        userId = uid;
        if (StringUtils.isEmpty(userId) || userId.equals("0")) {
            userId = "";
        }
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_UID, uid);
    }

    /**
     * 获取userid
     *
     * @return
     */
    public static synchronized String getUid() {
        // Three passes: drop a cached "0", reload from preferences if the cache is empty, then
        // normalize the loaded value. Example: after setUid("0") the field is "" but preferences
        // hold "0"; the second step loads "0" and the third turns it back into "", so callers
        // never receive "0".
        if (StringUtils.isEmpty(userId) || userId.equals("0")) {
            userId = "";
        }
        if (StringUtils.isEmpty(userId)) {
            userId = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_UID, "");
        }
        if (StringUtils.isEmpty(userId) || userId.equals("0")) {
            userId = "";
        }
        return userId;
    }

    /**
     * 设置昵称
     *
     * @param n
     */
    public static void setName(String n) {
        // The setters write the cache and the preference without any normalization, so an empty
        // name is stored as is.
        name = n;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_NICKNAME, n);
    }

    /**
     * 获取昵称
     *
     * @return
     */
    public static synchronized String getName() {
        // A value stored as "" never fills the cache, so every call rereads preferences; the same
        // holds for each lazy getter in this class.
        if (StringUtils.isEmpty(name)) {
            name = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_NICKNAME, "");
        }
        return name;
    }

    /**
     * 设置头像
     *
     * @param p
     */
    public static void setPic(String p) {
        pic = p;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_AVATAR, p);
    }

    /**
     * 获取头像
     *
     * @return
     */
    public static synchronized String getPic() {
        if (StringUtils.isEmpty(pic)) {
            pic = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_AVATAR, "");
        }
        return pic;
    }

    /**
     * 获取用户真实头像
     *
     * @return
     */
    public static synchronized String getRealAvatar() {
        // No public setter exists for this value; only saveUserInfo fills the field and its key,
        // from getRealIcon().
        if (StringUtils.isEmpty(real_avatar)) {
            real_avatar = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_REALAVATAR, "");
        }
        return real_avatar;
    }


    /**
     * Stores the raw status string; isV, isVMin, isVNo and isVHigh compare it against fixed codes
     * rather than parsing it.
     */
    public static void setIsV(String isV) {
        UserUtil.isV = isV;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_ISV, isV);
    }

    public static synchronized String getIsV() {
        if (StringUtils.isEmpty(isV)) {
            isV = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_ISV, "");
        }
        return isV;
    }

    /**
     * Meaningful only together with getIsV: isVHigh() needs this value to be "2" while the status
     * from getIsV is "3".
     */
    public static void setIsVHigh(String p) {
        isVHigh = p;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_ISVHigh, p);
    }

    public static synchronized String getIsVHigh() {
        if (StringUtils.isEmpty(isVHigh)) {
            isVHigh = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_ISVHigh, "");
        }
        return isVHigh;
    }

    /**
     * 设置用户标签
     *
     * @param tag_list
     */

    public static void setSkillTag(List<String> tag_list) {
        // A null or empty list stores "". Unlike most setters there is no cached field, so
        // getSkillTag always reads preferences. A tag that itself contains a comma comes back as
        // two tags.
        String tag = "";
        if (tag_list != null && tag_list.size() > 0) {
            final StringBuffer sb = new StringBuffer();
            for (String b : tag_list) {
                sb.append(b + ",");
            }
            // The list has at least one element, so sb ends with exactly one trailing comma, which
            // this cut removes; for ["a","b"] the buffer "a,b," becomes "a,b".
            tag = sb.substring(0, sb.length() - 1);
        }

        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_SKILL_TAG, tag);
    }

    /**
     * 获取用户标签
     *
     * @return
     */
    public static List<String> getSkillTag() {
        List<String> temp = new ArrayList<>();
        // Read fresh on each call, with no cache. split(",") drops trailing empty strings, so
        // "a,b" gives [a, b]; an empty stored value skips splitting and yields an empty list
        // rather than [""].
        String tag = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_SKILL_TAG, "");
        if (StringUtils.isNotEmpty(tag)) {
            String[] sts = tag.split(",");
            for (String s : sts) {
                temp.add(s);
            }
        }

        return temp;
    }

    /**
     * 获取用户解决问题标签
     *
     * @return
     */
    public static synchronized String getSkillSettingTag() {
        // Holds the JSON array that saveUserInfo serialized from getTag_list(). No setter writes
        // it, so it changes only on a bulk save or on exit.
        if (StringUtils.isEmpty(skillsetting_tag)) {
            skillsetting_tag = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_SKILLSETTING_TAG, "");
        }
        return skillsetting_tag;
    }

    /**
     * 获取用户解决问题标签list
     *
     * @return
     */
    public static List<LoginBean.DataBean.TagListBean> getSkillSettingTagList() {
        // Starts with an empty list, so an empty stored string returns an empty list rather than
        // null.
        List<LoginBean.DataBean.TagListBean> temp = new ArrayList<>();
        String tag = getSkillSettingTag();
        if (StringUtils.isNotEmpty(tag)) {
            // Gson's toJson of a null list gives the text "null", which parses back to null; the
            // check below turns that into an empty list. Malformed JSON throws JsonSyntaxException
            // out of this method, because nothing here catches it.
            temp = new Gson().fromJson(tag, new TypeToken<List<LoginBean.DataBean.TagListBean>>() {
            }.getType());
            if (temp == null) {
                temp = new ArrayList<>();
            }
        }
        return temp;
    }

    /**
     * 获取用户擅长车型
     *
     * @return
     */
    public static synchronized String getSkillSettingCar() {
        // Holds the JSON that saveUserInfo serialized from getMy_car(); the space-joined car names
        // are kept separately under KEY_SHANCHANG.
        if (StringUtils.isEmpty(skillsetting_car)) {
            skillsetting_car = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_SKILLSETTING_CAR, "");
        }
        return skillsetting_car;
    }

    /**
     * 获取用户擅长车型list
     *
     * @return
     */
    public static List<LoginBean.DataBean.MyCarBean> getSkillSettingCarList() {
        List<LoginBean.DataBean.MyCarBean> temp = new ArrayList<>();
        String tag = getSkillSettingCar();
        if (StringUtils.isNotEmpty(tag)) {
            // Same parse-or-empty scheme as getSkillSettingTagList, applied to the stored car
            // JSON; a stored "null" also yields an empty list.
            temp = new Gson().fromJson(tag, new TypeToken<List<LoginBean.DataBean.MyCarBean>>() {
            }.getType());
            if (temp == null) {
                temp = new ArrayList<>();
            }
        }
        return temp;
    }

    /**
     * 获取用户tab
     *
     * @return
     */
    public static synchronized String getMenu() {
        // Written only by saveUserInfo, as JSON of bean.getMenu(), and cleared by exit.
        if (StringUtils.isEmpty(menu)) {
            menu = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_MENU, "");
        }
        return menu;
    }

    /**
     * 获取用户tab
     *
     * @return
     */
    public static List<LoginBean.DataBean.MenuBean> getMenuList() {
        List<LoginBean.DataBean.MenuBean> temp = new ArrayList<>();
        String tag = getMenu();
        if (StringUtils.isNotEmpty(tag)) {
            // Same parse-or-empty scheme as the two lists above, applied to the menu JSON.
            temp = new Gson().fromJson(tag, new TypeToken<List<LoginBean.DataBean.MenuBean>>() {
            }.getType());
            if (temp == null) {
                temp = new ArrayList<>();
            }
        }
        return temp;
    }

    /**
     * 是否高级認證
     *
     * @return
     */
    public static boolean isVHigh() {
        // True only when both codes match: "3" from getIsV and "2" from getIsVHigh. Each getter
        // may load from preferences first. Example: an isV of "3" with an isVHigh of "" gives
        // false.
        String v = getIsV();
        String high = getIsVHigh();
        return (StringUtils.isNotEmpty(v) && v.equals("3") && StringUtils.isNotEmpty(high) && high.equals("2"));
    }

    /**
     * 是否認證
     *
     * @return
     */
    public static boolean isV() {
        String v = getIsV();
        // Any code other than "3", including empty, gives false.
        return (StringUtils.isNotEmpty(v) && v.equals("3"));
    }

    /**
     * 是否是车友会长
     *
     * @return
     */
    public static boolean isVMin() {
        // Same test as isV but for code "5", so isV and isVMin are never both true.
        String v = getIsV();
        return (StringUtils.isNotEmpty(v) && v.equals("5"));
    }

    /**
     * 是否未申请過認證
     */
    public static boolean isVNo() {
        String v = getIsV();
        // True for an empty status or any code other than "3" and "5", which makes it exactly the
        // negation of isV() || isVMin(). A status of "2" therefore counts here.
        if (StringUtils.isEmpty(v) || (!v.equals("3") && !v.equals("5"))) {
            return true;
        }
        return false;
    }

    /**
     * 设置手机号码
     *
     * @param n
     */
    public static void setMobile(String n) {
        mobile = n;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_MOBILE, n);
    }

    /**
     * 获取手机号码
     *
     * @return
     */
    public static synchronized String getMobile() {
        if (StringUtils.isEmpty(mobile)) {
            mobile = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_MOBILE, "");
        }
        return mobile;
    }

    /**
     * 设置性别
     *
     * @param n
     */
    public static void setSex(String n) {
        sex = n;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_SEX, n);
    }

    /**
     * 获取性别
     *
     * @return
     */
    public static synchronized String getSex() {
        if (StringUtils.isEmpty(sex)) {
            sex = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_SEX, "");
        }
        return sex;
    }

    /**
     * 设置年龄
     *
     * @param n
     */
    public static void setAge(String n) {
        age = n;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_AGE, n);
    }

    /**
     * 获取年龄
     *
     * @return
     */
    public static synchronized String getAge() {
        if (StringUtils.isEmpty(age)) {
            age = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_AGE, "");
        }
        return age;
    }

    /**
     * 设置用户等级
     *
     * @param n
     */
    public static void setLevel(String n) {
        level = n;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_LEVEL, n);
    }

    /**
     * 获取用户等级
     *
     * @return
     */
    public static synchronized String getLevel() {
        if (StringUtils.isEmpty(level)) {
            level = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_LEVEL, "");
        }
        return level;
    }

    /**
     * Holds the space-joined car names that saveUserInfo derives with shanchangConvert; this
     * setter stores whatever string it is given.
     */
    public static void setShanchang(String n) {
        shanchang = n;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_SHANCHANG, n);
    }

    public static synchronized String getShanchang() {
        if (StringUtils.isEmpty(shanchang)) {
            shanchang = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_SHANCHANG, "");
        }
        return shanchang;
    }

    /**
     * 获取擅长车型字符串
     *
     * @param myCar
     * @return
     */
    public static String shanchangConvert(List<LoginBean.DataBean.MyCarBean> myCar) {
        // Appends each car name plus a space, then drops the final space: names "A" and "B" build
        // "A B " and return "A B". A null or empty list returns "". A null name is concatenated as
        // the text "null".
        String shanchangConvert = "";
        final StringBuffer sb = new StringBuffer();
        if (myCar != null && myCar.size() > 0) {
            for (LoginBean.DataBean.MyCarBean car : myCar) {
                sb.append(car.getCar_name() + " ");
            }
            shanchangConvert = sb.substring(0, sb.length() - 1);
        }
        return shanchangConvert;
    }

    /**
     * Same text from a my_car value that already holds the car names separated by spaces (as
     * SkillInfoActivity reads it); null gives "".
     */
    public static String shanchangConvert(String myCar) {
        return myCar == null ? "" : myCar.trim();
    }

    public static void setGoodprice(String n) {
        goodprice = n;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_GOODPRICE, n);
    }

    public static synchronized String getGoodprice() {
        if (StringUtils.isEmpty(goodprice)) {
            goodprice = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_GOODPRICE, "");
        }
        return goodprice;
    }

    public static void setSign(String n) {
        sign = n;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_SIGN, n);
    }

    public static synchronized String getSign() {
        if (StringUtils.isEmpty(sign)) {
            sign = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_SIGN, "");
        }
        return sign;
    }

    public static void setNumAnswersAll(String n) {
        numAnswersAll = n;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_NUM_ANSWERS_ALL, n);
    }

    public static synchronized String getNumAnswersAll() {
        if (StringUtils.isEmpty(numAnswersAll)) {
            numAnswersAll = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_NUM_ANSWERS_ALL, "");
        }
        return numAnswersAll;
    }

    public static void setNumAnswersMonth(String n) {
        numAnswersMonth = n;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_NUM_ANSWERS_MONTH, n);
    }

    public static synchronized String getNumAnswersMonth() {
        if (StringUtils.isEmpty(numAnswersMonth)) {
            numAnswersMonth = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_NUM_ANSWERS_MONTH, "");
        }
        return numAnswersMonth;
    }

    /**
     * No setter exists; the value comes only from saveUserInfo, via getIm_id(), and is cleared by
     * exit.
     */
    public static synchronized String getIm_id() {
        if (StringUtils.isEmpty(im_id)) {
            im_id = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_IMID, "");
        }
        return im_id;
    }

    /**
     * No setter either; populated only by saveUserInfo from getIm_token().
     */
    public static synchronized String getIm_token() {
        if (StringUtils.isEmpty(im_token)) {
            im_token = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_IMTOKEN, "");
        }
        return im_token;
    }

    public static void setLikeNum(String n) {
        like_num = n;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_LIKENUM, n);
    }

    public static synchronized String getLikeNum() {
        if (StringUtils.isEmpty(like_num)) {
            like_num = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_LIKENUM, "");
        }
        return like_num;
    }

    public static void setThird_wechat(String third_chat) {
        UserUtil.third_chat = third_chat;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_THIRD_WECHAT, third_chat);
    }

    public static synchronized String getThird_wechat() {
        if (StringUtils.isEmpty(third_chat)) {
            third_chat = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_THIRD_WECHAT, "");
        }
        return third_chat;
    }

    public static void setThird_qq(String third_qq) {
        UserUtil.third_qq = third_qq;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_THIRD_QQ, third_qq);
    }

    public static synchronized String getThird_qq() {
        if (StringUtils.isEmpty(third_qq)) {
            third_qq = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_THIRD_QQ, "");
        }
        return third_qq;
    }

    public static void setThird_sina(String third_sina) {
        UserUtil.third_sina = third_sina;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_THIRD_SINA, third_sina);
    }

    public static synchronized String getThird_sina() {
        if (StringUtils.isEmpty(third_sina)) {
            third_sina = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_THIRD_SINA, "");
        }
        return third_sina;
    }

    /**
     * Filled only by saveUserInfo, from getActivity_id(); there is no setter.
     */
    public static synchronized String getShakeId() {
        if (StringUtils.isEmpty(shake_id)) {
            shake_id = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_SHAKE_ID, "");
        }
        return shake_id;
    }

    /**
     * 商户账号？
     * <p>
     * 1是
     *
     * @return
     */
    public static boolean isBusiness_account() {
        // Only "1" counts as true; "0", empty or any other value gives false.
        String v = getBusiness_account();
        return (StringUtils.isNotEmpty(v) && v.equals("1"));
    }

    /**
     * Maps the flag to "1" or "0" and stores it through the private string setter, so the public
     * API only ever writes those two texts.
     */
    public static void setBusiness_account(boolean b) {
        String isBusiness = "0";
        if (b) {
            isBusiness = "1";
        }
        setBusiness_account(isBusiness);
    }

    /**
     * saveUserInfo never sets this key, so it is filled only by setBusiness_account and cleared by
     * exit.
     */
    private static String getBusiness_account() {
        if (StringUtils.isEmpty(business_account)) {
            business_account = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_BUSINESS_ACCOUNT, "");
        }
        return business_account;
    }

    private static void setBusiness_account(String business_account) {
        UserUtil.business_account = business_account;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_BUSINESS_ACCOUNT, business_account);
    }

    public static synchronized String getBanzi_img() {
        if (StringUtils.isEmpty(banzi_img)) {
            banzi_img = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_BANZI_IMG, "");
        }
        return banzi_img;
    }

    /**
     * Unlike the IM values, this field also has a public setter, which updates the field and the
     * key together.
     */
    public static void setBanzi_img(String banzi_img) {
        UserUtil.banzi_img = banzi_img;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_BANZI_IMG, banzi_img);
    }

    /**
     * Backed by the entry named KEY_QRCODE, so the field name and the key name differ.
     */
    public static synchronized String getShare_url() {
        if (StringUtils.isEmpty(share_url)) {
            share_url = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_QRCODE, "");
        }
        return share_url;
    }

    public static void setShare_url(String share_url) {
        UserUtil.share_url = share_url;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_QRCODE, share_url);
    }

    public static void setIs_expert(String is_expert) {
        UserUtil.is_expert = is_expert;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_ISEXPERT, is_expert);
    }

    public static synchronized String getIs_expert() {
        if (StringUtils.isEmpty(is_expert)) {
            is_expert = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_ISEXPERT, "");
        }
        return is_expert;
    }

    /**
     * Only "1" counts as expert; any other value, including empty, gives false.
     */
    public static boolean isExpert() {
        String v = getIs_expert();
        return (StringUtils.isNotEmpty(v) && v.equals("1"));
    }

    public static void setMyscore(String myscore) {
        UserUtil.myscore = myscore;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_MYSCORE, myscore);
    }

    public static synchronized String getMyscore() {
        if (StringUtils.isEmpty(myscore)) {
            // Unlike the other getters, the default when the key is absent is "0", so after exit
            // this returns "0" rather than "". A value explicitly stored as "" still returns "".
            myscore = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_MYSCORE, "0");
        }
        return myscore;
    }

    public static void setBalance(String balance) {
        UserUtil.balance = balance;
        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_BALANCE, balance);
    }

    public static synchronized String getBalance() {
        if (StringUtils.isEmpty(balance)) {
            // Same "0" default as getMyscore, applied when the key is missing.
            balance = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_BALANCE, "0");
        }
        return balance;
    }

    /**
     * 获取bean
     *
     * @return
     */
    public static synchronized LoginBean.DataBean getUserBean() {
        // Returns null in three cases: logged out per isLogin, which may run its JPush side
        // effect; no stored bean JSON; or a parse failure, which the catches below print and
        // swallow.
        try {
            if (isNotLogin()) {
                return null;
            }
            if (StringUtils.isEmpty(beanStr)) {
                beanStr = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), SHAREKEY, KEY_BEAN, "");
            }
            if (StringUtils.isEmpty(beanStr)) {
                return null;
            }

            // A new object is parsed on every call, so changes made to the returned bean are not
            // stored; they persist only through saveUserInfo.
            return new Gson().fromJson(beanStr, LoginBean.DataBean.class);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 保存用户数据
     *
     * @param bean
     */
    public static void saveUserInfo(final LoginBean.DataBean bean) {
        saveUserInfo(bean, null);
    }

    /**
     * 保存用户数据
     *
     * @param bean
     */
    public static void saveUserInfo(final LoginBean.DataBean bean, final OnSaveUserInfoSucListener onSuccessListener) {
        // A null bean returns at once, so the listener is not called either.
        if (bean == null) {
            return;
        }
        // The method returns before any value is written: all field and preference writes happen
        // in onBackGround, and the listener fires only in onLoadOver.
        RxJavaUtil.threadLoadNoReturn(new RxJavaUtil.RxThreadLoadCallBack<Void>() {

            @Override
            public Void onBackGround() {
                // Holding the class lock makes the synchronized getters wait until the whole
                // profile is replaced, so none of them runs midway through the save.
                synchronized (UserUtil.class) {
                    // The bean's token serves as the uid throughout this class.
                    userId = bean.getToken();
                    name = bean.getName();
                    pic = bean.getIcon();
                    isV = bean.getAuth_status();
                    isVHigh = bean.getExpert_type();
                    mobile = bean.getMobile();
                    sex = bean.getSex();
                    age = bean.getAge();
                    level = bean.getBanzi_level();
                    // The car list is stored twice: as space-joined names here and as JSON in
                    // skillsetting_car below.
                    shanchang = shanchangConvert(bean.getMy_car());
                    goodprice = bean.getEvaluation();
                    sign = bean.getSayme();
                    numAnswersAll = bean.getGrab_num();
                    numAnswersMonth = bean.getIn_one_months();
                    im_id = bean.getIm_id();
                    im_token = bean.getIm_token();
                    like_num = bean.getLike_num();
                    third_chat = bean.getThird_chat();//微信号
                    third_qq = bean.getThird_qq();//qq号
                    third_sina = bean.getThird_sina();//微博号
                    shake_id = bean.getActivity_id();//摇一摇id
                    banzi_img = bean.getBanzi_img();//斑子头像
                    share_url = bean.getShare_url();//分享地址
                    real_avatar = bean.getRealIcon();
                    is_expert = bean.getIs_expert();
                    myscore = bean.getIntegral_exchange();
                    balance = bean.getBalance();
                    // Gson writes a null list as "null", which the list getters later parse back
                    // to an empty list.
                    skillsetting_tag = new Gson().toJson(bean.getTag_list());//解接问题列表
                    skillsetting_car = new Gson().toJson(bean.getMy_car());//擅长车型列表
                    menu = new Gson().toJson(bean.getMenu());//tab

                    // getToken() + "" turns a null token into the text "null", which isLogin
                    // rejects.
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_UID, bean.getToken() + "");
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_NICKNAME, bean.getName());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_AVATAR, bean.getIcon());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_ISV, bean.getAuth_status());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_MOBILE, bean.getMobile());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_SEX, bean.getSex());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_AGE, bean.getAge());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_LEVEL, bean.getBanzi_level());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_SHANCHANG, shanchangConvert(bean.getMy_car()));
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_GOODPRICE, bean.getEvaluation());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_SIGN, bean.getSayme());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_NUM_ANSWERS_ALL, bean.getGrab_num());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_NUM_ANSWERS_MONTH, bean.getIn_one_months());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_IMID, bean.getIm_id());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_IMTOKEN, bean.getIm_token());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_LIKENUM, bean.getLike_num());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_THIRD_WECHAT, bean.getThird_chat());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_THIRD_QQ, bean.getThird_qq());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_THIRD_SINA, bean.getThird_sina());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_SHAKE_ID, bean.getActivity_id());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_BANZI_IMG, bean.getBanzi_img());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_QRCODE, bean.getShare_url());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_REALAVATAR, bean.getRealIcon());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_ISEXPERT, bean.getIs_expert());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_MYSCORE, bean.getIntegral_exchange());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_BALANCE, bean.getBalance());
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_SKILLSETTING_TAG, skillsetting_tag);
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_SKILLSETTING_CAR, skillsetting_car);
                    // isVHigh and menu are written from the fields assigned above rather than from
                    // the bean, but they hold the same values.
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_ISVHigh, isVHigh);
                    SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_MENU, menu);
                    // Identity tags use setSkillTag's comma-joined format instead of JSON, and
                    // getSkillTag reads them back.
                    setSkillTag(bean.getIdenti_tag());

                    // Whole-bean JSON is saved last and guarded on its own: if serialization
                    // throws, the per-field values above are already stored and beanStr keeps
                    // whatever it held before.
                    try {
                        beanStr = new Gson().toJson(bean);
                        SharedPreferencesUtil.setParam(UIUtils.getContext(), SHAREKEY, KEY_BEAN, beanStr);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }

                }
                return null;
            }

            @Override
            public void onLoadOver(Void aVoid) {
                // Runs only after onBackGround completes; when it fails, onLoadError runs instead
                // and the listener is not called.
                if (onSuccessListener != null) {
                    onSuccessListener.onSuccess();
                }
            }

            @Override
            public void onLoadError(Throwable e) {

            }
        });
    }

    /**
     * 清除用户信息
     */
    public static void exit() {
        try {
            // Fields are blanked first, so the lazy getters fall back to preferences, which the
            // clear below then empties.
            userId = "";
            name = "";
            pic = "";
            isV = "";
            isVHigh = "";
            mobile = "";
            sex = "";
            age = "";
            level = "";
            shanchang = "";
            goodprice = "";
            sign = "";
            numAnswersMonth = "";
            numAnswersAll = "";
            im_id = "";
            im_token = "";
            like_num = "";
            third_chat = "";
            third_qq = "";
            third_sina = "";
            shake_id = "";
            business_account = "";
            banzi_img = "";
            beanStr = "";
            share_url = "";
            real_avatar = "";
            is_expert = "";
            myscore = "";
            balance = "";
            skillsetting_tag = "";
            skillsetting_car = "";
            menu = "";

            // Opens the same file that SharedPreferencesUtil writes under SHAREKEY and removes
            // every key with commit, which writes synchronously. The separate "v30later" file is
            // untouched, so getV310Later keeps its value.
            SharedPreferences sp = UIUtils.getContext()
                    .getSharedPreferences(SHAREKEY, Activity.MODE_PRIVATE);
            if (sp != null) {
                sp.edit().clear().commit();
            }
        } catch (Exception e) {
            // Any failure is printed and logged, and exit still returns normally; the completion
            // message below is logged even in that case.
            e.printStackTrace();
            MyLogV2.e_general("清除user缓存报错");
        }

        MyLogV2.d_general("清除user缓存完毕");

    }

    /**
     * Callback for saveUserInfo, invoked from onLoadOver once the background save has finished.
     */
    public interface OnSaveUserInfoSucListener {
        void onSuccess();
    }
}
