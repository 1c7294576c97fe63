/*
 * Connects AskTypeDialog to its layout. It stores the two option groups vg_use and vg_fix and the
 * close image in fields, and sends clicks on all three to onViewClicked through debouncing
 * listeners.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class AskTypeDialog$$ViewBinder<T extends AskTypeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All three ids are looked up as required, so a missing one makes bind fail with the quoted
    // field and method text.
    view = finder.findRequiredView(source, R.id.vg_use, "field 'vgUse' and method 'onViewClicked'");
    target.vgUse = finder.castView(view, R.id.vg_use, "field 'vgUse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_fix, "field 'vgFix' and method 'onViewClicked'");
    target.vgFix = finder.castView(view, R.id.vg_fix, "field 'vgFix'");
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
   * Clears the three references set in bind.
   */
  @Override public void unbind(T target) {
    target.vgUse = null;
    target.vgFix = null;
    target.imvClose = null;
  }
}
