/*
 * One forum entry, the element type of both the BbsBean and BbsMainBean lists. It holds strings
 * for ids, text, names, dates and counts, an int file count and four boolean flags.
 */
package com.torlavel.more.fixer.bean;
public class BbsSingleBean {
    /**
     * files is the only int; posts and views stay strings, so parse them before comparing or
     * sorting.
     */
    private int files;
    private String message;
    private String pcreate_date;
    private String pid;
    private String posts;
    private String pusername;
    private String rcreate_date;
    private String rmessage;
    private String rusername;
    private String subject;
    private String tid;
    private String url;
    private String views;
    /**
     * readed and serviceRead are the only fields with setters, so they are the state code can
     * update on an entry after it is filled.
     */
    private boolean readed;
    private boolean serviceRead;
    private boolean special;
    private boolean top;

    public int getFiles() {
        return files;
    }

    public String getMessage() {
        return message;
    }

    public String getPcreate_date() {
        return pcreate_date;
    }

    public String getPid() {
        return pid;
    }

    public String getPosts() {
        return posts;
    }

    public String getPusername() {
        return pusername;
    }

    public String getRcreate_date() {
        return rcreate_date;
    }

    public String getRmessage() {
        return rmessage;
    }

    public String getRusername() {
        return rusername;
    }

    public String getSubject() {
        return subject;
    }

    public String getTid() {
        return tid;
    }

    public String getUrl() {
        return url;
    }

    public String getViews() {
        return views;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public boolean isServiceRead() {
        return serviceRead;
    }

    public void setServiceRead(boolean serviceRead) {
        this.serviceRead = serviceRead;
    }

    public boolean isSpecial() {
        return special;
    }

    public boolean isTop() {
        return top;
    }
}
