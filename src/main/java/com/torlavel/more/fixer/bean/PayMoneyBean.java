package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

/**
 * Wraps a list of goods with price, title and token, plus a selection flag.
 */
public class PayMoneyBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goods_price;
        private String goods_title;
        private String goods_token;
        /**
         * checked defaults to false and changes only through setChecked. Nothing here clears the
         * other entries, so a single-choice list must uncheck the rest itself.
         */
        private boolean checked;

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getGoods_token() {
            return goods_token;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
