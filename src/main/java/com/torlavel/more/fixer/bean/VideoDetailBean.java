/*
 * Response wrapper whose data holds one InfoBean for the main item and a list of SimilarBean
 * entries; both extend BaseVideoDetailBean, and InfoBean adds the extra detail fields.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class VideoDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;
        private List<SimilarBean> similar;

        public InfoBean getInfo() {
            return info;
        }

        public List<SimilarBean> getSimilar() {
            return similar;
        }

        public static class InfoBean extends BaseVideoDetailBean {
            /**
             * Primitive boolean read through isTypeH5; absent means false.
             */
            private boolean typeH5;
            /**
             * Two separate source strings, video_src and video_src_new, are stored; this class
             * does not pick between them and either may be null.
             */
            private String video_src;
            private String video_src_new;
            private String author;
            private String send_time;
            private String share_description;
            private String content;
            /**
             * Counters and flags mix types: vdoComments, is_like and iscollect are ints defaulting
             * to 0, while likesed and collect_num are strings defaulting to null.
             */
            private int vdoComments;
            private String likesed;
            private String collect_num;
            private int is_like;
            private int iscollect;
            private String brand_type;
            /**
             * b_id and brand_type are plain strings with getters only.
             */
            private String b_id;

            public boolean isTypeH5() {
                return typeH5;
            }

            public String getVideo_src() {
                return video_src;
            }

            public String getVideo_src_new() {
                return video_src_new;
            }

            public String getAuthor() {
                return author;
            }

            public String getSend_time() {
                return send_time;
            }

            public String getShare_description() {
                return share_description;
            }

            public String getContent() {
                return content;
            }

            public int getVdoComments() {
                return vdoComments;
            }

            public String getLikesed() {
                return likesed;
            }

            public String getCollect_num() {
                return collect_num;
            }

            public int getIs_like() {
                return is_like;
            }

            public int getIscollect() {
                return iscollect;
            }

            public String getBrand_type() {
                return brand_type;
            }

            public String getB_id() {
                return b_id;
            }
        }

        /**
         * Adds nothing to BaseVideoDetailBean, so similar entries lack InfoBean's fields such as
         * video_src and author.
         */
        public static class SimilarBean extends BaseVideoDetailBean {
        }
    }
}
