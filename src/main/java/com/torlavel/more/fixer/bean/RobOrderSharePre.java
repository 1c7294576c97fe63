/*
 * Persists one order's fields into the "RobOrder" preference store and rebuilds a DataBean from
 * them later. save writes five values, each keyed by a field prefix plus the order number, and
 * load reads the same five keys back, so both methods must use identical prefixes.
 */
package com.torlavel.more.fixer.bean;

import com.vdolrm.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

public class RobOrderSharePre {
    //保存订单
    public static void save(RobOrderBean.DataBean dataBean) {
        // A null bean writes nothing.
        if (dataBean == null) return;
        // Keys are prefix plus number, so number "A12" writes "orderNumA12"; saving the same
        // number again overwrites that order's entries.
        SharedPreferencesUtil.setParam(UIUtils.getContext(), "RobOrder", "orderNum" + dataBean.getNumber(), dataBean.getNumber());
        SharedPreferencesUtil.setParam(UIUtils.getContext(), "RobOrder", "type" + dataBean.getNumber(), dataBean.getOrder_type());
        SharedPreferencesUtil.setParam(UIUtils.getContext(), "RobOrder", "servicePrice" + dataBean.getNumber(), dataBean.getService_price());
        SharedPreferencesUtil.setParam(UIUtils.getContext(), "RobOrder", "platPrice" + dataBean.getNumber(), dataBean.getPlat_price());
        SharedPreferencesUtil.setParam(UIUtils.getContext(), "RobOrder", "imid" + dataBean.getNumber(), dataBean.getIm_id());
    }

    //读取订单
    public static RobOrderBean.DataBean load(String orderNum) {
        // Every key falls back to an empty default, so an unsaved number yields a fresh bean whose
        // fields are empty strings rather than null.
        String number = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), "RobOrder", "orderNum" + orderNum, "");
        String orderType = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), "RobOrder", "type" + orderNum, "");
        String servicePrice = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), "RobOrder", "servicePrice" + orderNum, "");
        String platPrice = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), "RobOrder", "platPrice" + orderNum, "");
        String imid = (String) SharedPreferencesUtil.getParam(UIUtils.getContext(), "RobOrder", "imid" + orderNum, "");
        RobOrderBean.DataBean bean = new RobOrderBean.DataBean();
        bean.setNumber(number);
        bean.setOrder_type(orderType);
        bean.setService_price(servicePrice);
        bean.setPlat_price(platPrice);
        bean.setIm_id(imid);
        return bean;
    }
}
