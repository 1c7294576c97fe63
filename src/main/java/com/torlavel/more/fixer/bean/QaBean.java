/*
 * Holds one question-and-answer entry, including like, share and collect counters stored as
 * strings. action() changes a counter by one and never lets it drop below zero. The getVdo*
 * getters choose a fixed label when a counter is empty or "0", and a default name when name is
 * missing. Int flags such as is_like and iscollect are exposed through boolean helpers, where any
 * non-zero value counts as set.
 */
package com.torlavel.more.fixer.bean;

import com.vdolrm.lrmutils.OtherUtils.StringUtils;

public class QaBean {
  private String id = "";
  private String question;
  private String name = "";
  private String icon;
  private String time;
  private String number;
  private String token;
  private int is_evaluate;
  private String evaluate_num;
  private String car_name;
  private int iscollect = 0;
  //1 申诉处理中 2申诉失败/判责有效 3申诉成功/判责无效  0未申诉
  private int evaluate_appeal_result = 0;
  //是否申诉 1申诉成功 （评估系统判责后可申诉）  0未申诉（默认显示1 和 0）
  private int evaluate_appeal = 0;
  private String summary = ""; //简介
  private String car_age = "";	//车年限
  private String car_long = "";	//车里程
  private String image = "";	//配图 url
  private int is_like = 0;
  private String likesed = "";
  private String share_num = "";
  private String collect_num = "";
  /**
   * 是否精选问答 1是 0否
   */
  private int is_recommend = 0;

  /**
   * 直播时间
   */
  private String start_time = "";

  /**
   * Special entries are the ones whose car_information is non-empty. The field is declared below
   * this method, which Java allows.
   */
  public boolean isSpecialQa() {
    return StringUtils.isNotEmpty(car_information);
  }

  /**
   * 特约问答
   */
  private String car_information = "";
  private String fault_code = "";
  private String order_time = "";
  private String user_token = "";
  private String pserid = "";

  public String getCar_information() {
    if (StringUtils.isEmpty(car_information)) {
      return "";
    }
    return car_information;
  }

  public void setCar_information(String car_information) {
    this.car_information = car_information;
  }

  public String getFault_code() {
    if (StringUtils.isEmpty(fault_code)) {
      return "";
    }
    return fault_code;
  }

  public void setFault_code(String fault_code) {
    this.fault_code = fault_code;
  }

  public String getOrder_time() {
    if (StringUtils.isEmpty(order_time)) {
      return "";
    }
    return order_time;
  }

  public void setOrder_time(String order_time) {
    this.order_time = order_time;
  }

  public String getUser_token() {
    if (StringUtils.isEmpty(user_token)) {
      return "";
    }
    return user_token;
  }

  public void setUser_token(String user_token) {
    this.user_token = user_token;
  }

  public String getPserid() {
    return pserid;
  }

  public void setPserid(String pserid) {
    this.pserid = pserid;
  }

  /**
   * An empty count or "0" shows the fixed label instead of a number. For example, "0" gives the
   * label and "15" gives "15". getVdoShareNum and getVdoCollectNum apply the same rule to their
   * own counters.
   */
  public String getVdoLikesed() {
    if (StringUtils.isEmpty(getLikesed()) || getLikesed().equals("0")) {
      return "点赞";
    }
    return getLikesed();
  }

  /**
   * Selects which counter action reads and writes.
   */
  public enum NUMTYPE {
    LIKE, SHARE, COLLECT
  }

  /**
   * Reads the chosen counter, adds or subtracts one, and writes it back as a string. For example,
   * likesed "3" with add false becomes "2". A null type throws NullPointerException at the first
   * switch.
   */
  public void action(NUMTYPE type, boolean add) {
    String oldNum = "";
    switch (type) {
      case LIKE:
        oldNum = getLikesed();
        break;
      case SHARE:
        oldNum = getShare_num();
        break;
      case COLLECT:
        oldNum = getCollect_num();
        break;
    }
    // An empty counter is left unchanged, so the count is never started from nothing here.
    if (StringUtils.isNotEmpty(oldNum)) {
      try {
        int num = Integer.parseInt(oldNum);
        if (add) {
          ++num;
        } else {
          --num;
        }
        // Keeps the counter at zero or above. "0" decremented stays "0". "2147483647" incremented
        // overflows to a negative int and is also reset to "0".
        if (num < 0) {
          num = 0;
        }
        switch (type) {
          case LIKE:
            setLikesed(num + "");
            break;
          case SHARE:
            setShare_num(num + "");
            break;
          case COLLECT:
            setCollect_num(num + "");
            break;
        }
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
    }
  }

  public String getVdoShareNum() {
    if (StringUtils.isEmpty(getShare_num()) || getShare_num().equals("0")) {
      return "分享";
    }
    return getShare_num();
  }

  public String getVdoCollectNum() {
    if (StringUtils.isEmpty(getCollect_num()) || getCollect_num().equals("0")) {
      return "收藏";
    }
    return getCollect_num();
  }

  public String getStart_time() {
    return start_time;
  }

  public void setStart_time(String start_time) {
    this.start_time = start_time;
  }

  public String getLikesed() {
    return likesed;
  }

  public void setLikesed(String likesed) {
    this.likesed = likesed;
  }

  public String getShare_num() {
    return share_num;
  }

  public void setShare_num(String share_num) {
    this.share_num = share_num;
  }

  public String getCollect_num() {
    return collect_num;
  }

  public void setCollect_num(String collect_num) {
    this.collect_num = collect_num;
  }

  /**
   * Any non-zero is_like counts as liked. setVdoLike writes back only 1 or 0.
   */
  public boolean isVdoLike() {
    return getIs_like() != 0;
  }

  public void setVdoLike(boolean like) {
    setIs_like(like ? 1 : 0);
  }

  public int getIs_like() {
    return is_like;
  }

  public void setIs_like(int is_like) {
    this.is_like = is_like;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public String getCar_age() {
    return car_age;
  }

  public void setCar_age(String car_age) {
    this.car_age = car_age;
  }

  public String getCar_long() {
    return car_long;
  }

  public void setCar_long(String car_long) {
    this.car_long = car_long;
  }

  public String getSummary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public int getEvaluate_appeal() {
    return evaluate_appeal;
  }

  public void setEvaluate_appeal(int evaluate_appeal) {
    this.evaluate_appeal = evaluate_appeal;
  }

  public int getEvaluate_appeal_result() {
    return evaluate_appeal_result;
  }

  public void setEvaluate_appeal_result(int evaluate_appeal_result) {
    this.evaluate_appeal_result = evaluate_appeal_result;
  }

  /**
   * Same rule as isVdoLike, applied to iscollect.
   */
  public boolean isVdoCollection() {
    return getIscollect() != 0;
  }

  public void setVdoCollection(boolean collected) {
    setIscollect(collected ? 1 : 0);
  }

  public int getIscollect() {
    return iscollect;
  }

  public void setIscollect(int iscollect) {
    this.iscollect = iscollect;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getQuestion() {
    return question;
  }

  public void setQuestion(String question) {
    this.question = question;
  }

  public String getNumber() {
    return number;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  /**
   * Falls back to a fixed label when name is empty or is the literal text "null". getName differs:
   * it returns "" when name is empty and returns "null" unchanged.
   */
  public String getVdoName() {
    if (!StringUtils.isEmpty(name) && !name.equals("null")) {
      return name;
    }
    return "未知";
  }

  public String getName() {
    if (StringUtils.isEmpty(name)) {
      return "";
    }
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

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public int getIs_evaluate() {
    return is_evaluate;
  }

  public void setIs_evaluate(int is_evaluate) {
    this.is_evaluate = is_evaluate;
  }

  public String getEvaluate_num() {
    return evaluate_num;
  }

  public void setEvaluate_num(String evaluate_num) {
    this.evaluate_num = evaluate_num;
  }

  /**
   * Parses evaluate_num as a float, so "4.5" gives 4.5. A null value or unparseable text throws;
   * the exception is caught after logging and the result is 0.
   */
  public float getStar() {
    float s;
    try {
      s = Float.parseFloat(getEvaluate_num());
    } catch (RuntimeException e) {
      e.printStackTrace();
      s = 0;
    }
    return s;
  }

  public String getCar_name() {
    return car_name;
  }

  public void setCar_name(String car_name) {
    this.car_name = car_name;
  }

  public String getTime() {
    return time;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public int getIs_recommend() {
    return is_recommend;
  }

  public void setIs_recommend(int is_recommend) {
    this.is_recommend = is_recommend;
  }
}
