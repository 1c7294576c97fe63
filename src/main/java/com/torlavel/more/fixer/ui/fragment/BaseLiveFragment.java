/*
 * Builds and opens a share screen for a live item, choosing the share page link from two flags.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.content.Intent;

import com.pritetra.lib_base.base_ui.BaseMainFragment;
import com.torlavel.more.fixer.bean.LiveDetailBean;
import com.torlavel.more.fixer.ui.dialog.ShareDialogActivity;

public abstract class BaseLiveFragment extends BaseMainFragment {
    /**
     * A null item returns without opening anything. isVertical picks the vertical or landscape
     * page family, and isDetail picks the detail page or the pre-start page; only the landscape
     * links add a type parameter, 0 for detail and 1 otherwise. Title and description come from
     * the item, and the launch uses the base class's bottom animation.
     */
    protected void startLiveShare(LiveDetailBean.DataBean liveDetaildata, boolean isDetail, boolean isVertical) {
        if (liveDetaildata == null) {
            return;
        }
        String liveid = liveDetaildata.getId();
        Intent intent = new Intent(getActivity(), ShareDialogActivity.class);
        if (isVertical) {
            if (isDetail) {
                intent.putExtra("share_url", "http://live.example/activity/live/liveDetailVerticalScreen.html?id=" + liveid);
            } else {
                intent.putExtra("share_url", "http://live.example/activity/live/liveBeforeVerticalScreen.html?id=" + liveid);
            }
        } else {
            if (isDetail) {
                intent.putExtra("share_url", "http://live.example/activity/live/liveDetail.html?id=" + liveid + "&type=0");
            } else {
                intent.putExtra("share_url", "http://live.example/activity/live/liveBefore.html?id=" + liveid + "&type=1");
            }
        }
        intent.putExtra("content", liveDetaildata.getShare_description());
        intent.putExtra("title", liveDetaildata.getTitle());
        startActivityBottomAnim(intent);
    }
}
