/*
 * Binds ShakeMyGoodsActivity's title text, title-left image, list, pull-to-refresh view and
 * empty-state layout into the activity's fields. Clicks on the title-left image go to the
 * activity's no-argument onViewClicked(). The constructor fills every field in one pass over the
 * root view. unbind nulls those fields and removes the one listener, and it may run only once.
 */
package com.torlavel.more.fixer.ui.usercenter;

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

public class ShakeMyGoodsActivity_ViewBinding implements Unbinder {
  private ShakeMyGoodsActivity target;

  private View layoutTitleLeftView;

  @UiThread
  public ShakeMyGoodsActivity_ViewBinding(ShakeMyGoodsActivity target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShakeMyGoodsActivity_ViewBinding(final ShakeMyGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // stated type. Fields assigned before the failing lookup stay set.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    // The clicked view is not passed on, because this screen's onViewClicked takes no arguments.
    // Another clickable view would need its own handler or a changed signature.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeMyGoodsActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;

    // The listener holds the activity through the captured target, so removing it stops the view
    // from keeping the activity alive.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
