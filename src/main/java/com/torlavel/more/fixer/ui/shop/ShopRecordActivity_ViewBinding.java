/*
 * Binds ShopRecordActivity's title bar, list, pull-to-refresh wrapper and empty-state layout using
 * ButterKnife. Only the back arrow gets a click listener, which forwards to
 * target.onViewClicked(View). unbind() nulls the five target fields and then removes that
 * listener, and it may run only once.
 */
package com.torlavel.more.fixer.ui.shop;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class ShopRecordActivity_ViewBinding implements Unbinder {
  private ShopRecordActivity target;

  /**
   * Kept so unbind() can still reach the back arrow after target.layoutTitleLeft is nulled.
   */
  private View viewTitleLeft;

  @UiThread
  public ShopRecordActivity_ViewBinding(ShopRecordActivity target) {
    // Starts the search from the decor view, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRecordActivity_ViewBinding(final ShopRecordActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing id or mismatched type throws IllegalStateException naming the quoted field, so the
    // layout must contain lv, ptrview and vg_empty with these classes.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
    target.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRecordActivity target = this.target;
    // A repeated unbind() lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.lv = null;
    target.ptrview = null;
    target.vgEmpty = null;

    // Detaching the listener releases the anonymous listener, which captured target.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
