/*
 * Response wrapper with two data levels: DataBeanX wraps a list of DataBean entries, each a flat
 * record of five string fields.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class ShopBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Prices, exchange_num and id are all strings here, so sorting or arithmetic needs
         * explicit parsing; a missing field stays null.
         */
        public static class DataBean {
            private String exchange_num;
            private String goods_price;
            private String id;
            private String image;
            private String title;

            public String getExchange_num() {
                return exchange_num;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
