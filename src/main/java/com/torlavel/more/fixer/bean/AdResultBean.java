/*
 * Holds three strings (a path, a link URL and an extra value) that are fixed by the constructor
 * and exposed only through getters.
 */
package com.torlavel.more.fixer.bean;

public class AdResultBean {

    private String path = "";
    private String url_link = "";
    private String others = "";


    public AdResultBean(String path, String url_link, String others) {
        // The "" initializers are overwritten here, so a null argument is stored as null.
        this.path = path;
        this.url_link = url_link;
        this.others = others;
    }

    public String getUrl_link() {
        return url_link;
    }

    public String getPath() {
        return path;
    }

    public String getOthers() {
        return others;
    }
}
