/*
 * Binds the comment-sending screen by storing the comment EditText in the activity. It attaches
 * debounced click listeners to four views (view_root, tv_send, vg_title, imv_close), and each
 * calls the activity's onViewClicked with the clicked view. unbind clears the text field, detaches
 * the four listeners and can run only once.
 */
package com.torlavel.more.fixer.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class ArticleSendCommendActivity_ViewBinding implements Unbinder {
  private ArticleSendCommendActivity target;

  /**
   * These click sources have no activity field, so these references are the only way unbind can
   * reach them to detach their listeners.
   */
  private View viewRootView;

  private View tvSendView;

  private View vgTitleView;

  private View imvCloseView;

  @UiThread
  public ArticleSendCommendActivity_ViewBinding(ArticleSendCommendActivity target) {
    // Searches from the decor view, so it must run after the content view is set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleSendCommendActivity_ViewBinding(final ArticleSendCommendActivity target,
      View source) {
    this.target = target;

    View view;
    // Only edtComment gets an activity field; the lookup throws if the id is missing or the view
    // is not an EditText.
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    // The four click sources use findRequiredView without a cast, so any view type is accepted as
    // long as the id exists.
    view = Utils.findRequiredView(source, R.id.view_root, "method 'onViewClicked'");
    viewRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_title, "method 'onViewClicked'");
    vgTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_close, "method 'onViewClicked'");
    imvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a repeat call throw before any field is touched.
    ArticleSendCommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtComment = null;

    viewRootView.setOnClickListener(null);
    viewRootView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    vgTitleView.setOnClickListener(null);
    vgTitleView = null;
    imvCloseView.setOnClickListener(null);
    imvCloseView = null;
  }
}
