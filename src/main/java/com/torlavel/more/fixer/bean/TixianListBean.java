/*
 * Response wrapper whose data is a top-level list of records, each with createtime, money, a
 * status string, an int status_code and a title.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class TixianListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String createtime;
        private String money;
        private String status;
        /**
         * Held as an int beside the string status, so an absent code reads as 0 while status reads
         * as null.
         */
        private int status_code;
        private String title;

        public String getCreatetime() {
            return createtime;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public int getStatus_code() {
            return status_code;
        }

        public String getTitle() {
            return title;
        }
    }
}
