/*
 * Holds the result of taking an order. The DataBean carries the order number, order type, two
 * prices and an im_id, all as strings. No getter parses or checks them, so each value is returned
 * exactly as it was set. Every field is null until set, because none has an initializer.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class RobOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prices are kept as text. A caller that needs arithmetic must parse them and handle a null or
     * malformed value itself.
     */
    public static class DataBean {
        private String number; //订单号

        private String order_type; //订单类型   1 问答 2一对一

        private String service_price;  //工程师能得到的

        private String plat_price; //成交价格

        private String im_id;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getService_price() {
            return service_price;
        }

        public void setService_price(String service_price) {
            this.service_price = service_price;
        }

        public String getPlat_price() {
            return plat_price;
        }

        public void setPlat_price(String plat_price) {
            this.plat_price = plat_price;
        }

        public String getIm_id() {
            return im_id;
        }

        public void setIm_id(String im_id) {
            this.im_id = im_id;
        }
    }
}
