/*
 * Connects the AdDialog's layout to its fields and its click handler. The constructor looks up
 * three views by id, stores each into the matching dialog field, and sends its clicks to
 * target.onViewClicked, which must tell the views apart by the one it is given. The same views are
 * also kept here so unbind can later detach their listeners and clear the dialog's fields. Build
 * the binding only after the dialog's content view is set, and call unbind at most once.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class AdDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private AdDialog target;

  private View tvJumpView;

  private View imvAvatarView;

  private View imvCloseView;

  @UiThread
  public AdDialog_ViewBinding(AdDialog target) {
    // The window's decor view is the search root, so the dialog's content must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdDialog_ViewBinding(final AdDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, naming the quoted field
    // and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_jump1, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump1, "field 'tvJump'", TextView.class);
    tvJumpView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_avatar, "field 'imvAvatar' and method 'onViewClicked'");
    target.imvAvatar = Utils.castView(view, R.id.imv_avatar, "field 'imvAvatar'", ImageView.class);
    imvAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onViewClicked'");
    target.imvClose = Utils.castView(view, R.id.imv_close, "field 'imvClose'", ImageView.class);
    imvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdDialog target = this.target;
    // A second unbind call fails here instead of touching view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJump = null;
    target.imvAvatar = null;
    target.imvClose = null;

    // Removing the listeners stops these views from calling back into a dialog that has been
    // unbound.
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
    imvAvatarView.setOnClickListener(null);
    imvAvatarView = null;
    imvCloseView.setOnClickListener(null);
    imvCloseView = null;
  }
}
