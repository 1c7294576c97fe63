/*
 * Mutable pair of strings, wid and wsource, with a getter and setter each; both start null and the
 * class extends nothing.
 */
package com.torlavel.more.fixer.bean;
public class ThirdBindBean {
    private String wid;
    private String wsource;

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getWsource() {
        return wsource;
    }

    public void setWsource(String wsource) {
        this.wsource = wsource;
    }
}
