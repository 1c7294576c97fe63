/*
 * BaseBean subclass for one file's details, nested as data and then info. All eight info fields
 * are read-only; the counts and flags are ints that read 0 when absent, while size, title, share
 * text and up_files are Strings that read null.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class FileDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private int collect_num;
            /**
             * file_size is a String, so any formatting or arithmetic is left to the caller.
             */
            private String file_size;
            private int is_like;
            private int iscollect;
            private int likesed;
            private String share_description;
            private String title;
            /**
             * up_files is kept as a single String, not as a list.
             */
            private String up_files;

            public int getCollect_num() {
                return collect_num;
            }

            public String getFile_size() {
                return file_size;
            }

            public int getIs_like() {
                return is_like;
            }

            public int getIscollect() {
                return iscollect;
            }

            public int getLikesed() {
                return likesed;
            }

            public String getShare_description() {
                return share_description;
            }

            public String getTitle() {
                return title;
            }

            public String getUp_files() {
                return up_files;
            }
        }
    }
}
