/*
 * Fills CarDetailActivity's twelve bound fields from source: each view is looked up by id, which
 * must exist in the layout, and cast to its field's type. The title bar's left and right-l image
 * views also get debounced click listeners that pass the tapped view to onViewClicked. unbind
 * nulls the same twelve fields; after that, the activity's null checks on tvCarName, viewPager and
 * vgEmpty make late server replies return early.
 */
package com.torlavel.more.fixer.ui.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

/**
 * Binds the car page's header, sticky tabs and pager; the back and share title buttons go to
 * onViewClicked.
 */
public class CarDetailActivity$$ViewBinder<T extends CarDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for every lookup; each cast is made right after its lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    target.idStickynavlayoutTopview = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.view_header, "field 'viewHeader'");
    target.viewHeader = finder.castView(view, R.id.view_header, "field 'viewHeader'");
    view = finder.findRequiredView(source, R.id.stickynavlayout, "field 'stickynavlayout'");
    target.stickynavlayout = finder.castView(view, R.id.stickynavlayout, "field 'stickynavlayout'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // One lookup serves both the field and the click handler, so the description string names both
    // for the error message.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // The debounced listener keeps a quick double tap on back or share from being handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right_l, "field 'layoutTitleRightL' and method 'onViewClicked'");
    target.layoutTitleRightL = finder.castView(view, R.id.layout_title_right_l, "field 'layoutTitleRightL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_root_title, "field 'viewRootTitle'");
    target.viewRootTitle = finder.castView(view, R.id.view_root_title, "field 'viewRootTitle'");
    // The id, not the field name, has to match the layout: imvCar is bound to imv_car_detail and
    // tvCarName to tv_carname.
    view = finder.findRequiredView(source, R.id.imv_car_detail, "field 'imvCar'");
    target.imvCar = finder.castView(view, R.id.imv_car_detail, "field 'imvCar'");
    view = finder.findRequiredView(source, R.id.tv_carname, "field 'tvCarName'");
    target.tvCarName = finder.castView(view, R.id.tv_carname, "field 'tvCarName'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
  }

  /**
   * Every field bound above is nulled here; the listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.idStickynavlayoutTopview = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.viewHeader = null;
    target.stickynavlayout = null;
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRightL = null;
    target.viewRootTitle = null;
    target.imvCar = null;
    target.tvCarName = null;
    target.vgEmpty = null;
  }
}
