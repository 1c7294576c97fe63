/*
 * Mutable holder for one comment's fields, with a getter and a setter for each of its six fields
 * and no other logic. Every String field starts as null and comment_num starts at 0 until a setter
 * assigns them.
 */
package com.torlavel.more.fixer.bean;
public class ChasingCarCommentCreateBean {
    private String bname;
    /**
     * This is a plain int, so an unset count reads as 0 rather than null.
     */
    private int comment_num;
    private String content;
    private String id;
    private String pid;
    private String rid;

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
