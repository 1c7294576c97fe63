/*
 * Names the keys of an order push and copies their values into a fresh AllOrderBean.DataBean for
 * display. Inside changeToShowOrderBean, each constant is passed to the inherited get method and
 * the result goes to the matching DataBean setter. A key added here therefore reaches the display
 * only once that method reads it.
 */
package com.torlavel.more.fixer.bean.parseBean;

import com.pritetra.lib_base.base_bean.BasePushUrlParseBean;
import com.torlavel.more.fixer.bean.AllOrderBean;

/**
 * @Describe：显示接单界面
 */
public class ParseShowMakeOrderBean extends BasePushUrlParseBean {
    /**
     * This key feeds the DataBean number field, not a field named ordernum.
     */
    public static final String ORDERNUM = "ordernum";
    public static final String QUESTION = "question";
    public static final String ORDER_TYPE = "qtype";
    public static final String IMGURL = "url";
    public static final String CAR_NAME = "car_name";
    public static final String CAR_ICON = "car_icon";
    public static final String CAR_LONG = "longs";
    public static final String CAR_AGE = "age";
    public static final String USER_NAME = "user_name";
    public static final String USER_AVATAR = "user_avatar";
    public static final String TIME = "time";
    /**
     * The key text postion_city matches the spelling of the setPostion_city setter it feeds.
     */
    public static final String POSITION_CITY = "postion_city";
    public static final String FIX_CODE = "fault_code";
    public static final String FIX_DESC = "car_information";
    public static final String HANDTIMEOUT = "handtimeout";

    /**
     * 转化成展示的订单列表字段
     */
    public AllOrderBean.DataBean changeToShowOrderBean() {
        // Each call builds and returns a new DataBean rather than reusing an earlier one.
        AllOrderBean.DataBean dataBean = new AllOrderBean.DataBean();
        dataBean.setNumber(get(ORDERNUM));
        dataBean.setQuestion(get(QUESTION));
        dataBean.setOrder_type(get(ORDER_TYPE));
        dataBean.setImage(get(IMGURL));
        dataBean.setCar_name(get(CAR_NAME));
        dataBean.setCar_url(get(CAR_ICON));
        dataBean.setCar_long(get(CAR_LONG));
        dataBean.setCar_age(get(CAR_AGE));
        dataBean.setName(get(USER_NAME));
        dataBean.setIcon(get(USER_AVATAR));
        // Time is fixed at 45 here rather than read through the TIME key.
        dataBean.setTime(45L);
        dataBean.setPostion_city(get(POSITION_CITY));
        dataBean.setCar_information(get(FIX_DESC));
        dataBean.setFault_code(get(FIX_CODE));
        return dataBean;
    }
}
