/*
 * Binds TestVideoWebviewActivity's two views: bind looks up each required id in the layout, casts
 * it to the field's type and stores it on the target, and unbind sets both fields back to null.
 */
package com.torlavel.more.fixer.ui.test;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torlavel.more.fixer.R;

public class TestVideoWebviewActivity$$ViewBinder<T extends TestVideoWebviewActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent, so the
    // layout must contain both ids.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.videoContainer, "field 'mVideoContainer'");
    target.mVideoContainer = finder.castView(view, R.id.videoContainer, "field 'mVideoContainer'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mVideoContainer = null;
  }
}
