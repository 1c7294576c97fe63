/*
 * Binds RedPackageActivity's title, back view, list, pull-to-refresh container and empty-state
 * layout, and calls onViewClicked() when the back view is tapped. The back view is the only
 * clickable view bound here, and its handler takes no argument. unbind nulls the five fields,
 * detaches that one listener and throws if the binding was already cleared.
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

public class RedPackageActivity_ViewBinding implements Unbinder {
  private RedPackageActivity target;

  private View viewLayoutTitleLeft;

  @UiThread
  public RedPackageActivity_ViewBinding(RedPackageActivity target) {
    // The decor view serves as the lookup root; before the content view exists, the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageActivity_ViewBinding(final RedPackageActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    viewLayoutTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler; the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    // Each of these three lookups throws IllegalStateException if the layout lacks the id or holds
    // a different class there.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
    target.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's reference first makes any later call hit the null check above.
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.lv = null;
    target.ptrview = null;
    target.vgEmpty = null;

    // Detaching the listener drops the view's path back to the activity through the anonymous
    // listener.
    viewLayoutTitleLeft.setOnClickListener(null);
    viewLayoutTitleLeft = null;
  }
}
