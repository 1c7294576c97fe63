/*
 * Wires BrandAreaDetailActivity's nine view fields to their layout ids and sends clicks on the
 * back arrow, share icon and follow text to the activity's onViewClicked. bind looks up each view
 * in the source and assigns it directly to the target's field, so those fields cannot be private.
 * unbind sets the same nine fields back to null, which is why the activity checks vgEmpty for
 * null.
 */
package com.torlavel.more.fixer.ui.brand;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.RoundImageView;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;

public class BrandAreaDetailActivity$$ViewBinder<T extends BrandAreaDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not of
    // the field's type, so a layout mismatch fails at bind time.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = (TextView) finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = (ImageView) finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs. All three listeners call the one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right_r, "field 'layoutTitleRightR' and method 'onViewClicked'");
    target.layoutTitleRightR = (ImageView) finder.castView(view, R.id.layout_title_right_r, "field 'layoutTitleRightR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (CustomTabLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = (EmptyLayout) finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    view = finder.findRequiredView(source, R.id.imv_pic, "field 'imvPic'");
    target.imvPic = (RoundImageView) finder.castView(view, R.id.imv_pic, "field 'imvPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_watch, "field 'tvWatch' and method 'onViewClicked'");
    target.tvWatch = (TextView) finder.castView(view, R.id.tv_watch, "field 'tvWatch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only clears the fields. The views and their click listeners are left as they are.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRightR = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.vgEmpty = null;
    target.imvPic = null;
    target.tvName = null;
    target.tvWatch = null;
  }
}
