/*
 * Binds the cancel button, confirm button, wheel and root layout by id. Clicks on cancel, confirm
 * and root all go to one onViewClicked(View) handler, which gets the tapped view so the activity
 * can branch on its id. The wheel gets no listener here, and unbind nulls all four fields.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.WheelView;

public class WheelBottomActivity$$ViewBinder<T extends WheelBottomActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    // Debouncing keeps a quick double tap from delivering two clicks to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.wheel, "field 'wheel'");
    target.wheel = finder.castView(view, R.id.wheel, "field 'wheel'");
    // The root layout is bound as a click target as well, so a tap on the root itself reaches the
    // same handler as cancel.
    view = finder.findRequiredView(source, R.id.view_root, "field 'viewRoot' and method 'onViewClicked'");
    target.viewRoot = finder.castView(view, R.id.view_root, "field 'viewRoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnCancel = null;
    target.btnOk = null;
    target.wheel = null;
    target.viewRoot = null;
  }
}
