/*
 * Wraps a list of comment entries, each with text, date, icon, link, name, title and a content
 * kind taken from the TYPE enum.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class MyCommentBean extends BaseBean {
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
            private String content;
            private String create_date;
            private String icon;
            private String link;
            private String name;
            /**
             * read_type is a string separate from vdoType; no code here links the two.
             */
            private String read_type;
            private String title;
            /**
             * vdoType has no setter and defaults to null, so getVdoType returns null rather than
             * UNKNOWN when the field was never filled; a switch on it must handle null.
             */
            private TYPE vdoType;

            public String getContent() {
                return content;
            }

            public String getCreate_date() {
                return create_date;
            }

            public String getIcon() {
                return icon;
            }

            public String getLink() {
                return link;
            }

            public String getName() {
                return name;
            }

            public String getRead_type() {
                return read_type;
            }

            public String getTitle() {
                return title;
            }

            public TYPE getVdoType() {
                return vdoType;
            }

            public enum TYPE {
                /**
                 * Ordinals follow declaration order, so inserting a constant shifts the ordinals
                 * of every constant after it.
                 */
                UNKNOWN, ARTICLE, VIDEO, CASE, EXPERT, LIVE
            }
        }
    }
}
