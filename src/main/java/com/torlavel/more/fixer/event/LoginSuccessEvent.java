/*
 * Immutable pair of a LoginBean.DataBean and a loginType string, both stored as passed with no
 * checks.
 */
package com.torlavel.more.fixer.event;

import com.pritetra.lib_base.base_bean.LoginBean;

public class LoginSuccessEvent {
    private LoginBean.DataBean dataBean;
    private String loginType;

    public LoginSuccessEvent(LoginBean.DataBean dataBean, String loginType) {
        this.dataBean = dataBean;
        this.loginType = loginType;
    }

    public LoginBean.DataBean getDataBean() {
        return dataBean;
    }

    public String getLoginType() {
        return loginType;
    }
}
