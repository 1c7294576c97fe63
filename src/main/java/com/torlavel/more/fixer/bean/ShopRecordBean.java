/*
 * Response wrapper with two data levels: DataBeanX wraps a list of DataBean records, each holding
 * create_time, goods_price, image, title and a boolean flag.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class ShopRecordBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String create_time;
            private String goods_price;
            private String image;
            private String title;
            /**
             * Primitive boolean exposed through isExchangeByBalance; an absent value reads as
             * false, and create_time is a raw string that callers must parse themselves.
             */
            private boolean exchangeByBalance;

            public String getCreate_time() {
                return create_time;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public boolean isExchangeByBalance() {
                return exchangeByBalance;
            }
        }
    }
}
