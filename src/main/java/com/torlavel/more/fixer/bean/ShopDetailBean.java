/*
 * Response wrapper whose data is one DataBean holding the detail of a single item: text fields, an
 * image list, several prices, a type code and a balance flag.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class ShopDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String details;
        private String goods_price;
        /**
         * goods_type is an int, so an absent value reads as 0 rather than null, unlike the string
         * fields around it.
         */
        private int goods_type;
        /**
         * Null when the field was never filled, so callers should check before iterating.
         */
        private List<String> images;
        private String notes;
        private String num;
        private String original_price;
        private String price;
        private String shareurl;
        private String title;
        /**
         * Primitive boolean, so a missing value reads as false.
         */
        private boolean supportBalanceExchange;

        public String getDetails() {
            return details;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public List<String> getImages() {
            return images;
        }

        public String getNotes() {
            return notes;
        }

        public String getNum() {
            return num;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getPrice() {
            return price;
        }

        public String getShareurl() {
            return shareurl;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSupportBalanceExchange() {
            return supportBalanceExchange;
        }
    }
}
