/*
 * Binds FixDataActivity's title bar, grid, horizontal scroll view, tab layout, pager and three
 * clickable views from its layout, and sends every click to onViewClicked(View). The constructor
 * runs all lookups against the given root, which must already contain the layout. unbind() clears
 * the seven fields and the three listeners, and it throws if called a second time.
 */
package com.torlavel.more.fixer.ui.file.fixdata;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.GeneralGridView;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;

public class FixDataActivity_ViewBinding implements Unbinder {
  private FixDataActivity target;

  private View layoutTitleLeftView;

  private View imvSearchView;

  private View tvMoreView;

  @UiThread
  public FixDataActivity_ViewBinding(FixDataActivity target) {
    // The window's decor view is used as the root, which works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixDataActivity_ViewBinding(final FixDataActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GeneralGridView.class);
    target.horizontalSv = Utils.findRequiredViewAsType(source, R.id.horizontal_sv, "field 'horizontalSv'", HorizontalScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CustomTabLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_search, "field 'imvSearch' and method 'onViewClicked'");
    target.imvSearch = Utils.castView(view, R.id.imv_search, "field 'imvSearch'", ImageView.class);
    imvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The back icon, the search icon and tv_more all reach this same method, so the activity
        // must branch on the view passed in.
        target.onViewClicked(v);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // tv_more is bound only for its click and no field receives it. For that reason unbind()
    // clears its listener but has no target field to null.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FixDataActivity target = this.target;
    // Each binding instance serves one unbind only: target is nulled first, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.gridview = null;
    target.horizontalSv = null;
    target.tabLayout = null;
    target.imvSearch = null;
    target.viewpager = null;

    // Removing the listeners lets the anonymous handlers, which hold the activity, be released
    // along with the views.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    imvSearchView.setOnClickListener(null);
    imvSearchView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
