/*
 * Carries one live-stream list entry whose live state comes from the string in switchX, which the
 * three is-methods test against "1", "2" and "0". Most text getters map empty values to "".
 * getRead maps them to "0" instead, and getName also treats the literal text "null" as empty.
 * Counts for comments and interaction are plain ints.
 */
package com.torlavel.more.fixer.bean;

import com.google.gson.annotations.SerializedName;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;

@Deprecated
public class BaseLiveListBean {

    private String id = "";
    /**
     * The JSON key is switch, a Java keyword, so Gson maps it onto switchX.
     */
    @SerializedName("switch")
    private String switchX = "";
    private String title = "";
    private String img;
    private String sumtime;
    private String read;
    private String live_start_time;
    private int comments;
    private int interaction;
    private boolean showRecommand = false;
    private String notice_img = "";
    private String name;
    private String share_description;

    public String getShare_description() {
        return share_description;
    }

    public void setShare_description(String share_description) {
        this.share_description = share_description;
    }

    public String getNotice_img() {
        if (StringUtils.isEmpty(notice_img)) return "";
        return notice_img;
    }

    public void setNotice_img(String notice_img) {
        this.notice_img = notice_img;
    }

    public String getName() {
        // Besides empty values, the four-letter text "null" is treated like an empty name and
        // returns "".
        if (StringUtils.isEmpty(name) || "null".equals(name)) return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * These three checks are exclusive: switchX can match at most one of "1", "2" or "0", and any
     * other value, including the default "", makes all three false.
     */
    public boolean isLiving() {
        return StringUtils.isNotEmpty(switchX) && switchX.equals("1");
    }

    public boolean isUnLive() {
        return StringUtils.isNotEmpty(switchX) && switchX.equals("2");
    }

    public boolean isLived() {
        return StringUtils.isNotEmpty(switchX) && switchX.equals("0");
    }

    public boolean isShowRecommand() {
        return showRecommand;
    }

    public void setShowRecommand(boolean showRecommand) {
        this.showRecommand = showRecommand;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSwitchX() {
        return switchX;
    }

    public void setSwitchX(String switchX) {
        this.switchX = switchX;
    }

    public String getTitle() {
        if (StringUtils.isEmpty(title)) return "";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSumtime() {
        if (StringUtils.isEmpty(sumtime)) return "";
        return sumtime;
    }

    public void setSumtime(String sumtime) {
        this.sumtime = sumtime;
    }

    public String getRead() {
        // Unlike the other getters, an empty read count falls back to "0" so it can be shown as a
        // number.
        if (StringUtils.isEmpty(read)) return "0";
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getLive_start_time() {
        if (StringUtils.isEmpty(live_start_time)) return "";
        return live_start_time;
    }

    public void setLive_start_time(String live_start_time) {
        this.live_start_time = live_start_time;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getInteraction() {
        return interaction;
    }

    public void setInteraction(int interaction) {
        this.interaction = interaction;
    }
}
