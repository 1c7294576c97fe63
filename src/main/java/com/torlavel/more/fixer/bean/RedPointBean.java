/*
 * Holds counts for the user's sections, namely ask, reward, bbs, contribute and message, inside
 * the DataBean of a response. The fields are plain ints with an initial value of 0. A count absent
 * from the response therefore reads as zero, unless a caller sets it.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

public class RedPointBean extends BaseBean {

  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  /**
   * Pure data holder. Nothing here checks the range, so negative counts are stored as given.
   */
  public static class DataBean {
    private int my_ask = 0;
    private int my_reward = 0;
    private int my_bbs = 0;
    private int my_contribute =0;
    private int my_message = 0;

    public int getMy_message() {
      return my_message;
    }

    public void setMy_message(int my_message) {
      this.my_message = my_message;
    }

    public int getMy_contribute() {
      return my_contribute;
    }

    public void setMy_contribute(int my_contribute) {
      this.my_contribute = my_contribute;
    }

    public int getMy_ask() {
      return my_ask;
    }

    public void setMy_ask(int my_ask) {
      this.my_ask = my_ask;
    }

    public int getMy_reward() {
      return my_reward;
    }

    public void setMy_reward(int my_reward) {
      this.my_reward = my_reward;
    }

    public int getMy_bbs() {
      return my_bbs;
    }

    public void setMy_bbs(int my_bbs) {
      this.my_bbs = my_bbs;
    }
  }
}
