/*
 * Binds a BrandAreaProductDetailActivity whose layout holds a title bar, a DrawerLayout and two
 * lists, each paired with a pull-to-refresh view and an empty-state layout. Only the back icon has
 * a click binding. It calls the no-argument onViewClicked(), so the handler never learns which
 * view was tapped. unbind() nulls the ten fields and detaches that single listener, and is allowed
 * once.
 */
package com.torlavel.more.fixer.ui.brand;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class BrandAreaProductDetailActivity_ViewBinding implements Unbinder {
  private BrandAreaProductDetailActivity target;

  private View layoutTitleLeftView;

  @UiThread
  public BrandAreaProductDetailActivity_ViewBinding(BrandAreaProductDetailActivity target) {
    // As in the other binders, the decor view is the search root, so call this after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandAreaProductDetailActivity_ViewBinding(final BrandAreaProductDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is discarded because the activity's handler takes no argument; routing another
        // clickable view here would leave the handler unable to tell them apart.
        target.onViewClicked();
      }
    });
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", GeneralListView.class);
    target.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    // vgRight is typed as a plain ViewGroup, so any container type in the layout passes the type
    // check.
    target.vgRight = Utils.findRequiredViewAsType(source, R.id.vg_right, "field 'vgRight'", ViewGroup.class);
    // The field name myDrawer differs from the id drawer_layout; the description string quotes the
    // field, so errors point at the Java side.
    target.myDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'myDrawer'", DrawerLayout.class);
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", GeneralListView.class);
    target.ptrViewLeft = Utils.findRequiredViewAsType(source, R.id.ptrview_left, "field 'ptrViewLeft'", GeneralPTRView.class);
    target.vgEmptyLeft = Utils.findRequiredViewAsType(source, R.id.vg_empty_left, "field 'vgEmptyLeft'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAreaProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.lvRight = null;
    target.ptrview = null;
    target.vgEmpty = null;
    target.vgRight = null;
    target.myDrawer = null;
    target.lvLeft = null;
    target.ptrViewLeft = null;
    target.vgEmptyLeft = null;

    // Only one listener was set, so it is the only one to clear.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
