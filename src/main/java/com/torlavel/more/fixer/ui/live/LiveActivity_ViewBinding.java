/*
 * Looks up LiveActivity's tabs, pager, video player, danmaku view and several image and text views
 * by id, then stores each one in an activity field. Clicks on the imv_bg, imv_danmaku and imv_back
 * image views all go to the single onViewClicked handler, which has to tell them apart by the view
 * it receives. unbind nulls every field and removes those three listeners.
 */
package com.torlavel.more.fixer.ui.live;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;
import com.torlavel.more.fixer.widght.VdoDanmakuView;

public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  /**
   * Kept only so unbind can remove the click listener. The anonymous listener holds the final
   * target, so leaving it attached would keep the activity reachable from the view.
   */
  private View imvBgView;

  private View imvDanmakuView;

  private View imvBackView;

  /**
   * The window's decor view is the root, so the search covers the whole window. This constructor
   * must run after the activity sets its content view, or the required lookups throw.
   */
  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CustomTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    View view;
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType. The
    // untyped view is needed both for the typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.imv_bg, "field 'imvBg' and method 'onViewClicked'");
    target.imvBg = Utils.castView(view, R.id.imv_bg, "field 'imvBg'", ImageView.class);
    imvBgView = view;
    // DebouncingOnClickListener drops a click that arrives before its shared enabled flag is reset
    // on the main thread. A rapid double tap across these views therefore does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
    target.tvLiveInRead = Utils.findRequiredViewAsType(source, R.id.tv_live_in_read, "field 'tvLiveInRead'", TextView.class);
    target.imvLiveInRead = Utils.findRequiredViewAsType(source, R.id.imv_live_in_read, "field 'imvLiveInRead'", ImageView.class);
    target.vgLiveInRead = Utils.findRequiredViewAsType(source, R.id.vg_live_in_read, "field 'vgLiveInRead'", ViewGroup.class);
    target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
    target.mDanmakuView = Utils.findRequiredViewAsType(source, R.id.danmaku_view, "field 'mDanmakuView'", VdoDanmakuView.class);
    view = Utils.findRequiredView(source, R.id.imv_danmaku, "field 'imvDanmaku' and method 'onViewClicked'");
    target.imvDanmaku = Utils.castView(view, R.id.imv_danmaku, "field 'imvDanmaku'", ImageView.class);
    imvDanmakuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = Utils.castView(view, R.id.imv_back, "field 'imvBack'", ImageView.class);
    imvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // These holder fields are non-null here, because the constructor either set all three or threw
    // before this binding existed.
    imvBgView.setOnClickListener(null);
    imvBgView = null;
    imvDanmakuView.setOnClickListener(null);
    imvDanmakuView = null;
    imvBackView.setOnClickListener(null);
    imvBackView = null;
  }
}
