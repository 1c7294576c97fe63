/*
 * Models one detail item for the case, lecture, live and file pages, and gathers several groups of
 * fields into one Serializable object read from JSON through Gson names. Counters for likes,
 * collects, shares and comments are kept as strings. The getVdo label methods turn empty or "0"
 * into fixed label text, and the getVdo int methods parse with a fallback of 0. action adjusts the
 * like or collect count by one, and update copies the like and collect flags and counts from
 * another instance. Live state, goods links and tag lists are derived on read from string codes.
 */
package com.torlavel.more.fixer.bean;

import com.google.gson.annotations.SerializedName;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 案例，讲堂，直播，文件的详情页面的bean
 */
public class BaseMultiContentBean implements Serializable {

    private int menu_type;
    private int content_type;
    //创建时间
    private String send_time;
    private String video_src_new = "";
    private String id;
    private String title;
    //点赞数
    private String likesed = "";
    //收藏数
    private String collect_num = "";
    /**
     * is_like and iscollect act as 0/1 flags; isVdoLike and isVdoCollection treat any non-zero
     * value as set.
     */
    private int is_like = 0;
    private int iscollect = 0;
    private String comments;
    /**
     * Defaults to -1, not 0, so an unset value can be told apart from a stored 0.
     */
    private int is_read = -1;
    private int child_type;

    private String c_name = "";
    /**
     * 车型 可空
     */
    private String chexing_name;
    //封面 可空
    private String fengmian_img;
    private String name;
    private String read = "";

    /**
     * Can be called before setIs_vertical because is_vertical starts as ""; it is false for that
     * default and for any value other than "1".
     */
    public boolean isFullScreenLive() {
        return StringUtils.isNotEmpty(is_vertical) && is_vertical.equals("1");
    }

    //    文件类别字段  可空
    private String tab_str;
    private String img;
    private String guzhang;
    private long saveTime = 0;
    private String terrace;
    /**
     * Unlike likesed and collect_num, this count is never changed by action or copied by update.
     */
    private String share_num = "";

    //点赞、分享、收藏
    public enum NUMTYPE {
        /**
         * Selects which counter action works on; SHARE is accepted, but action leaves the share
         * count unchanged.
         */
        LIKE, SHARE, COLLECT
    }

    //点赞、分享、收藏
    public String getVdoLikesed() {
        // Returns the count text unless it is empty or exactly "0", in which case the fixed like
        // label is returned. "12" stays "12", and "00" is also returned as is.
        return (StringUtils.isEmpty(getLikesed()) || getLikesed().equals("0")) ? "点赞" : getLikesed();
    }

    /**
     * getVdoShareNum and getVdoCollectNum repeat the same rule for share_num and collect_num, each
     * with its own label.
     */
    public String getVdoShareNum() {
        return (StringUtils.isEmpty(getShare_num()) || getShare_num().equals("0")) ? "分享" : getShare_num();
    }

    public String getVdoCollectNum() {
        return (StringUtils.isEmpty(getCollect_num()) || getCollect_num().equals("0")) ? "收藏" : getCollect_num();
    }

    //点赞、收藏数变化逻辑
    public void action(NUMTYPE type, boolean isActionToncrease) {
        // Adds or subtracts one from the like or collect count stored as text: "5" increased
        // becomes "6", and "0" decreased gives -1, which is clamped to "0". For SHARE, temp stays
        // the empty string, so nothing is parsed or written. The is_like and iscollect flags are
        // not touched, so callers change them separately, for example with setVdoLike.
        String temp = "";
        switch (type) {
            case LIKE:
                temp = getLikesed();
                break;
            case COLLECT:
                temp = getCollect_num();
                break;
            case SHARE:
                break;
        }
        if (StringUtils.isNotEmpty(temp)) {
            // A count that is not a plain integer, such as "1.2k", makes parseInt throw; the catch
            // prints the trace and leaves both counts as they were.
            try {
                int num = Integer.parseInt(temp);
                if (isActionToncrease) {
                    num++;
                } else {
                    num--;
                }
                if (num < 0) num = 0;
                //赋值
                switch (type) {
                    // Writes the new value back to the same field the first switch read from; for
                    // SHARE nothing is written.
                    case LIKE:
                        setLikesed("" + num);
                        break;
                    case COLLECT:
                        setCollect_num("" + num);
                        break;
                    case SHARE:
                        break;
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    //获取视频时间
    public String getVdoTime() {
        // Prefers sumtime over send_time and returns "" when both are empty; a non-empty sumtime
        // hides send_time completely.
        if (StringUtils.isNotEmpty(sumtime)) {
            return sumtime;
        } else if (StringUtils.isNotEmpty(send_time)) {
            return send_time;
        }
        return "";
    }

    /**
     * Kept as strings defaulting to "0"; no method in this class interprets them.
     */
    private String is_enroll = "0";
    private String my_enroll = "0";

    private String terrace_type;

    private String price;

    private String url;

    /**
     * 案例
     */
    private String case_author;
    private String b_id;
    private String brand_type;

    private String terrace_name;

    private int interaction;

    private String is_vertical = "";//是否是全屏直播 1-竖

    private String brand_name = "";

    /**
     * The goods checks compare terrace against "1" and "2" and terrace_type against "0", "1" and
     * "2"; each returns false for any other value.
     */
    public boolean isLiveGoodsTaobao() {
        return StringUtils.isNotEmpty(terrace) && terrace.equals("1");
    }

    public boolean isLiveGoodsJd() {
        return StringUtils.isNotEmpty(terrace) && terrace.equals("2");
    }

    public boolean isLiveGoodsDetail() {
        return StringUtils.isNotEmpty(terrace_type) && terrace_type.equals("0");
    }

    public boolean isLiveGoodsShop() {
        return StringUtils.isNotEmpty(terrace_type) && terrace_type.equals("2");
    }

    public boolean isLiveGoodsActivity() {
        return StringUtils.isNotEmpty(terrace_type) && terrace_type.equals("1");
    }

    public String getBrand_type() {
        return brand_type;
    }

    public void setBrand_type(String brand_type) {
        this.brand_type = brand_type;
    }

    public String getB_id() {
        return b_id;
    }

    public void setB_id(String b_id) {
        this.b_id = b_id;
    }

    public String getIs_vertical() {
        return is_vertical;
    }

    public void setIs_vertical(String is_vertical) {
        this.is_vertical = is_vertical;
    }

    public String getPrice() {
        if (StringUtils.isEmpty(price)) return "";
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUrl() {
        if (StringUtils.isEmpty(url)) return "";
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTerrace() {
        return terrace;
    }

    public void setTerrace(String terrace) {
        this.terrace = terrace;
    }

    public String getTerrace_type() {
        return terrace_type;
    }

    public void setTerrace_type(String terrace_type) {
        this.terrace_type = terrace_type;
    }

    public String getTerrace_name() {
        if (StringUtils.isEmpty(terrace_name)) return "";
        return terrace_name;
    }


    public void setTerrace_name(String terrace_name) {
        this.terrace_name = terrace_name;
    }

    public String getC_name() {
        if (StringUtils.isEmpty(c_name)) return "";
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    //更新点赞、收藏 字段
    public void update(BaseMultiContentBean temp) {
        // Copies only the two flags and two counts from temp; the share count, comments and all
        // other fields stay as they are. temp must not be null, or this line throws
        // NullPointerException.
        is_like = temp.getIs_like();
        iscollect = temp.getIscollect();
        collect_num = temp.getCollect_num();
        likesed = temp.getLikesed();
    }

    //--------------------->评论、点赞
    public int getVdoComments() {
        // Parses comments as an int. Null, empty or non-numeric text throws a
        // NumberFormatException, which is caught as a RuntimeException and yields 0: "7" gives 7
        // and "abc" gives 0.
        try {
            return Integer.parseInt(comments);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Applies the same parse-or-0 rule to likesed; getVdoNumCollect below applies it to
     * collect_num.
     */
    public int getVdoNumliked() {
        try {
            return Integer.parseInt(likesed);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getVdoNumCollect() {
        try {
            return Integer.parseInt(collect_num);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Any non-zero is_like counts as liked, while setVdoLike only ever writes 1 or 0.
     */
    public boolean isVdoLike() {
        return getIs_like() != 0;
    }

    public void setVdoLike(boolean is_like) {
        setIs_like(is_like ? 1 : 0);
    }

    public boolean isVdoCollection() {
        return getIscollect() != 0;
    }

    /**
     * Uses the same 1/0 encoding for iscollect; changing it does not adjust collect_num, which
     * only action and update change.
     */
    public void setVdoCollection(boolean iscollect) {
        setIscollect(iscollect ? 1 : 0);
    }

    public String getRead_type() {
        return read_type;
    }

    public void setRead_type(String read_type) {
        this.read_type = read_type;
    }

    public String getVideo_src_new() {
        return video_src_new;
    }

    public void setVideo_src_new(String video_src_new) {
        this.video_src_new = video_src_new;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getVideo_src() {
        return video_src;
    }

    public void setVideo_src(String video_src) {
        this.video_src = video_src;
    }

    private String video_src;

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    private List<String> images;

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public int getMenu_type() {
        return menu_type;
    }

    public void setMenu_type(int menu_type) {
        this.menu_type = menu_type;
    }

    public int getChild_type() {
        return child_type;
    }

    public void setChild_type(int child_type) {
        this.child_type = child_type;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        if (StringUtils.isEmpty(title)) return "";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    private String imgsrc;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCase_author() {
        return case_author;
    }

    public void setCase_author(String case_author) {
        this.case_author = case_author;
    }

    private String author;

    public String getSumtime() {
        return sumtime;
    }

    public void setSumtime(String sumtime) {
        this.sumtime = sumtime;
    }

    private String sumtime;//回看时长

    //评论数
    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getLikesed() {
        return likesed;
    }

    public void setLikesed(String likesed) {
        this.likesed = likesed;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public int getIscollect() {
        return iscollect;
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getChekuan_name() {
        return chekuan_name;
    }

    public void setChekuan_name(String chekuan_name) {
        this.chekuan_name = chekuan_name;
    }

    private String chekuan_name;//车款名称

    //状态，2为置顶
    private String status = "";

    public boolean isTop() {
        return StringUtils.isNotEmpty(status) && status.equals("2");
    }

    /**
     * Splits guzhang on commas. A single value without a comma becomes a one-item ArrayList, and
     * "a,b" becomes a fixed-size list from Arrays.asList that cannot grow.
     */
    public List<String> getCaseTag() {
        if (StringUtils.isEmpty(guzhang)) return new ArrayList<>();
        if (!guzhang.contains(",")) {
            List<String> tags = new ArrayList<>();
            tags.add(guzhang);
            return tags;
        }
        // split drops trailing empty strings, so "a,b," yields [a, b], while ",a" keeps a leading
        // "" entry.
        return Arrays.asList(guzhang.split(","));
    }

    /**
     * 故障
     */
    public String getGuzhang() {
        return guzhang;
    }


    public void setGuzhang(String guzhang) {
        this.guzhang = guzhang;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    //封面
    public String getFengmian_img() {
        return fengmian_img;
    }

    public void setFengmian_img(String fengmian_img) {
        this.fengmian_img = fengmian_img;
    }

    //车型
    public String getChexing_name() {
        return chexing_name;
    }

    public void setChexing_name(String chexing_name) {
        this.chexing_name = chexing_name;
    }

    /**
     * Applies the same splitting rule as getCaseTag to tab_str; an empty tab_str gives a new,
     * resizable empty list.
     */
    public List<String> getFileTag() {
        if (StringUtils.isEmpty(tab_str)) return new ArrayList<>();
        if (!tab_str.contains(",")) {
            List<String> tags = new ArrayList<>();
            tags.add(tab_str);
            return tags;
        }
        return Arrays.asList(tab_str.split(","));
    }

    //标签
    public String getTab_str() {
        return tab_str;
    }

    public void setTab_str(String tab_str) {
        this.tab_str = tab_str;
    }

    //阅读数目
    public String getRead() {
        // Falls back to "0" rather than "" so read counters always show a number.
        if (StringUtils.isEmpty(read)) return "0";
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    //分享次数
    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getName() {
        // As in BaseLiveListBean, the text "null" is treated as an empty name.
        if (StringUtils.isEmpty(name) || "null".equals(name)) return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    private String icon;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private String token;

    public String getShare_description() {
        return share_description;
    }

    public void setShare_description(String share_description) {
        this.share_description = share_description;
    }

    private String share_description = "";

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNotice_img() {
        if (StringUtils.isEmpty(notice_img)) return "";
        return notice_img;
    }

    public void setNotice_img(String notice_img) {
        this.notice_img = notice_img;
    }

    private String notice_img = "";

    public String getIs_enroll() {
        return is_enroll;
    }

    public void setIs_enroll(String is_enroll) {
        this.is_enroll = is_enroll;
    }

    public String getMy_enroll() {
        return my_enroll;
    }

    public void setMy_enroll(String my_enroll) {
        this.my_enroll = my_enroll;
    }

    public String getBrand_name() {
        if (StringUtils.isEmpty(brand_name)) return "";
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    private String read_type = "0";

    /**
     * Live state is read from switchX, matching BaseLiveListBean: "1" is living, "2" unlive and
     * "0" lived. The field defaults to "", so all three start false.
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

    private boolean showRecommand = false;

    public String getSwitchX() {
        return switchX;
    }

    public void setSwitchX(String switchX) {
        this.switchX = switchX;
    }

    /**
     * Gson reads the JSON key switch into this field because switch cannot be used as a Java name.
     */
    @SerializedName("switch")
    private String switchX = "";

    public String getLive_start_time() {
        if (StringUtils.isEmpty(live_start_time)) return "";
        return live_start_time;
    }

    public void setLive_start_time(String live_start_time) {
        this.live_start_time = live_start_time;
    }

    private String live_start_time;

    public int getInteraction() {
        return interaction;
    }

    public void setInteraction(int interaction) {
        this.interaction = interaction;
    }
}
