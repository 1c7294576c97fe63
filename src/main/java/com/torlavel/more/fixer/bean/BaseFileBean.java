/*
 * Describes one file entry with id, title, cover image and model name, plus a comma-separated tag
 * string that getTag turns into a list.
 */
package com.torlavel.more.fixer.bean;

import com.vdolrm.lrmutils.OtherUtils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseFileBean {

    private String id;
    private String title;
    private String fengmian_img;
    private String chexing_name;
    //标签，多个以逗号分隔
    private String tab_str;

    /**
     * Splits tab_str into tags: empty gives a new empty list, text without a comma gives a
     * one-element list, and "a,b" gives [a, b].
     */
    public List<String> getTag() {
        if (StringUtils.isEmpty(tab_str)) return new ArrayList<>();
        if (!tab_str.contains(",")) {
            List<String> tags = new ArrayList<>();
            tags.add(tab_str);
            return tags;
        }
        // Arrays.asList returns a fixed-size list, so callers must not add to or remove from the
        // list returned in this branch.
        return Arrays.asList(tab_str.split(","));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFengmian_img() {
        return fengmian_img;
    }

    public void setFengmian_img(String fengmian_img) {
        this.fengmian_img = fengmian_img;
    }

    public String getChexing_name() {
        return chexing_name;
    }

    public void setChexing_name(String chexing_name) {
        this.chexing_name = chexing_name;
    }
}
