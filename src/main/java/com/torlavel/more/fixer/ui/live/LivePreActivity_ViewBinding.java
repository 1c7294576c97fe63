/*
 * Binds the single loading image of the live pre-screen activity to its imvLoading field and
 * clears it in unbind(), which throws if called a second time; no click listeners are set, so
 * there is nothing else to detach.
 */
package com.torlavel.more.fixer.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class LivePreActivity_ViewBinding implements Unbinder {
  private LivePreActivity target;

  @UiThread
  public LivePreActivity_ViewBinding(LivePreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePreActivity_ViewBinding(LivePreActivity target, View source) {
    this.target = target;

    target.imvLoading = Utils.findRequiredViewAsType(source, R.id.imv_loading, "field 'imvLoading'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvLoading = null;
  }
}
