/*
 * Binds TestPicCropActivity's title text, left title image and round avatar image to its fields,
 * and sends clicks on the last two to onViewClicked. The clickable views are kept here so that
 * unbind can remove their listeners. Unbind nulls the activity reference first, so a second call
 * throws.
 */
package com.torlavel.more.fixer.ui.test;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.RoundImageView;
import com.torlavel.more.fixer.R;

public class TestPicCropActivity_ViewBinding implements Unbinder {
  private TestPicCropActivity activity;

  private View layoutTitleLeftView;

  private View imvAvatarView;

  @UiThread
  public TestPicCropActivity_ViewBinding(TestPicCropActivity activity) {
    // Searches the whole window from its decor view, so this must be called after the layout is
    // set.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    TestPicCropActivity target = activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.imvAvatar = null;

    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    imvAvatarView.setOnClickListener(null);
    imvAvatarView = null;
  }

  @UiThread
  public TestPicCropActivity_ViewBinding(final TestPicCropActivity activity, View source) {
    this.activity = activity;

    // Throws if layout_title is missing or is not a TextView, so the layout must hold this id.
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
    view = Utils.findRequiredView(source, R.id.imv_avatar, "field 'imvAvatar' and method 'onViewClicked'");
    // RoundImageView comes from the base library, and castView fails unless the view at imv_avatar
    // is of that type.
    activity.imvAvatar = Utils.castView(view, R.id.imv_avatar, "field 'imvAvatar'", RoundImageView.class);
    imvAvatarView = view;
    // The avatar and the title image both go to the same onViewClicked, which receives the clicked
    // view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
  }
}
