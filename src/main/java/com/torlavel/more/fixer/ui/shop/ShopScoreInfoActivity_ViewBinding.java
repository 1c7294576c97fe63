/*
 * Binds ShopScoreInfoActivity's views using ButterKnife: a DrawerLayout, and two parallel list
 * sets, each with its own pull-to-refresh wrapper and empty layout. Only the back arrow is
 * clickable, and it calls the no-argument target.onViewClicked(). unbind() nulls all ten target
 * fields and then detaches that single listener; a second call throws.
 */
package com.torlavel.more.fixer.ui.shop;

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
import com.vdolrm.lrmutils.Widght.vdoPinnedHeaderExpandableListView;
import com.torlavel.more.fixer.R;

public class ShopScoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() uses its null state to reject repeat calls.
   */
  private ShopScoreInfoActivity target;

  /**
   * Kept so the listener can still be removed after layoutTitleLeft is nulled.
   */
  private View viewTitleLeft;

  @UiThread
  public ShopScoreInfoActivity_ViewBinding(ShopScoreInfoActivity target) {
    // The lookups start at the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopScoreInfoActivity_ViewBinding(final ShopScoreInfoActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The no-argument handler means the click source is not passed on.
        target.onViewClicked();
      }
    });
    // The two list sets mirror each other: lv_right with ptrview and vg_empty, and lv_left with
    // ptrview_left and vg_empty_left. Each id must exist with the declared type, or construction
    // throws IllegalStateException naming the field.
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", GeneralListView.class);
    target.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    target.vgRight = Utils.findRequiredViewAsType(source, R.id.vg_right, "field 'vgRight'", ViewGroup.class);
    // The field myDrawer is bound from the id drawer_layout, so the names differ between the code
    // and the layout.
    target.myDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'myDrawer'", DrawerLayout.class);
    // lv_left must be a vdoPinnedHeaderExpandableListView, so the cast check fails if the layout
    // holds a plain list there.
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", vdoPinnedHeaderExpandableListView.class);
    target.ptrViewLeft = Utils.findRequiredViewAsType(source, R.id.ptrview_left, "field 'ptrViewLeft'", GeneralPTRView.class);
    target.vgEmptyLeft = Utils.findRequiredViewAsType(source, R.id.vg_empty_left, "field 'vgEmptyLeft'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopScoreInfoActivity target = this.target;
    // A second unbind() throws here, because the first call nulled target.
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

    // Removing the listener drops the anonymous listener's captured reference to target.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
