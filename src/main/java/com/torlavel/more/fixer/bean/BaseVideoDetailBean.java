/*
 * Read-only record of a video entry: id, image source, read type, total time and title. All are
 * kept as strings, including sumtime, so any time formatting happens in the caller.
 */
package com.torlavel.more.fixer.bean;
public class BaseVideoDetailBean {
    private String id;
    private String imgsrc;
    private String read_type;
    private String sumtime;
    private String title;

    public String getId() {
        return id;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getRead_type() {
        return read_type;
    }

    public String getSumtime() {
        return sumtime;
    }

    public String getTitle() {
        return title;
    }
}
