/*
 * Holds a live list response. Its DataBean carries three lists, listes, listing and listed. Their
 * element types are empty subclasses of BaseMultiContentBean, so each list keeps its own type
 * while sharing the fields of the base bean.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

import java.util.List;

public class LiveListBean extends BaseBean {

  private DataBean data;

  public DataBean getData() {
    return data;
  }

  public void setData(DataBean data) {
    this.data = data;
  }

  /**
   * Any of the three lists is null when it was never set.
   */
  public static class DataBean {
    private List<ListesBean> listes;
    private List<ListingBean> listing;
    private List<ListedBean> listed;

    public List<ListesBean> getListes() {
      return listes;
    }

    public void setListes(List<ListesBean> listes) {
      this.listes = listes;
    }

    public List<ListingBean> getListing() {
      return listing;
    }

    public void setListing(List<ListingBean> listing) {
      this.listing = listing;
    }

    public List<ListedBean> getListed() {
      return listed;
    }

    public void setListed(List<ListedBean> listed) {
      this.listed = listed;
    }

    /**
     * These three classes add nothing to BaseMultiContentBean; they only give each list a distinct
     * element type.
     */
    public static class ListesBean extends BaseMultiContentBean {
    }

    public static class ListingBean extends BaseMultiContentBean {
    }

    public static class ListedBean extends BaseMultiContentBean {
    }
  }
}
