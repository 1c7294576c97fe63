/*
 * Connects LiveActivity's annotated fields to views in a layout. bind looks up each required id in
 * source, casts the view to the field's type and stores it on the target; unbind later clears the
 * same eleven fields. Three views (the cover image, the danmaku icon and the back button) also get
 * click listeners. Each listener forwards to the target's single onViewClicked handler, which
 * tells the views apart by id.
 */
package com.torlavel.more.fixer.ui.live;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class LiveActivity$$ViewBinder<T extends LiveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup, so each setOnClickListener must come right after
    // the lookup of its own view and before the next reassignment, or the listener lands on the
    // wrong view.
    View view;
    // findRequiredView throws, citing the quoted description, if the id is absent from source, so
    // every id listed here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.imv_bg, "field 'imvBg' and method 'onViewClicked'");
    target.imvBg = finder.castView(view, R.id.imv_bg, "field 'imvBg'");
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bg, "field 'tvBg'");
    target.tvBg = finder.castView(view, R.id.tv_bg, "field 'tvBg'");
    view = finder.findRequiredView(source, R.id.tv_live_in_read, "field 'tvLiveInRead'");
    target.tvLiveInRead = finder.castView(view, R.id.tv_live_in_read, "field 'tvLiveInRead'");
    view = finder.findRequiredView(source, R.id.imv_live_in_read, "field 'imvLiveInRead'");
    target.imvLiveInRead = finder.castView(view, R.id.imv_live_in_read, "field 'imvLiveInRead'");
    view = finder.findRequiredView(source, R.id.vg_live_in_read, "field 'vgLiveInRead'");
    target.vgLiveInRead = finder.castView(view, R.id.vg_live_in_read, "field 'vgLiveInRead'");
    view = finder.findRequiredView(source, R.id.video_view, "field 'mAliyunVodPlayerView'");
    target.mAliyunVodPlayerView = finder.castView(view, R.id.video_view, "field 'mAliyunVodPlayerView'");
    view = finder.findRequiredView(source, R.id.danmaku_view, "field 'mDanmakuView'");
    target.mDanmakuView = finder.castView(view, R.id.danmaku_view, "field 'mDanmakuView'");
    view = finder.findRequiredView(source, R.id.imv_danmaku, "field 'imvDanmaku' and method 'onViewClicked'");
    target.imvDanmaku = finder.castView(view, R.id.imv_danmaku, "field 'imvDanmaku'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = finder.castView(view, R.id.imv_back, "field 'imvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
    target.imvBg = null;
    target.tvBg = null;
    target.tvLiveInRead = null;
    target.imvLiveInRead = null;
    target.vgLiveInRead = null;
    target.mAliyunVodPlayerView = null;
    target.mDanmakuView = null;
    target.imvDanmaku = null;
    target.imvBack = null;
  }
}
