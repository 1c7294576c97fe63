/*
 * Binds FixDataBrandDetailV2Activity's views into its fields. These are the same title bar,
 * expandable left list, right list, pull-to-refresh container, empty layout and right group as the
 * FixDataBrandDetailActivity binding, plus a DrawerLayout. Only the back icon is wired, to the
 * no-argument onViewClicked(). The constructor fills the fields and unbind() clears them; unbind()
 * is valid once per binding.
 */
package com.torlavel.more.fixer.ui.file.fixdata;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class FixDataBrandDetailV2Activity_ViewBinding implements Unbinder {
  private FixDataBrandDetailV2Activity target;

  private View layoutTitleLeftView;

  @UiThread
  public FixDataBrandDetailV2Activity_ViewBinding(FixDataBrandDetailV2Activity target) {
    // The decor view is searched, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixDataBrandDetailV2Activity_ViewBinding(final FixDataBrandDetailV2Activity target,
      View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener is debounced, so a quick second tap on the back icon does not call
        // onViewClicked again before the first call is handled.
        target.onViewClicked();
      }
    });
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ExpandableListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", GeneralListView.class);
    target.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    target.vgRight = Utils.findRequiredViewAsType(source, R.id.vg_right, "field 'vgRight'", ViewGroup.class);
    // The drawer is looked up by drawer_layout even though the field is named myDrawer. A layout
    // without that id makes construction throw, with "field 'myDrawer'" in the message.
    target.myDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'myDrawer'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixDataBrandDetailV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind() call fail at the check above.
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.ptrview = null;
    target.vgEmpty = null;
    target.vgRight = null;
    // After this point all of the activity's bound view fields are null, so any later use of them
    // in the activity needs its own null check.
    target.myDrawer = null;

    // The only listener this binding set is removed, which releases the handler that captures the
    // activity.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
