/*
 * Wraps one wallet summary: four money amounts and a rule text, plus a list of log entries, each
 * with a time, an amount and two further strings.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

import java.util.List;

public class MyWalletBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The amounts are strings, so callers must parse them before doing arithmetic or comparing
         * values; a null field means the value was never filled.
         */
        private String money_all;
        private String money_unpay;
        private String money_get;
        private String money_able;
        private String rule;
        /**
         * money_log can be null or empty; getMoney_log returns the list itself rather than a copy,
         * so changes made through it affect this object.
         */
        private List<MoneyLogBean> money_log;

        public String getMoney_all() {
            return money_all;
        }

        public String getMoney_unpay() {
            return money_unpay;
        }

        public String getMoney_get() {
            return money_get;
        }

        public String getMoney_able() {
            return money_able;
        }

        public String getRule() {
            return rule;
        }

        public List<MoneyLogBean> getMoney_log() {
            return money_log;
        }

        public static class MoneyLogBean {
            private String create_time;
            private String fw_bak;
            private String fw_type;
            /**
             * money is also a string and needs the same parsing as the totals.
             */
            private String money;

            public String getCreate_time() {
                return create_time;
            }

            public String getFw_bak() {
                return fw_bak;
            }

            public String getFw_type() {
                return fw_type;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
