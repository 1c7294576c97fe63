/*
 * Wraps two payment strings, noncestr and prepayid, as read-only fields; getData returns null if
 * the data object was never filled.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class PayByWechatBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String noncestr;
        private String prepayid;

        public String getNoncestr() {
            return noncestr;
        }

        public String getPrepayid() {
            return prepayid;
        }
    }
}
