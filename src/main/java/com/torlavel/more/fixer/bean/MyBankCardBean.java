/*
 * Wraps a single bank card record rather than a list; every card field is a string with a getter
 * only.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class MyBankCardBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * None of these fields has a setter, so each getter returns null when its field was never
         * filled.
         */
        private String card_id;
        private String cname;
        private String cphone;
        private String bname;
        private String bcode;

        public String getCard_id() {
            return card_id;
        }

        public String getCname() {
            return cname;
        }

        public String getCphone() {
            return cphone;
        }

        public String getBname() {
            return bname;
        }

        public String getBcode() {
            return bcode;
        }
    }
}
