/*
 * Builds comment and reply beans for the current user from a creation response. Content and id
 * come from the response, and the author fields come from the current UserUtil state. Both
 * builders set the date text to "刚刚", set is_delete to 1 and derive identity the same way.
 */
package com.torlavel.more.fixer.util;

import com.pritetra.lib_base.base_business.UserUtil;
import com.torlavel.more.fixer.bean.ChasingCarCommentBean;
import com.torlavel.more.fixer.bean.ChasingCarCommentCreateBean;

/**
 * 追车评论对象构建。
 */
public class ChasingCarCommentFactory {
    private static ChasingCarCommentFactory instance;

    public static ChasingCarCommentFactory getInstance() {
        if (instance == null) {
            synchronized (PopupAdManager.class) {
                if (instance == null) instance = new ChasingCarCommentFactory();
            }
        }
        return instance;
    }

    /**
     * 构建评论对象
     */
    public ChasingCarCommentBean.DataBeanXX.DataBeanX buildComment(ChasingCarCommentCreateBean dataBean) {
        ChasingCarCommentBean.DataBeanXX.DataBeanX data = new ChasingCarCommentBean.DataBeanXX.DataBeanX();
        data.setContent(dataBean.getContent());
        // The date is fixed display text, not a timestamp.
        data.setCreate_date("刚刚");
        data.setIcon(UserUtil.getPic());
        data.setName(UserUtil.getName());
        data.setIs_delete(1);
        data.setId(dataBean.getId());
        data.setAuth_status(UserUtil.getIsV());
        data.setBanzi_img(UserUtil.getBanzi_img());
        data.setExpert_type(UserUtil.getIsVHigh());
        data.setToken(UserUtil.getUid());
        // Identity is 2 when isExpert, else 1 when isV, else 0. Expert is checked first, so a user
        // who is both gets 2.
        int identity = 0;
        if (UserUtil.isExpert()) {
            identity = 2;
        } else if (UserUtil.isV()) {
            identity = 1;
        }
        data.setIdentity(identity);
        return data;
    }

    /**
     * 构建回复对象
     */
    public ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean buildReply(ChasingCarCommentCreateBean dataBean) {
        ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean newData = new ChasingCarCommentBean.DataBeanXX.DataBeanX.DataBean();
        newData.setContent(dataBean.getContent());
        newData.setCreate_date("刚刚");
        newData.setIcon(UserUtil.getPic());
        newData.setName(UserUtil.getName());
        newData.setIs_delete(1);
        newData.setId(dataBean.getId());
        // Replies also carry bname from the response. Unlike comments, they set no auth_status,
        // banzi_img or expert_type.
        newData.setBname(dataBean.getBname());
        newData.setToken(UserUtil.getUid());
        int identity = 0;
        if (UserUtil.isExpert()) {
            identity = 2;
        } else if (UserUtil.isV()) {
            identity = 1;
        }
        newData.setIdentity(identity);
        return newData;
    }
}
