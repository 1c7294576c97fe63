/*
 * Connects AdDialog to its inflated layout: it looks up the views tv_jump1, imv_avatar and
 * imv_close, stores them in the dialog's fields, and sends every click on them to onViewClicked.
 * Each click goes through a debouncing listener, so a burst of quick taps fires once.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class AdDialog$$ViewBinder<T extends AdDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field and method in that error, so each id must exist in activity_ad_dialog.
    view = finder.findRequiredView(source, R.id.tv_jump1, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = finder.castView(view, R.id.tv_jump1, "field 'tvJump'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_avatar, "field 'imvAvatar' and method 'onViewClicked'");
    target.imvAvatar = finder.castView(view, R.id.imv_avatar, "field 'imvAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onViewClicked'");
    target.imvClose = finder.castView(view, R.id.imv_close, "field 'imvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Drops the three view references set in bind, so the dialog stops holding them after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvJump = null;
    target.imvAvatar = null;
    target.imvClose = null;
  }
}
