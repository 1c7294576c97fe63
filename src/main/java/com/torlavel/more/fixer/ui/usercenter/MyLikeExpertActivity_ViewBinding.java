/*
 * Binds MyLikeExpertActivity's title text, back image, list, pull-to-refresh view and empty layout
 * from the view tree, and forwards taps on the back image to onViewClicked(). The constructor
 * resolves all five views at once and throws on a missing id or a mismatched type. unbind() clears
 * them together with the click listener, and it may be called only once.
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

public class MyLikeExpertActivity_ViewBinding implements Unbinder {
  private MyLikeExpertActivity target;

  /**
   * A separate reference so that unbind() can reach the view after nulling the activity's field.
   */
  private View layoutTitleLeftView;

  @UiThread
  public MyLikeExpertActivity_ViewBinding(MyLikeExpertActivity target) {
    // Requires the activity's content to be in place, since lookups run on its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLikeExpertActivity_ViewBinding(final MyLikeExpertActivity target, View source) {
    this.target = target;

    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    // The anonymous listener holds the activity through the final parameter, which is why unbind()
    // must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
    target.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLikeExpertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.lv = null;
    target.ptrview = null;
    target.vgEmpty = null;

    // Listeners are cleared after the fields. This works only because this private reference still
    // holds the view.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
