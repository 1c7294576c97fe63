/*
 * Binds TestVercodePicActivity's title, left title image, reset text, swipe captcha view and seek
 * bar to its fields. Clicks on the left image and the reset text go to onViewClicked. The two
 * clickable views are held here so that unbind can remove their listeners before dropping them,
 * and a cleared binding throws on a second unbind.
 */
package com.torlavel.more.fixer.ui.test;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.SwipeCaptchaView;

public class TestVercodePicActivity_ViewBinding implements Unbinder {
  private TestVercodePicActivity activity;

  private View layoutTitleLeftView;

  private View tvResetView;

  @UiThread
  public TestVercodePicActivity_ViewBinding(TestVercodePicActivity activity) {
    // The decor view covers the whole window, so the content layout must be set first.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    TestVercodePicActivity target = activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.tvReset = null;
    target.mSwipeCaptchaView = null;
    target.mSeekBar = null;

    // Only the two views that got listeners are stored; the captcha view and the seek bar are just
    // nulled on the activity.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }

  @UiThread
  public TestVercodePicActivity_ViewBinding(final TestVercodePicActivity activity, View source) {
    this.activity = activity;

    activity.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    activity.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    // castView requires the tv_reset view to be a TextView and throws otherwise.
    activity.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.mSwipeCaptchaView = Utils.findRequiredViewAsType(source, R.id.swipeCaptchaView, "field 'mSwipeCaptchaView'", SwipeCaptchaView.class);
    // The mSeekBar field is looked up under the id dragBar, so renaming that id in the layout
    // means changing it here too.
    activity.mSeekBar = Utils.findRequiredViewAsType(source, R.id.dragBar, "field 'mSeekBar'", SeekBar.class);
  }
}
