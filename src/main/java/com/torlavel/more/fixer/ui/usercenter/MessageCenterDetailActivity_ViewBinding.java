/*
 * Looks up the title bar, a WebView and two text views for this detail screen and assigns them to
 * the activity, wiring only the back icon to the activity's no-argument onViewClicked(). unbind()
 * nulls the five fields, detaches that single listener and throws if run a second time.
 */
package com.torlavel.more.fixer.ui.usercenter;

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

public class MessageCenterDetailActivity_ViewBinding implements Unbinder {
  private MessageCenterDetailActivity target;

  private View layoutTitleLeftView;

  @UiThread
  public MessageCenterDetailActivity_ViewBinding(MessageCenterDetailActivity target) {
    // Binding through the decor view needs the activity's content view set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterDetailActivity_ViewBinding(final MessageCenterDetailActivity target, View source) {
    this.target = target;

    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No View is passed, since the back icon is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    // A missing WebView or text view id throws IllegalStateException at bind time, naming the
    // quoted field.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    // Only the reference is dropped; this class does not stop or destroy the WebView itself.
    target.webview = null;
    target.tv_title = null;
    target.tv_time = null;

    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
