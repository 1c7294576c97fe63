/*
 * Response wrapper whose data is a list of AskFindFixerBean entries. getData returns null until
 * setData is called.
 */
package com.torlavel.more.fixer.bean;

import com.pritetra.lib_base.base_bean.BaseBean;

import java.util.List;

public class AskFixersBean extends BaseBean {

    private List<AskFindFixerBean> data;


    public List<AskFindFixerBean> getData() {
        return data;
    }

    public void setData(List<AskFindFixerBean> data) {
        this.data = data;
    }

}
