/*
 * Response holding one recipient record: name, mobile and address. Only getters exist, so code
 * here cannot change the fields once they are filled.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class AddressBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String recipient_address;
        private String recipient_mobile;
        private String recipient_name;

        public String getRecipient_address() {
            return recipient_address;
        }

        public String getRecipient_mobile() {
            return recipient_mobile;
        }

        public String getRecipient_name() {
            return recipient_name;
        }
    }
}
