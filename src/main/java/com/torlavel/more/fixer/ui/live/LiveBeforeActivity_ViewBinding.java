/*
 * Binds LiveBeforeActivity's title bar, tip area, list, pull-to-refresh and empty views by id
 * under a root view. Only the left title image receives a click listener, which forwards to the
 * activity's onViewClicked. unbind nulls every field and detaches that single listener.
 */
package com.torlavel.more.fixer.ui.live;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class LiveBeforeActivity_ViewBinding implements Unbinder {
  private LiveBeforeActivity target;

  private View layoutTitleLeftView;

  /**
   * Searches the activity's whole window through its decor view, so the content view must already
   * be set.
   */
  @UiThread
  public LiveBeforeActivity_ViewBinding(LiveBeforeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveBeforeActivity_ViewBinding(final LiveBeforeActivity target, View source) {
    this.target = target;

    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    // The descriptive string names both the field and the method so that a missing-view error
    // points to the click binding as well.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", TextView.class);
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
    target.tvTipTime = Utils.findRequiredViewAsType(source, R.id.tv_tip_time, "field 'tvTipTime'", TextView.class);
    target.vgTip = Utils.findRequiredViewAsType(source, R.id.vg_tip, "field 'vgTip'", LinearLayout.class);
    // The list here uses the id lv, so the layout must provide lv, ptrview and vg_empty together.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
    target.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBeforeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.tvTipTitle = null;
    target.tvTipTime = null;
    target.vgTip = null;
    target.lv = null;
    target.ptrview = null;
    target.vgEmpty = null;

    // Removing the listener drops its reference to the activity through the final target it
    // captured.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
