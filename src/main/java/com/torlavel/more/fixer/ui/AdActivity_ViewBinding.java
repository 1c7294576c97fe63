/*
 * Binds the ad screen's background image, timer text field and GIF view into an AdActivity, and
 * sends clicks on the first two to its onViewClicked(View). The one-argument constructor searches
 * the window's decor view, so the content view must already be set. unbind reverses this once. It
 * clears the activity's three fields and detaches both listeners; the clicked views are kept here
 * only for that.
 */
package com.torlavel.more.fixer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.TimerEditText;

import pl.droidsonroids.gif.GifImageView;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View imvBgView;
  private View tvJumpView;

  @UiThread
  public AdActivity_ViewBinding(AdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdActivity_ViewBinding(final AdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.imv_bg, "field 'imvBg' and method 'onViewClicked'");
    target.imvBg = Utils.castView(view, R.id.imv_bg, "field 'imvBg'", ImageView.class);
    imvBgView = view;
    // Captures the final target, so the view keeps a reference to the activity until unbind clears
    // the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TimerEditText.class);
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Typed lookup with no listener, so no separate View handle is kept for it.
    target.imvGif = Utils.findRequiredViewAsType(source, R.id.imv_gif, "field 'imvGif'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    // A second unbind fails here instead of touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvBg = null;
    target.tvJump = null;
    target.imvGif = null;

    imvBgView.setOnClickListener(null);
    imvBgView = null;
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
  }
}
