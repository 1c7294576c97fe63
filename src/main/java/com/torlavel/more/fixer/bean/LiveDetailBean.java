/*
 * Models the live-room detail response. The outer bean carries a DataBean that holds room text,
 * flags, counters, and lists of guests and goods. Most flags are kept as strings from the server.
 * Boolean helpers turn them into decisions by exact comparison with "1", "2" or "0", and the paper
 * check parses a numeric id. Many text getters return "" in place of an empty stored value, while
 * the others return the field as stored. Each GoodsBean can be copied into a BaseMultiContentBean
 * and marked as live goods, so it can go through code built for that shared type.
 */
package com.torlavel.more.fixer.bean;

import com.google.gson.annotations.SerializedName;
import com.pritetra.lib_base.base_bean.BaseBean;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.torlavel.more.fixer.util.ToutiaoContentTypeUtil;

import java.io.Serializable;
import java.util.List;

/**
 * The payload sits in data, which stays null until it is set or filled by parsing.
 */
public class LiveDetailBean extends BaseBean {

  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  /**
   * Implements Serializable, as do the GuestBean and GoodsBean types held in its guest and goods
   * lists.
   */
  public static class DataBean implements Serializable {

    /**
     * id : 1 title : title description : description notice_img : notice_img notice : notice
     * brand_img : brand_img brand_name : brand_name brand_description : brand_description
     * brand_type : brand_type b_id : b_id live_src : live_src video_src : video_src comments : 0
     * read : 10 token : token gift_activityid : gift_activityid share_description :
     * share_description img : img live_time : live_time gift_time : gift_time switch : 0
     * live_start_time : 0 guest : [] goods : []
     */

    private String id;
    private String title;
    private String description;
    /**
     * Fields with an "" initializer start non-null. Fields declared without one, such as live_src,
     * token or gift_time, start as null, and their plain getters pass that null on.
     */
    private String notice_img = "";
    private String notice = "";
    private String brand_name;
    private String brand_img;
    private String brand_description = "";
    private String brand_type = "";
    private String b_id = "";
    private String live_src;
    private String video_src;
    private String comments;
    private String read;
    private String sumtime;
    private String token;
    private String gift_activityid;
    private String share_description;
    private String img;
    private String live_time = "";
    private String gift_time;
    /**
     * switch is a reserved word in Java, so the field has another name and the annotation binds it
     * to the JSON key "switch". Its value drives isLiving, isUnLive and isLived.
     */
    @SerializedName("switch")
    private String switchX;
    private String live_start_time;
    /**
     * 是否已经关注直播间 1关注 0 未关注
     * <p>
     * 直播是否全屏 1 全屏 0 非全屏
     * <p>
     * 问卷id
     * <p>
     * 是否已经提交问卷 1 提交 0 未提交
     * <p>
     * 预告报名
     * <p>
     * 我的预告
     * <p>
     * 是否是品牌主 1是 0不是
     * <p>
     * 是否禁言 1禁言 0没禁言
     * <p>
     * pdf地址
     */

    private String is_like = "";
    private String is_vertical = "";
    private String paper_id = "";
    private String my_paper = "";
    /**
     * Unlike their neighbours these two start as "0", not "". No helper in this class reads them;
     * their getters return them as stored.
     */
    private String is_enroll = "0";
    private String my_enroll = "0";
    private String is_admin = "";
    private String is_forbidden = "";
    private String pdf_file = "";


    private List<GuestBean> guest;
    private List<GoodsBean> goods;

    /**
     * The isNotEmpty check runs before equals. Only the exact string "1" gives true, so "", "0"
     * and " 1" all give false. isFullScreenLive and isAdmin use the same rule on their own fields.
     */
    public boolean hasFocus() {
      return StringUtils.isNotEmpty(is_like) && is_like.equals("1");
    }

    public boolean isFullScreenLive() {
      return StringUtils.isNotEmpty(is_vertical) && is_vertical.equals("1");
    }

    /**
     * Combines the two private checks. For example, paper_id "5" and my_paper "0" give true.
     * paper_id "5" and my_paper "1" give false. paper_id "" gives false whatever my_paper holds.
     */
    public boolean showPaperButton() {
      return hasPaper() && !hasJoinPaper();
    }

    public boolean isAdmin() {
      return StringUtils.isNotEmpty(is_admin) && is_admin.equals("1");
    }

    /**
     * Negated form of the same test: true unless is_forbidden is exactly "1". So "", "0" and "2"
     * all give true, and "1" gives false.
     */
    public boolean isCanBeSpeak() {
      return !StringUtils.isNotEmpty(is_forbidden) || !is_forbidden.equals("1");
    }

    /**
     * These three helpers read switchX and match "1", "2" and "0". At most one of them is true.
     * Any other value, including an empty one, makes all three false.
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

    /**
     * An empty id returns false before parsing. A non-numeric id makes parseInt throw; the
     * exception is caught and the id is treated as 0. For example, "12" gives true, while "0",
     * "-3" and "abc" give false.
     */
    private boolean hasPaper() {
      if (StringUtils.isEmpty(paper_id)) {
        return false;
      }
      int pid;
      try {
        pid = Integer.parseInt(paper_id);
      } catch (RuntimeException e) {
        e.printStackTrace();
        pid = 0;
      }
      return pid > 0;
    }

    private boolean hasJoinPaper() {
      return StringUtils.isNotEmpty(my_paper) && my_paper.equals("1");
    }

    /**
     * Reads the field directly with the same emptiness test that getPdf_file uses for its ""
     * fallback, so the two agree.
     */
    public boolean hasPdfFile() {
      return StringUtils.isNotEmpty(pdf_file);
    }

    public String getIs_like() {
      return is_like;
    }

    public void setIs_like(String is_like) {
      this.is_like = is_like;
    }

    public String getIs_vertical() {
      return is_vertical;
    }

    public void setIs_vertical(String is_vertical) {
      this.is_vertical = is_vertical;
    }

    public String getPdf_file() {
      if (StringUtils.isEmpty(pdf_file)) {
        return "";
      }
      return pdf_file;
    }

    public void setPdf_file(String pdf_file) {
      this.pdf_file = pdf_file;
    }

    public String getPaper_id() {
      return paper_id;
    }

    public void setPaper_id(String paper_id) {
      this.paper_id = paper_id;
    }

    public String getMy_paper() {
      return my_paper;
    }

    public void setMy_paper(String my_paper) {
      this.my_paper = my_paper;
    }

    public String getIs_admin() {
      return is_admin;
    }

    public void setIs_admin(String is_admin) {
      this.is_admin = is_admin;
    }

    public String getIs_forbidden() {
      return is_forbidden;
    }

    public void setIs_forbidden(String is_forbidden) {
      this.is_forbidden = is_forbidden;
    }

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

    /**
     * Numeric view of comments, which is stored as a string. "12" gives 12. A null or non-numeric
     * value makes parseInt throw NumberFormatException, which is caught, so "abc" gives 0.
     * getComments still returns the raw string.
     */
    public int getVdoComments() {
      try {
        return Integer.parseInt(comments);
      } catch (RuntimeException e) {
        e.printStackTrace();
        return 0;
      }
    }

    public String getComments() {
      return comments;
    }

    public void setComments(String comments) {
      this.comments = comments;
    }

    public String getNotice_img() {
      if (StringUtils.isEmpty(notice_img)) {
        return "";
      }
      return notice_img;
    }

    public void setNotice_img(String notice_img) {
      this.notice_img = notice_img;
    }

    public String getNotice() {
      if (StringUtils.isEmpty(notice)) {
        return "";
      }
      return notice;
    }

    public void setNotice(String notice) {
      this.notice = notice;
    }

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    /**
     * Returns the stored title only when StringUtils.isNotEmpty accepts it, otherwise "".
     * getDescription, the brand getters and getB_id follow the same pattern.
     */
    public String getTitle() {
      if (StringUtils.isNotEmpty(title)) {
        return title;
      }
      return "";
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public String getDescription() {
      if (StringUtils.isNotEmpty(description)) {
        return description;
      }
      return "";
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public String getBrand_description() {
      if (StringUtils.isNotEmpty(brand_description)) {
        return brand_description;
      }
      return "";
    }

    public void setBrand_description(String brand_description) {
      this.brand_description = brand_description;
    }

    public String getBrand_type() {
      if (StringUtils.isNotEmpty(brand_type)) {
        return brand_type;
      }
      return "";
    }

    public void setBrand_type(String brand_type) {
      this.brand_type = brand_type;
    }

    public String getB_id() {
      if (StringUtils.isNotEmpty(b_id)) {
        return b_id;
      }
      return "";
    }

    public void setB_id(String b_id) {
      this.b_id = b_id;
    }

    /**
     * No fallback here, unlike getTitle. The stored value is returned as is, which is null if it
     * was never set. getVideo_src, getToken and getImg behave the same way.
     */
    public String getLive_src() {
      return live_src;
    }

    public void setLive_src(String live_src) {
      this.live_src = live_src;
    }

    public String getVideo_src() {
      return video_src;
    }

    public void setVideo_src(String video_src) {
      this.video_src = video_src;
    }

    public String getShare_description() {
      return share_description;
    }

    public void setShare_description(String share_description) {
      this.share_description = share_description;
    }

    public String getToken() {
      return token;
    }

    public void setToken(String token) {
      this.token = token;
    }


    public String getGift_activityid() {
      return gift_activityid;
    }

    public void setGift_activityid(String gift_activityid) {
      this.gift_activityid = gift_activityid;
    }

    public String getLive_time() {
      if (StringUtils.isEmpty(live_time)) {
        return "";
      }
      return live_time;
    }

    public void setLive_time(String live_time) {
      this.live_time = live_time;
    }

    public String getImg() {
      return img;
    }

    public void setImg(String img) {
      this.img = img;
    }

    public String getGift_time() {
      return gift_time;
    }

    public void setGift_time(String gift_time) {
      this.gift_time = gift_time;
    }


    public String getLive_start_time() {
      return live_start_time;
    }

    public void setLive_start_time(String live_start_time) {
      this.live_start_time = live_start_time;
    }

    /**
     * Falls back to "0" rather than "", so the read count shows as zero when the server sent
     * nothing usable.
     */
    public String getRead() {
      if (StringUtils.isNotEmpty(read)) {
        return read;
      }
      return "0";
    }

    public void setRead(String read) {
      this.read = read;
    }

    public String getSumtime() {
      return sumtime;
    }

    public void setSumtime(String sumtime) {
      this.sumtime = sumtime;
    }

    public String getSwitchX() {
      return switchX;
    }

    public void setSwitchX(String switchX) {
      this.switchX = switchX;
    }

    public String getBrand_name() {
      if (StringUtils.isNotEmpty(brand_name)) {
        return brand_name;
      }
      return "";
    }

    public void setBrand_name(String brand_name) {
      this.brand_name = brand_name;
    }

    public String getBrand_img() {
      if (StringUtils.isNotEmpty(brand_img)) {
        return brand_img;
      }
      return "";
    }

    public void setBrand_img(String brand_img) {
      this.brand_img = brand_img;
    }

    public List<GuestBean> getGuest() {
      return guest;
    }

    public void setGuest(List<GuestBean> guest) {
      this.guest = guest;
    }

    public List<GoodsBean> getGoods() {
      return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
      this.goods = goods;
    }

    /**
     * Each getter returns "" when its stored value is empty, so guest name, image and description
     * come back as the stored value or "".
     */
    public static class GuestBean implements Serializable {

      /**
       * name : name img : img description : description
       */

      private String name;
      private String img;
      private String description;

      public String getName() {
        if (StringUtils.isEmpty(name)) {
          return "";
        }
        return name;
      }

      public void setName(String name) {
        this.name = name;
      }

      public String getImg() {
        if (StringUtils.isEmpty(img)) {
          return "";
        }
        return img;
      }

      public void setImg(String img) {
        this.img = img;
      }

      public String getDescription() {
        if (StringUtils.isEmpty(description)) {
          return "";
        }
        return description;
      }

      public void setDescription(String description) {
        this.description = description;
      }
    }

    /**
     * Goods item shown in the room. Its display fields fall back to "", except terrace and
     * terrace_type, which are returned as stored.
     */
    public static class GoodsBean implements Serializable {

      private String title;
      private String img;
      private String price;
      private String url;
      /**
       * 0站内  1淘宝   2天猫
       * <p>
       * 软件所在终端类型
       * <p>
       * 软件名称
       */
      private String terrace;
      private String terrace_type;
      private String terrace_name;


      /**
       * Builds a new BaseMultiContentBean on each call. Copying goes through the getters, so empty
       * title, img, price, url and terrace_name arrive as "", while terrace and terrace_type are
       * copied as stored. The bean is passed to ToutiaoContentTypeUtil.markAsLiveGoods only after
       * every field is set, and then it is returned.
       */
      public BaseMultiContentBean changeLiveGoodsToMultiBean() {
        BaseMultiContentBean bean = new BaseMultiContentBean();
        bean.setTitle(getTitle());
        bean.setImg(getImg());
        bean.setPrice(getPrice());
        bean.setUrl(getUrl());
        bean.setTerrace(getTerrace());
        bean.setTerrace_type(getTerrace_type());
        bean.setTerrace_name(getTerrace_name());
        ToutiaoContentTypeUtil.markAsLiveGoods(bean);
        return bean;
      }

      public String getTitle() {
        if (StringUtils.isEmpty(title)) {
          return "";
        }
        return title;
      }


      public void setTitle(String title) {
        this.title = title;
      }

      public String getImg() {
        if (StringUtils.isEmpty(img)) {
          return "";
        }
        return img;
      }

      public void setImg(String img) {
        this.img = img;
      }

      public String getPrice() {
        if (StringUtils.isEmpty(price)) {
          return "";
        }
        return price;
      }

      public void setPrice(String price) {
        this.price = price;
      }

      public String getUrl() {
        if (StringUtils.isEmpty(url)) {
          return "";
        }
        return url;
      }

      public void setUrl(String url) {
        this.url = url;
      }

      /**
       * Has no "" fallback, so a null terrace is copied as null by changeLiveGoodsToMultiBean.
       */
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
        if (StringUtils.isEmpty(terrace_name)) {
          return "";
        }
        return terrace_name;
      }

      public void setTerrace_name(String terrace_name) {
        this.terrace_name = terrace_name;
      }
    }
  }
}
