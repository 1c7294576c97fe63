/*
 * Binds the video detail screen by looking up nine activity fields by id in the window. They
 * include the player, tab layout, pager, and the network-error, mobile-network and
 * playback-finished overlays. Five views get debounced click listeners that all forward to
 * onViewClicked(View). Three of them (replay, share and landscape back) are bound for clicks only,
 * with no activity field. unbind clears the fields, then detaches the five listeners through the
 * binding's own references, and throws if called a second time.
 */
package com.torlavel.more.fixer.ui.expert;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;
import com.torlavel.more.fixer.widght.MyGSYVideoView;

public class ExpertVideoDetailActivity_ViewBinding implements Unbinder {
    private ExpertVideoDetailActivity target;

    /**
     * Listener holders; for the last three, these are the only references the binding has, since
     * no activity field is set for those views here.
     */
    private View tvNetErrorView;
    private View tvNetMobileView;
    private View tvFinishReplayView;
    private View tvFinishShareView;
    private View imvBackLandView;

    @UiThread
    public ExpertVideoDetailActivity_ViewBinding(ExpertVideoDetailActivity target) {
        // Uses the decor view as the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertVideoDetailActivity_ViewBinding(final ExpertVideoDetailActivity target, View source) {
        this.target = target;

        View view;
        target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CustomTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", MyGSYVideoView.class);
        target.vg_net_error = Utils.findRequiredViewAsType(source, R.id.vg_net_error, "field 'vg_net_error'", ViewGroup.class);
        // The error text is both stored and made clickable; the view handed to onViewClicked lets
        // the activity tell it apart from the mobile-network text and the other sources.
        view = Utils.findRequiredView(source, R.id.tv_net_error, "field 'tv_net_error' and method 'onViewClicked'");
        target.tv_net_error = Utils.castView(view, R.id.tv_net_error, "field 'tv_net_error'", TextView.class);
        tvNetErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vg_net_mobile = Utils.findRequiredViewAsType(source, R.id.vg_net_mobile, "field 'vg_net_mobile'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_net_mobile, "field 'tv_net_mobile' and method 'onViewClicked'");
        target.tv_net_mobile = Utils.castView(view, R.id.tv_net_mobile, "field 'tv_net_mobile'", TextView.class);
        tvNetMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vg_finish = Utils.findRequiredViewAsType(source, R.id.vg_finish, "field 'vg_finish'", ViewGroup.class);
        // Looked up only to attach the listener; the quoted text names the method, so a missing id
        // is reported against the handler rather than a field.
        view = Utils.findRequiredView(source, R.id.tv_finish_replay, "method 'onViewClicked'");
        tvFinishReplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish_share, "method 'onViewClicked'");
        tvFinishShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_back_land, "method 'onViewClicked'");
        imvBackLandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertVideoDetailActivity target = this.target;
        // A repeated unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgEmpty = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.detailPlayer = null;
        target.vg_net_error = null;
        target.tv_net_error = null;
        target.vg_net_mobile = null;
        target.tv_net_mobile = null;
        target.vg_finish = null;

        // Listeners are removed last through the binding's own references: two of these views were
        // activity fields nulled above, and three never were.
        tvNetErrorView.setOnClickListener(null);
        tvNetErrorView = null;
        tvNetMobileView.setOnClickListener(null);
        tvNetMobileView = null;
        tvFinishReplayView.setOnClickListener(null);
        tvFinishReplayView = null;
        tvFinishShareView.setOnClickListener(null);
        tvFinishShareView = null;
        imvBackLandView.setOnClickListener(null);
        imvBackLandView = null;
    }
}
