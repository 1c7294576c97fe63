/*
 * Binds ShopScoreEverydayActivity's title bar, tab strip and ViewPager with ButterKnife, and wires
 * only the back arrow for clicks. Unlike the list screens, the click handler calls the no-argument
 * target.onViewClicked(), so the clicked view is not passed on. unbind() nulls the four fields and
 * detaches the listener, and a second call throws.
 */
package com.torlavel.more.fixer.ui.shop;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.TabLayout;

public class ShopScoreEverydayActivity_ViewBinding implements Unbinder {
  private ShopScoreEverydayActivity target;

  private View viewTitleLeft;

  @UiThread
  public ShopScoreEverydayActivity_ViewBinding(ShopScoreEverydayActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopScoreEverydayActivity_ViewBinding(final ShopScoreEverydayActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // tabLayout is typed as the app's own TabLayout from the widght package; the view at
    // R.id.tabLayout must be that class or the cast check throws.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The field viewPager is bound from the lowercase id viewpager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopScoreEverydayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The listener is removed through the saved view because target.layoutTitleLeft is already
    // null at this point.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
