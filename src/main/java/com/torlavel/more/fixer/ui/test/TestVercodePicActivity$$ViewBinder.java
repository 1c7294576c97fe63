/*
 * Binds TestVercodePicActivity's title text, back button, reset text, swipe captcha view and seek
 * bar into its fields by id. Taps on the back button and the reset text go through debouncing
 * listeners to onViewClicked, which switches on the view id. unbind nulls all five fields.
 */
package com.torlavel.more.fixer.ui.test;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class TestVercodePicActivity$$ViewBinder<T extends TestVercodePicActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The captcha view and seek bar get no listener here; the activity attaches their callbacks in
    // its own initEvent.
    view = finder.findRequiredView(source, R.id.swipeCaptchaView, "field 'mSwipeCaptchaView'");
    target.mSwipeCaptchaView = finder.castView(view, R.id.swipeCaptchaView, "field 'mSwipeCaptchaView'");
    // The layout id is dragBar while the field is mSeekBar, so the id passed here must stay
    // dragBar.
    view = finder.findRequiredView(source, R.id.dragBar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.dragBar, "field 'mSeekBar'");
  }

  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.tvReset = null;
    target.mSwipeCaptchaView = null;
    target.mSeekBar = null;
  }
}
