package com.pritetra.lib_base.base_mvp.view;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

/**
 * UniversalView with default handlers, so a screen's callback overrides only what it needs. An error
 * is shown as a toast (callers that want none override showError without calling it).
 */
public class UniversalViewImpl<T> implements UniversalView<T> {

    @Override
    public void showData(int tag, T data) {
    }

    @Override
    public void showError(String error) {
        MyLogV2.e_net(getClass().getName() + " showError: " + error);
        if (StringUtils.isNotEmpty(error)) {
            UIUtils.showToastSafe(error);
        }
    }
}
