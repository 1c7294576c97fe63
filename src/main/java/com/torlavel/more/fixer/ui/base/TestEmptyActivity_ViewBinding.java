/*
 * Binds a TestEmptyActivity's empty-state layout, list and web view to its fields through
 * ButterKnife, and clears them in unbind(). No click handlers are involved, so the binder holds
 * only the activity.
 */
package com.torlavel.more.fixer.ui.base;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.torlavel.more.fixer.R;

public class TestEmptyActivity_ViewBinding implements Unbinder {
  private TestEmptyActivity target;

  @UiThread
  public TestEmptyActivity_ViewBinding(TestEmptyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is not final here because no listener captures it.
   */
  @UiThread
  public TestEmptyActivity_ViewBinding(TestEmptyActivity target, View source) {
    this.target = target;

    target.emptylayout = Utils.findRequiredViewAsType(source, R.id.emptylayout, "field 'emptylayout'", EmptyLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestEmptyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() throw.
    this.target = null;

    target.emptylayout = null;
    target.lv = null;
    target.webview = null;
  }
}
