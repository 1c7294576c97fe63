/*
 * Binds the views of Main2FragmentToutiao's layout to its fields and routes their clicks to its
 * single handler. bind finds each view by id in source, casts it to the field's type and stores it
 * on target. For six views it also installs a debouncing click listener that forwards to
 * target.onViewClicked, which then branches on the clicked view's id. unbind clears the same
 * fields, so bind must run before any bound field is read.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.sticky.StickyNavLayoutV2;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;
import com.youth.banner.Banner;

/**
 * The generic parameter lets the same binder fill any subclass of the fragment, since it only
 * touches fields and the method declared there.
 */
public class Main2FragmentToutiao$$ViewBinder<T extends Main2FragmentToutiao> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes this description when the id is not
        // present in source, rather than returning null. The description names both the field and
        // the click method that need the view.
        view = (View) finder.findRequiredView(source, R.id.layout_title_edt, "field 'layoutTitleEdt' and method 'onViewClicked'");
        // castView checks that the found view fits the field's type and quotes the field
        // description in the error if it does not.
        target.layoutTitleEdt = (TextView) finder.castView(view, R.id.layout_title_edt, "field 'layoutTitleEdt'");
        // ButterKnife's debouncing listener drops further clicks until its posted re-enable step
        // runs, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through unchanged, because onViewClicked tells the
                // six sources apart only by view.getId().
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_title_right_l, "field 'layoutTitleRightL' and method 'onViewClicked'");
        target.layoutTitleRightL = (ImageView) finder.castView(view, R.id.layout_title_right_l, "field 'layoutTitleRightL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_title_right_r, "field 'layoutTitleRightR' and method 'onViewClicked'");
        target.layoutTitleRightR = (ImageView) finder.castView(view, R.id.layout_title_right_r, "field 'layoutTitleRightR'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views from here to the next lookup get a field but no click listener.
        target.stickyNavLayout = (StickyNavLayoutV2) finder.castView((View) finder.findRequiredView(source, R.id.stickynavlayout, "field 'stickyNavLayout'"), R.id.stickynavlayout, "field 'stickyNavLayout'");
        target.tabLayout = (CustomTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'tabLayout'"), R.id.id_stickynavlayout_indicator, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'"), R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
        target.vgEmpty = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'"), R.id.vg_empty, "field 'vgEmpty'");
        view = (View) finder.findRequiredView(source, R.id.vg_msg, "field 'vgMsg' and method 'onViewClicked'");
        target.vgMsg = (ViewGroup) finder.castView(view, R.id.vg_msg, "field 'vgMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMsgNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_num, "field 'tvMsgNum'"), R.id.tv_msg_num, "field 'tvMsgNum'");
        target.vgBanner = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.vg_banner, "field 'vgBanner'"), R.id.vg_banner, "field 'vgBanner'");
        target.banner = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.imvBanner = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imv_banner, "field 'imvBanner'"), R.id.imv_banner, "field 'imvBanner'");
        target.gvContent = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_content, "field 'gvContent'"), R.id.gv_content, "field 'gvContent'");
        view = (View) finder.findRequiredView(source, R.id.imv_add, "field 'imvAdd' and method 'onViewClicked'");
        target.imvAdd = (ImageView) finder.castView(view, R.id.imv_add, "field 'imvAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.banner_brand = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.banner_brand, "field 'banner_brand'"), R.id.banner_brand, "field 'banner_brand'");
        // vg_share is looked up only to attach a click listener; it has no field, so unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.vg_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.layoutTitleEdt = null;
        target.layoutTitleRightL = null;
        target.layoutTitleRightR = null;
        target.stickyNavLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.vgEmpty = null;
        target.vgMsg = null;
        target.tvMsgNum = null;
        target.vgBanner = null;
        target.banner = null;
        target.imvBanner = null;
        target.gvContent = null;
        target.imvAdd = null;
        target.banner_brand = null;
    }
}
