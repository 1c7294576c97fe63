/*
 * BaseBean subclass for one expert item, where data carries an info record and a similar list.
 * Info is read-only except four fields (collect_num, likesed, is_like, iscollect) that have
 * setters, so the held object can be changed in place after it is read. Similar entries add
 * nothing to BaseVideoDetailBean.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class ExpertDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;
        /**
         * This is null when not assigned; each entry is read through BaseVideoDetailBean.
         */
        private List<SimilarBean> similar;

        public InfoBean getInfo() {
            return info;
        }

        public List<SimilarBean> getSimilar() {
            return similar;
        }

        public static class InfoBean {
            /**
             * A count whose only in-class writer is setCollect_num; the object does not keep it in
             * step with iscollect, so a caller changing one must change the other itself.
             */
            private int collect_num;
            private String content;
            private String icon;
            /**
             * likesed and is_like form another count-and-flag pair; like collect_num and
             * iscollect, each has its own setter and nothing links them.
             */
            private int likesed;
            private String name;
            /**
             * read is a String while comments is an int, so when absent one reads null and the
             * other reads 0.
             */
            private String read;
            private String remark;
            private String send_time;
            private String share_description;
            private String sharetitle;
            private String title;
            private String token;
            private String id;
            private int comments;
            private int is_like;
            private int iscollect;
            private String imgsrc;
            private String video_src_new;

            public int getCollect_num() {
                return collect_num;
            }

            public void setCollect_num(int collect_num) {
                this.collect_num = collect_num;
            }

            public String getContent() {
                return content;
            }

            public String getIcon() {
                return icon;
            }

            public int getLikesed() {
                return likesed;
            }

            public void setLikesed(int likesed) {
                this.likesed = likesed;
            }

            public String getName() {
                return name;
            }

            public String getRead() {
                return read;
            }

            public String getRemark() {
                return remark;
            }

            public String getSend_time() {
                return send_time;
            }

            public String getShare_description() {
                return share_description;
            }

            public String getSharetitle() {
                return sharetitle;
            }

            public String getTitle() {
                return title;
            }

            public String getToken() {
                return token;
            }

            public String getId() {
                return id;
            }

            public int getComments() {
                return comments;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
            }

            public int getIscollect() {
                return iscollect;
            }

            public void setIscollect(int iscollect) {
                this.iscollect = iscollect;
            }

            public String getImgsrc() {
                return imgsrc;
            }

            public String getVideo_src_new() {
                return video_src_new;
            }
        }

        public static class SimilarBean extends BaseVideoDetailBean {
        }
    }
}
