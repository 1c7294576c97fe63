/*
 * Binds TestVideoWebviewActivity's web view and video container frame to its fields and clears
 * them again on unbind; no click handlers are wired, so no views are stored here.
 */
package com.torlavel.more.fixer.ui.test;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class TestVideoWebviewActivity_ViewBinding implements Unbinder {
  private TestVideoWebviewActivity activity;

  @UiThread
  public TestVideoWebviewActivity_ViewBinding(TestVideoWebviewActivity activity) {
    // The search root is the window's decor view, so the layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    TestVideoWebviewActivity target = activity;
    if (target == null) {
      // A second unbind throws because the reference was nulled on the first.
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    target.mWebView = null;
    target.mVideoContainer = null;
  }

  @UiThread
  public TestVideoWebviewActivity_ViewBinding(TestVideoWebviewActivity activity, View source) {
    this.activity = activity;

    activity.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    activity.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'mVideoContainer'", FrameLayout.class);
  }
}
