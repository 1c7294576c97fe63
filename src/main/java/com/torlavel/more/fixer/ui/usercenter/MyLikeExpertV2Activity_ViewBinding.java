/*
 * Binds MyLikeExpertV2Activity's title views, TabLayout and ViewPager to the layout, and sends
 * clicks on the left title image to onViewClicked(). Each lookup throws at construction if the id
 * is absent or the view has the wrong class. unbind() nulls the four fields and the listener, and
 * it throws on repeat calls.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.TabLayout;

public class MyLikeExpertV2Activity_ViewBinding implements Unbinder {
  private MyLikeExpertV2Activity target;

  /**
   * Retained for unbind(), which needs the view after target.layoutTitleLeft is gone.
   */
  private View layoutTitleLeftView;

  @UiThread
  public MyLikeExpertV2Activity_ViewBinding(MyLikeExpertV2Activity target) {
    // The decor view is searched, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLikeExpertV2Activity_ViewBinding(final MyLikeExpertV2Activity target, View source) {
    this.target = target;

    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // TabLayout here is the app's own widget class, so the view with this id must be that class or
    // castView throws.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLikeExpertV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call stops at the null check above.
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.tabLayout = null;
    target.viewPager = null;

    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
