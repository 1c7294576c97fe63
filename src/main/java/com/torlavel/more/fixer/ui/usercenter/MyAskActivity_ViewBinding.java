/*
 * Binds MyAskActivity's list, pull-to-refresh, empty-state and title views from its layout and
 * routes clicks on the left title view to the activity's no-argument onViewClicked(). Every lookup
 * in the constructor is required, so a missing id or a view of the wrong class throws at bind time
 * rather than failing later. unbind() clears the five fields and the single listener, and it
 * rejects a second call.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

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

public class MyAskActivity_ViewBinding implements Unbinder {
  private MyAskActivity target;

  /**
   * Held so that unbind() can detach the click listener after the activity's own reference to this
   * view is gone.
   */
  private View layoutTitleLeftView;

  @UiThread
  public MyAskActivity_ViewBinding(MyAskActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAskActivity_ViewBinding(final MyAskActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed here, so the handler cannot tell which view was clicked. Only this one
        // view is wired to it.
        target.onViewClicked();
      }
    });
    target.ptrView = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrView'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.ptrView = null;
    target.vgEmpty = null;

    // Without this step the view would keep a listener that holds the captured activity and calls
    // onViewClicked() after unbinding.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
