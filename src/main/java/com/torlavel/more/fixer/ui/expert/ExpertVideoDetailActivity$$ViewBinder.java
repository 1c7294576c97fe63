/*
 * Connects the video detail screen's views to its fields and click handling. bind looks up every
 * view by id in source and casts it into a field of target. Five ids also get a click listener
 * that forwards to the single onViewClicked method. unbind clears only the stored fields.
 */
package com.torlavel.more.fixer.ui.expert;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;
import com.torlavel.more.fixer.widght.MyGSYVideoView;

/**
 * The generic bound lets this binder work with ExpertVideoDetailActivity or any subclass of it,
 * because every field and onViewClicked it touches are inherited.
 */
public class ExpertVideoDetailActivity$$ViewBinder<T extends ExpertVideoDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup is required, so a layout missing any of these ids fails here instead of leaving
     * a null field. The quoted description is what ButterKnife reports when a view is missing or
     * has the wrong type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.vgEmpty = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'"), R.id.vg_empty, "field 'vgEmpty'");
        target.tabLayout = (CustomTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");

        target.detailPlayer = (MyGSYVideoView) finder.castView((View) finder.findRequiredView(source, R.id.detail_player, "field 'detailPlayer'"), R.id.detail_player, "field 'detailPlayer'");
        target.vg_net_error = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.vg_net_error, "field 'vg_net_error'"), R.id.vg_net_error, "field 'vg_net_error'");
        // tv_net_error is both stored and clickable, so the looked-up view is held in a local
        // variable and used for the cast and for the listener.
        View tv_net_error_view = (View) finder.findRequiredView(source, R.id.tv_net_error, "field 'tv_net_error' and method 'onViewClicked'");
        target.tv_net_error = (TextView) finder.castView(tv_net_error_view, R.id.tv_net_error, "field 'tv_net_error'");
        // DebouncingOnClickListener drops a click that arrives before an earlier one has been
        // handled, so rapid taps reach onViewClicked only once. onViewClicked tells the five
        // sources apart by view id.
        tv_net_error_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vg_net_mobile = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.vg_net_mobile, "field 'vg_net_mobile'"), R.id.vg_net_mobile, "field 'vg_net_mobile'");
        View tv_net_mobile_view = (View) finder.findRequiredView(source, R.id.tv_net_mobile, "field 'tv_net_mobile' and method 'onViewClicked'");
        target.tv_net_mobile = (TextView) finder.castView(tv_net_mobile_view, R.id.tv_net_mobile, "field 'tv_net_mobile'");
        tv_net_mobile_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vg_finish = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.vg_finish, "field 'vg_finish'"), R.id.vg_finish, "field 'vg_finish'");

        // tv_finish_replay, tv_finish_share and imv_back_land are only click sources, so no field
        // keeps them.
        View tv_finish_replay = (View) finder.findRequiredView(source, R.id.tv_finish_replay, "method 'onViewClicked'");
        tv_finish_replay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tv_finish_share = (View) finder.findRequiredView(source, R.id.tv_finish_share, "method 'onViewClicked'");
        tv_finish_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View imv_back_land = (View) finder.findRequiredView(source, R.id.imv_back_land, "method 'onViewClicked'");
        imv_back_land.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the seven stored fields are cleared. The listeners installed by bind stay on their
     * views.
     */
    @Override
    public void unbind(T target) {

        target.vgEmpty = null;
        target.tabLayout = null;
        target.viewPager = null;

        target.detailPlayer = null;
        target.vg_net_error = null;
        target.tv_net_error = null;
        target.vg_net_mobile = null;
        target.tv_net_mobile = null;
        target.vg_finish = null;
    }
}
