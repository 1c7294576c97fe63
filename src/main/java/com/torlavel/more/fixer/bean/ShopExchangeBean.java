/*
 * Response wrapper for an exchange result: the exchanged amount, the price and whether a delivery
 * address is required. Its string getters replace empty values with "".
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;

public class ShopExchangeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String integral_exchange;
        private int harvest_address;
        private String price = "";

        /**
         * Only harvest_address 1 counts; the unset default 0 means no address.
         */
        public boolean hasAddress() {
            return this.harvest_address == 1;
        }

        public int getHarvest_address() {
            return harvest_address;
        }

        public void setHarvest_address(int harvest_address) {
            this.harvest_address = harvest_address;
        }

        public String getIntegral_exchange() {
            // Whenever StringUtils.isEmpty holds for the field, callers get "" instead of the
            // stored value; getPrice does the same.
            if (StringUtils.isEmpty(integral_exchange)){
                return "";
            }

            return integral_exchange;
        }

        public void setIntegral_exchange(String integral_exchange) {
            this.integral_exchange = integral_exchange;
        }

        public String getPrice() {
            if (StringUtils.isEmpty(price)){
                return "";
            }

            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }


}
