/*
 * Binds TestPicCropActivity's title text, back button and avatar image into its fields by id. Taps
 * on the back button and the avatar go to onViewClicked through debouncing listeners. unbind nulls
 * the three fields, and the listeners stay attached.
 */
package com.torlavel.more.fixer.ui.test;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class TestPicCropActivity$$ViewBinder<T extends TestPicCropActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The avatar is both stored, because getAvatarView returns it, and made clickable, because a
    // tap starts gallery selection.
    view = finder.findRequiredView(source, R.id.imv_avatar, "field 'imvAvatar' and method 'onViewClicked'");
    target.imvAvatar = finder.castView(view, R.id.imv_avatar, "field 'imvAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.imvAvatar = null;
  }
}
