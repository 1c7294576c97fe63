/*
 * Wraps a list of messages, each with text, a target URL and two separate read markers.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class MsgListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String create_time;
        private String id;
        /**
         * is_read is an int with no setter, while readed is a boolean that setReaded changes; the
         * two are independent, so setReaded(true) leaves getIs_read unchanged.
         */
        private int is_read;
        private String title;
        private String to_url;
        /**
         * readed defaults to false until setReaded is called.
         */
        private boolean readed;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public int getIs_read() {
            return is_read;
        }

        public String getTitle() {
            return title;
        }

        public String getTo_url() {
            return to_url;
        }

        public boolean isReaded() {
            return readed;
        }

        public void setReaded(boolean readed) {
            this.readed = readed;
        }
    }
}
