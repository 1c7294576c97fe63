/*
 * Response for a page of comments. data.data lists the top-level comments (DataBeanX), and each
 * comment's own data lists its replies (DataBean). Both levels carry the author's name, token and
 * icon, an identity, content, a date, and int like and delete markers. Most of these have setters,
 * so code can change a comment or reply after it is filled. The top level adds a showAll flag and
 * author status fields, which are read only through isV, isVHigh and isVNo.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;
import java.util.List;

public class ChasingCarCommentBean extends BaseBean {
    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX {
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public static class DataBeanX {
            private String banzi_img;
            private String content;
            private String create_date;
            /**
             * Replies to this comment. There is no setter and no default, so a comment whose list
             * was never filled returns null rather than an empty list.
             */
            private List<DataBean> data;
            private String icon;
            private String id;
            private String identity;
            /**
             * is_delete, is_like and likesed are ints, not booleans. The setters accept any int,
             * so values written by code must follow the same meaning as the received ones.
             */
            private int is_delete;
            private int is_like;
            private int likesed;
            private String name;
            private String token;
            /**
             * showAll starts false unless filled, and setShowAll is the only code here that
             * changes it.
             */
            private boolean showAll;
            /**
             * auth_status and expert_type have setters but no getters; code reads them only
             * through isV, isVHigh and isVNo.
             */
            private String auth_status;
            private String expert_type;

            public String getBanzi_img() {
                return banzi_img;
            }

            public void setBanzi_img(String banzi_img) {
                this.banzi_img = banzi_img;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public List<DataBean> getData() {
                return data;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Only setIdentity(int) writes identity in code; there is no String setter.
             */
            public String getIdentity() {
                return identity;
            }

            public int getIs_delete() {
                return is_delete;
            }

            public void setIs_delete(int is_delete) {
                this.is_delete = is_delete;
            }

            public int getIs_like() {
                return is_like;
            }

            public void setIs_like(int is_like) {
                this.is_like = is_like;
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

            public void setName(String name) {
                this.name = name;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public boolean isShowAll() {
                return showAll;
            }

            public void setShowAll(boolean showAll) {
                this.showAll = showAll;
            }

            public void setAuth_status(String auth_status) {
                this.auth_status = auth_status;
            }

            public void setExpert_type(String expert_type) {
                this.expert_type = expert_type;
            }

            /**
             * Stores the int as its decimal text, so 2 becomes "2" and getIdentity keeps returning
             * a String however the field was filled.
             */
            public void setIdentity(int identity) {
                this.identity = String.valueOf(identity);
            }

            /**
             * auth_status follows the user codes: "3" verified, "5" club head, anything else not applied.
             */
            public boolean isV() {
                // The constant comes first, so a null auth_status gives false instead of throwing.
                return "3".equals(auth_status);
            }

            /**
             * Verified with expert_type "2".
             */
            public boolean isVHigh() {
                // Both checks must pass: status "3" with expert_type "2" is true, while "3" with
                // "1", or "5" with "2", is false.
                return isV() && "2".equals(expert_type);
            }

            /**
             * True for any status other than "3" and "5", including null: null gives true, while
             * "3" and "5" give false. So status "5" counts as neither isV nor isVNo.
             */
            public boolean isVNo() {
                return !"3".equals(auth_status) && !"5".equals(auth_status);
            }

            /**
             * One reply under a comment. It has the same author, content, date and like fields as
             * DataBeanX, plus bname, btoken and bidentity; of these three only bname has a setter.
             */
            public static class DataBean {
                private String bidentity;
                private String bname;
                private String btoken;
                private String content;
                private String create_date;
                private String id;
                private String identity;
                private int is_delete;
                private int is_like;
                private int likesed;
                private String name;
                private String token;
                /**
                 * icon has only a setter in this class, so a reply's icon can be written here but
                 * not read back through it.
                 */
                private String icon;

                public String getBidentity() {
                    return bidentity;
                }

                public String getBname() {
                    return bname;
                }

                public void setBname(String bname) {
                    this.bname = bname;
                }

                public String getBtoken() {
                    return btoken;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreate_date() {
                    return create_date;
                }

                public void setCreate_date(String create_date) {
                    this.create_date = create_date;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIdentity() {
                    return identity;
                }

                public int getIs_delete() {
                    return is_delete;
                }

                public void setIs_delete(int is_delete) {
                    this.is_delete = is_delete;
                }

                public int getIs_like() {
                    return is_like;
                }

                public void setIs_like(int is_like) {
                    this.is_like = is_like;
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

                public void setName(String name) {
                    this.name = name;
                }

                public String getToken() {
                    return token;
                }

                public void setToken(String token) {
                    this.token = token;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                /**
                 * Same conversion as at the comment level: 7 becomes "7", keeping getIdentity a
                 * String.
                 */
                public void setIdentity(int identity) {
                    this.identity = String.valueOf(identity);
                }
            }
        }
    }
}
