/*
 * Binds TestRichTextActivity's title text, left title image and web view to its fields, and hooks
 * the left image to a no-argument onViewClicked. The clickable view is stored so that unbind can
 * clear its listener, and unbind refuses a second call by throwing.
 */
package com.torlavel.more.fixer.ui.test;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class TestRichTextActivity_ViewBinding implements Unbinder {
  private TestRichTextActivity activity;

  private View layoutTitleLeftView;

  @UiThread
  public TestRichTextActivity_ViewBinding(TestRichTextActivity activity) {
    // Finds views under the window's decor view, so the layout must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    TestRichTextActivity target = activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.webview = null;

    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }

  @UiThread
  public TestRichTextActivity_ViewBinding(final TestRichTextActivity activity, View source) {
    this.activity = activity;

    activity.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    activity.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no arguments, so the clicked view is dropped here.
        activity.onViewClicked();
      }
    });
    // The web view's id must resolve to a WebView or binding fails, even though the click wiring
    // above has already been set.
    activity.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }
}
