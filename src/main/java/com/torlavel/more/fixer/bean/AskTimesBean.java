/*
 * Response listing purchasable packs. Each entry has a title, a price, a pack count and a goods
 * token, all strings, plus a checked flag.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class AskTimesBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String buy_pack_num;
        private String goods_price;
        private String goods_title;
        private String goods_token;
        /**
         * checked starts false and setChecked is the only code here that writes it, so no pack
         * counts as chosen until code marks one.
         */
        private boolean checked;

        public String getBuy_pack_num() {
            return buy_pack_num;
        }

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
