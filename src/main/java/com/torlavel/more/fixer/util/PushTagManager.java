/*
 * Fetches the server's push tag list for a logged-in user and passes it to JPushUtil, which
 * compares it with the tags it holds. requestPushTags returns at once when no user is logged in.
 * Otherwise a UniversalPresenter over PushTagModel delivers the result to TagDataView, which casts
 * it to a tag list; errors are ignored.
 */
package com.torlavel.more.fixer.util;

import com.pritetra.lib_base.base_bean.PushTagReceiveBean;
import com.pritetra.lib_base.base_business.JPushUtil;
import com.pritetra.lib_base.base_business.UserUtil;
import com.pritetra.lib_base.base_mvp.presenter.UniversalPresenter;
import com.pritetra.lib_base.base_mvp.view.UniversalViewImpl;
import com.torlavel.more.fixer.api.ApiUrls.PushTagModel;

import java.util.List;

public class PushTagManager {
    private PushTagManager() {
    }

    private static PushTagManager instance;

    /**
     * Lazily created singleton, checked again inside the lock so that concurrent first calls build
     * only one instance.
     */
    public static PushTagManager getInstance() {
        if (instance == null) {
            synchronized (PushTagManager.class) {
                if (instance == null) {
                    instance = new PushTagManager();
                }
            }
        }
        return instance;
    }

    /**
     * 请求推送tags
     */
    public void requestPushTags() {
        if (!UserUtil.isLogin()) {
            return;
        }

        // 1 is the request code that comes back as httpMsgWhat; the view ignores it.
        new UniversalPresenter(new TagDataView(), PushTagModel.class).receiveData(1);
    }

    private class TagDataView extends UniversalViewImpl {
        @Override
        public void showData(int httpMsgWhat, Object data) {
            // Unchecked cast: a payload of any other type fails with a ClassCastException here.
            List<PushTagReceiveBean.DataBean> tags = (List<PushTagReceiveBean.DataBean>) data;
            onTagsReceived(httpMsgWhat, tags);
        }

        public void onTagsReceived(int httpMsgWhat, List<PushTagReceiveBean.DataBean> newTags) {
            JPushUtil.getInstance().checkTagWithOld(newTags);
        }

        @Override
        public void showError(String msg) {
        }
    }
}
