/*
 * Binds the car detail screen by looking up twelve views and storing them in the activity's
 * fields. Among them are a StickyNavLayoutV2 with its CustomTabLayout and ViewPager. It also hooks
 * the two title-bar ImageViews to onViewClicked. Every lookup is required, so a missing id or
 * wrong view type throws during construction. unbind nulls the twelve fields, detaches the two
 * listeners and rejects a second call.
 */
package com.torlavel.more.fixer.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.sticky.StickyNavLayoutV2;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;

public class CarDetailActivity_ViewBinding implements Unbinder {
  private CarDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners; the activity fields hold the same views cast to
   * ImageView.
   */
  private View layoutTitleLeftView;

  private View layoutTitleRightLView;

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    target.idStickynavlayoutTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'", RelativeLayout.class);
    // Field names differ from the ids here: tabLayout is bound from id_stickynavlayout_indicator
    // and viewPager from id_stickynavlayout_viewpager, so renaming a layout id means changing this
    // line, not the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabLayout'", CustomTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
    target.viewHeader = Utils.findRequiredViewAsType(source, R.id.view_header, "field 'viewHeader'", LinearLayout.class);
    target.stickynavlayout = Utils.findRequiredViewAsType(source, R.id.stickynavlayout, "field 'stickynavlayout'", StickyNavLayoutV2.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    // Each title view is looked up, cast to ImageView, remembered for unbind and then given a
    // debounced listener. Its debounce gate is shared with every other DebouncingOnClickListener,
    // so near-simultaneous taps yield one call.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_right_l, "field 'layoutTitleRightL' and method 'onViewClicked'");
    target.layoutTitleRightL = Utils.castView(view, R.id.layout_title_right_l, "field 'layoutTitleRightL'", ImageView.class);
    layoutTitleRightLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // viewRootTitle is typed as ViewGroup, so any container view under this id passes the cast.
    target.viewRootTitle = Utils.findRequiredViewAsType(source, R.id.view_root_title, "field 'viewRootTitle'", ViewGroup.class);
    // imvCar is bound from imv_car_detail and tvCarName from tv_carname; these ids also differ
    // from the field names.
    target.imvCar = Utils.findRequiredViewAsType(source, R.id.imv_car_detail, "field 'imvCar'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tvCarName'", TextView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check on the copied target makes a second unbind throw IllegalStateException rather
    // than repeat the cleanup.
    CarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops their captured reference to the activity, so the title views no
    // longer keep it reachable.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutTitleRightLView.setOnClickListener(null);
    layoutTitleRightLView = null;
  }
}
