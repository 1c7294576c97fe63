/*
 * Generated ButterKnife binder that connects the annotated fields of Main3FragmentBbs to views in
 * its inflated layout, and routes taps on the send and search icons to onViewClicked.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;

public class Main3FragmentBbs$$ViewBinder<T extends Main3FragmentBbs> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the layout; the description string
        // names the field in that error.
        target.tabLayout = (CustomTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager_bbs, "field 'viewPager'"), R.id.viewpager_bbs, "field 'viewPager'");
        // The send icon is looked up once and used both for the imv_send_bbs field and for the
        // click listener.
        View view = (View) finder.findRequiredView(source, R.id.imv_send_bbs, "field 'imv_send_bbs' and method 'onViewClicked'");
        target.imv_send_bbs = (ImageView) finder.castView(view, R.id.imv_send_bbs, "field 'imv_send_bbs'");
        // DebouncingOnClickListener drops rapid repeat taps before calling through to the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vgEmpty = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.vg_empty_bbs_outside, "field 'vgEmpty'"), R.id.vg_empty_bbs_outside, "field 'vgEmpty'");
        // The search icon gets a click binding but no field, which is why unbind does not touch
        // it.
        view = (View) finder.findRequiredView(source, R.id.imv_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the four view fields; the click listeners set in bind stay on the views.
        target.tabLayout = null;
        target.viewPager = null;
        target.imv_send_bbs = null;
        target.vgEmpty = null;
    }
}
