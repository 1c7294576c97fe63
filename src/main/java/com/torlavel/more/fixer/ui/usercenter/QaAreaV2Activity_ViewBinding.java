/*
 * Binds QaAreaV2Activity's back view, tab layout, pager and ask button, and sends clicks on the
 * back and ask views to onViewClicked(View). The pager is looked up by the same viewpager id as in
 * QaAreaActivity's binding but lands in a field named viewPager. Missing or mistyped views throw
 * IllegalStateException. unbind nulls the four fields, detaches both listeners and throws if it
 * runs twice.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;

public class QaAreaV2Activity_ViewBinding implements Unbinder {
  private QaAreaV2Activity target;

  private View viewLayoutTitleLeft;

  private View viewImvAsk;

  @UiThread
  public QaAreaV2Activity_ViewBinding(QaAreaV2Activity target) {
    // Looks views up under the window's decor view, which holds them only once the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QaAreaV2Activity_ViewBinding(final QaAreaV2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    viewLayoutTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CustomTabLayout.class);
    // The id string in the layout is viewpager, while the activity field is viewPager; both must
    // keep these exact names.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imv_ask, "field 'imvAsk' and method 'onViewClicked'");
    target.imvAsk = Utils.castView(view, R.id.imv_ask, "field 'imvAsk'", ImageView.class);
    viewImvAsk = view;
    // Debounced: a second tap before the posted re-enable runs is dropped.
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
    QaAreaV2Activity target = this.target;
    // Reads target into a local first so the fields can still be nulled after the binding's own
    // reference is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleLeft = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.imvAsk = null;

    // Removing the listeners here breaks the view-to-activity reference held by each anonymous
    // listener.
    viewLayoutTitleLeft.setOnClickListener(null);
    viewLayoutTitleLeft = null;
    viewImvAsk.setOnClickListener(null);
    viewImvAsk = null;
  }
}
