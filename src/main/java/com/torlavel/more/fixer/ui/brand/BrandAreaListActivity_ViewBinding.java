/*
 * Ties a BrandAreaListActivity's layout to its fields with ButterKnife. The title bar, a general
 * list view, a pull-to-refresh container and an empty-state layout are looked up by id. The back
 * icon and the right title icon both forward clicks to onViewClicked(View). unbind() reverses the
 * field assignments and listeners, and a second call throws.
 */
package com.torlavel.more.fixer.ui.brand;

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

public class BrandAreaListActivity_ViewBinding implements Unbinder {
  private BrandAreaListActivity target;

  private View layoutTitleLeftView;

  private View layoutTitleRightRView;

  @UiThread
  public BrandAreaListActivity_ViewBinding(BrandAreaListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandAreaListActivity_ViewBinding(final BrandAreaListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException whose message names the
    // field, such as 'layoutTitle'.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_right_r, "field 'layoutTitleRightR' and method 'onViewClicked'");
    target.layoutTitleRightR = Utils.castView(view, R.id.layout_title_right_r, "field 'layoutTitleRightR'", ImageView.class);
    layoutTitleRightRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lv, ptrview and vgEmpty get no listeners from this binder; only their fields are set.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
    target.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAreaListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any repeated call stops at the check above and throws.
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRightR = null;
    target.lv = null;
    target.ptrview = null;
    target.vgEmpty = null;

    // Clearing the listeners releases the anonymous classes that capture the activity.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutTitleRightRView.setOnClickListener(null);
    layoutTitleRightRView = null;
  }
}
