/*
 * Binds FixDataCarPickerActivity's title bar, a list, a SideBar and the tv_dialog label into its
 * fields, and sends back-icon clicks to onViewClicked(View). The right title label is bound only
 * as a field, with no listener. The constructor runs the lookups and unbind() undoes them, once
 * only.
 */
package com.torlavel.more.fixer.ui.file.fixdata;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.GeneralListView;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.SideBar;

public class FixDataCarPickerActivity_ViewBinding implements Unbinder {
  private FixDataCarPickerActivity target;

  private View layoutTitleLeftView;

  @UiThread
  public FixDataCarPickerActivity_ViewBinding(FixDataCarPickerActivity target) {
    // The decor view must already hold the layout, so this constructor belongs after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixDataCarPickerActivity_ViewBinding(final FixDataCarPickerActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No click handler is bound here, so any response to taps on this label has to be set up by
    // the activity itself.
    target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", TextView.class);
    // The layout id car_listview differs from the field name listView, so renaming either side
    // must keep this lookup's id in step with the layout.
    target.listView = Utils.findRequiredViewAsType(source, R.id.car_listview, "field 'listView'", GeneralListView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.tv_dialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tv_dialog'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixDataCarPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind() throws at the check above
    // instead of running again.
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.listView = null;
    target.sidebar = null;
    target.tv_dialog = null;

    // The back-icon listener is the only one set by this binding, so removing it here drops the
    // last handler that captures the activity.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
