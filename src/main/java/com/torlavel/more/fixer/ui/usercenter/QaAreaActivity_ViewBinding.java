/*
 * Binds QaAreaActivity's title bar, tab layout, pager, empty-state layout and ask button to its
 * fields, and sends clicks on the title's left and right views and the ask button to
 * onViewClicked(View). Each lookup is by resource id under the source view. A view that is absent
 * or not of the declared type throws IllegalStateException. The title-right view must be a
 * TextView, while the left one and the ask button must be ImageViews. unbind reverses the bind: it
 * nulls every field and removes the three listeners through the references kept here.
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

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;

public class QaAreaActivity_ViewBinding implements Unbinder {
  private QaAreaActivity target;

  private View viewLayoutTitleLeft;

  private View viewLayoutTitleRight;

  private View viewImvAsk;

  @UiThread
  public QaAreaActivity_ViewBinding(QaAreaActivity target) {
    // The decor view is the lookup root, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QaAreaActivity_ViewBinding(final QaAreaActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    // Cast after the lookup, so the ImageView type check applies to the field while the listener
    // goes on the same view instance.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    viewLayoutTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
    target.layoutTitleRight = Utils.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'", TextView.class);
    viewLayoutTitleRight = view;
    // Same handler as the left view; onViewClicked gets the tapped view and has to tell the cases
    // apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CustomTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_ask, "field 'imvAsk' and method 'onViewClicked'");
    target.imvAsk = Utils.castView(view, R.id.imv_ask, "field 'imvAsk'", ImageView.class);
    viewImvAsk = view;
    // The debouncing listener ignores a repeat click until its posted re-enable has run on the
    // view.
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
    QaAreaActivity target = this.target;
    // Guards against a double unbind; the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.vgEmpty = null;
    target.imvAsk = null;

    // Cleared through this binding's saved views because the activity's fields are already null;
    // afterwards the views no longer hold listeners that capture the activity.
    viewLayoutTitleLeft.setOnClickListener(null);
    viewLayoutTitleLeft = null;
    viewLayoutTitleRight.setOnClickListener(null);
    viewLayoutTitleRight = null;
    viewImvAsk.setOnClickListener(null);
    viewImvAsk = null;
  }
}
