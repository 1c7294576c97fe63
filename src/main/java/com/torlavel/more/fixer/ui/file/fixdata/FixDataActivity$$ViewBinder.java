/*
 * Looks up each required view of a FixDataActivity by resource id, casts it to the field's
 * declared type and stores it on the target. Clicks on the back arrow, the search icon and the
 * "more" view all go to the target's one onViewClicked(View), which tells them apart by id. bind
 * needs the activity's layout to be in place, since every lookup is required and fails with the
 * given description naming the field or method. unbind clears the same seven view fields that bind
 * filled.
 */
package com.torlavel.more.fixer.ui.file.fixdata;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.GeneralGridView;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;

public class FixDataActivity$$ViewBinder<T extends FixDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each description string names the field, and the method where one is wired, so a missing or
    // mistyped view can be traced to its member.
    target.layoutTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.layout_title,
        "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'");
    View view = (View) finder.findRequiredView(source, R.id.layout_title_left,
        "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = (ImageView) finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on the back arrow calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridview = (GeneralGridView) finder.castView((View) finder.findRequiredView(source, R.id.gridview,
        "field 'gridview'"), R.id.gridview, "field 'gridview'");
    target.horizontalSv = (HorizontalScrollView) finder.castView((View) finder.findRequiredView(source, R.id.horizontal_sv,
        "field 'horizontalSv'"), R.id.horizontal_sv, "field 'horizontalSv'");
    target.tabLayout = (CustomTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout,
        "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    // The search icon is both kept as a field and wired to the shared click handler.
    View searchView = (View) finder.findRequiredView(source, R.id.imv_search, "field 'imvSearch' and method 'onViewClicked'");
    target.imvSearch = (ImageView) finder.castView(searchView, R.id.imv_search, "field 'imvSearch'");
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"),
        R.id.viewpager, "field 'viewpager'");
    ((View) finder.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'"))
        .setOnClickListener(new DebouncingOnClickListener() {
      // tv_more is looked up only for its click and has no field, so unbind has nothing to clear
      // for it.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.gridview = null;
    target.horizontalSv = null;
    target.tabLayout = null;
    target.imvSearch = null;
    target.viewpager = null;
  }
}
