/*
 * Record of a case article: title, chekuan_name, a list of tag strings and a top flag, all
 * read-only through getters.
 */
package com.torlavel.more.fixer.bean;

import java.util.List;

public class CaseArticleBean {
    private String chekuan_name;
    private List<String> tag;
    private String title;
    private boolean top;

    public String getChekuan_name() {
        return chekuan_name;
    }

    public List<String> getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public boolean isTop() {
        return top;
    }
}
