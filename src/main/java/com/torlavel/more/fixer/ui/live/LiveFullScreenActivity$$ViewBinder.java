/*
 * Wires a LiveFullScreenActivity to its layout: bind looks up 32 views by id, stores each in the
 * matching field of the target, and attaches a click listener to 16 views, all of which forward to
 * the target's single onViewClicked method. unbind sets the same 32 fields back to null. Every
 * lookup goes through the given Finder and source, so bind can only succeed once the layout
 * holding these ids is in place. Each lookup uses findRequiredView, which throws when the id is
 * absent; the quoted description names the field or method in that error.
 */
package com.torlavel.more.fixer.ui.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.pritetra.lib_base.base_widght.RoundImageView;
import com.torlavel.more.fixer.R;

/**
 * The type bound lets the generated code write the activity's package-private view fields
 * directly. The binder keeps no state of its own, so one instance can serve any target.
 */
public class LiveFullScreenActivity$$ViewBinder<T extends LiveFullScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch slot reused for every lookup. Each listener is attached right after its own lookup
    // and before the next lookup overwrites the slot, so moving a setOnClickListener call below a
    // later lookup would attach it to the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    // castView converts the found View to the field's declared type, here AliyunVodPlayerView. A
    // layout element of another type makes this call throw, and the error reports the same
    // description.
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    // A description ending in and method 'onViewClicked' marks a view that is both stored in a
    // field and given a click listener in the statements that follow.
    view = finder.findRequiredView(source, R.id.imv_pre_end_avatar, "field 'imvPreEndAvatar' and method 'onViewClicked'");
    target.imvPreEndAvatar = finder.castView(view, R.id.imv_pre_end_avatar, "field 'imvPreEndAvatar'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its posted
    // re-enable has run, so rapid double taps reach onViewClicked once. The activity applies its
    // own ClickFilter check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method calls the same handler with the clicked view, and the
        // handler picks the action from that view's id. A new clickable id therefore also needs a
        // case in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pre_end_car, "field 'tvPreEndCar' and method 'onViewClicked'");
    target.tvPreEndCar = finder.castView(view, R.id.tv_pre_end_car, "field 'tvPreEndCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_pre_end_bg, "field 'imvPreEndBg' and method 'onViewClicked'");
    target.imvPreEndBg = finder.castView(view, R.id.imv_pre_end_bg, "field 'imvPreEndBg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views whose description names only a field, such as this title, are stored without a
    // listener, so clicks on them trigger nothing from here.
    view = finder.findRequiredView(source, R.id.tv_pre_end_title, "field 'tvPreEndTitle'");
    target.tvPreEndTitle = finder.castView(view, R.id.tv_pre_end_title, "field 'tvPreEndTitle'");
    view = finder.findRequiredView(source, R.id.tv_pre_end_time_status, "field 'tvPreEndTimeStatus'");
    target.tvPreEndTimeStatus = finder.castView(view, R.id.tv_pre_end_time_status, "field 'tvPreEndTimeStatus'");
    view = finder.findRequiredView(source, R.id.tv_pre_end_share, "field 'tvPreEndShare' and method 'onViewClicked'");
    target.tvPreEndShare = finder.castView(view, R.id.tv_pre_end_share, "field 'tvPreEndShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_pre_end, "field 'vgPreEnd'");
    target.vgPreEnd = finder.castView(view, R.id.vg_pre_end, "field 'vgPreEnd'");
    view = finder.findRequiredView(source, R.id.imv_top_avatar, "field 'imvTopAvatar' and method 'onViewClicked'");
    target.imvTopAvatar = finder.castView(view, R.id.imv_top_avatar, "field 'imvTopAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_car, "field 'tvTopCar' and method 'onViewClicked'");
    target.tvTopCar = finder.castView(view, R.id.tv_top_car, "field 'tvTopCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_top_read, "field 'imvTopRead'");
    target.imvTopRead = finder.castView(view, R.id.imv_top_read, "field 'imvTopRead'");
    view = finder.findRequiredView(source, R.id.tv_top_read, "field 'tvTopRead'");
    target.tvTopRead = finder.castView(view, R.id.tv_top_read, "field 'tvTopRead'");
    view = finder.findRequiredView(source, R.id.vg_top_read, "field 'vgTopRead'");
    target.vgTopRead = finder.castView(view, R.id.vg_top_read, "field 'vgTopRead'");
    view = finder.findRequiredView(source, R.id.tv_top_watch, "field 'tvTopWatch' and method 'onViewClicked'");
    target.tvTopWatch = finder.castView(view, R.id.tv_top_watch, "field 'tvTopWatch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_top, "field 'vgTop'");
    target.vgTop = finder.castView(view, R.id.vg_top, "field 'vgTop'");
    view = finder.findRequiredView(source, R.id.imv_right_redpackage, "field 'imvRightRedpackage' and method 'onViewClicked'");
    target.imvRightRedpackage = finder.castView(view, R.id.imv_right_redpackage, "field 'imvRightRedpackage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_right_qa, "field 'imvRightQa' and method 'onViewClicked'");
    target.imvRightQa = finder.castView(view, R.id.imv_right_qa, "field 'imvRightQa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_right_file, "field 'imvRightFile' and method 'onViewClicked'");
    target.imvRightFile = finder.castView(view, R.id.imv_right_file, "field 'imvRightFile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_right_share, "field 'imvRightShare' and method 'onViewClicked'");
    target.imvRightShare = finder.castView(view, R.id.imv_right_share, "field 'imvRightShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_right_clear, "field 'imvRightClear' and method 'onViewClicked'");
    target.imvRightClear = finder.castView(view, R.id.imv_right_clear, "field 'imvRightClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_right_menu, "field 'vgRightMenu'");
    target.vgRightMenu = finder.castView(view, R.id.vg_right_menu, "field 'vgRightMenu'");
    // The id and the field name differ here: the tv_title element fills tvTitleCommentTop. The
    // binder follows only the id, so the id must match the layout while the field name can differ.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitleCommentTop'");
    target.tvTitleCommentTop = finder.castView(view, R.id.tv_title, "field 'tvTitleCommentTop'");
    view = finder.findRequiredView(source, R.id.vg_commant_top, "field 'vgTitleCommentTop'");
    target.vgTitleCommentTop = finder.castView(view, R.id.vg_commant_top, "field 'vgTitleCommentTop'");
    // Likewise, lv_commant fills the field lv, the list that the activity later gives its danmaku
    // adapter.
    view = finder.findRequiredView(source, R.id.lv_commant, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv_commant, "field 'lv'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvLeftInputComment' and method 'onViewClicked'");
    target.tvLeftInputComment = finder.castView(view, R.id.tv_comment, "field 'tvLeftInputComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right_comment, "field 'tvRightComment' and method 'onViewClicked'");
    target.tvRightComment = finder.castView(view, R.id.tv_right_comment, "field 'tvRightComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_left_info, "field 'vgLeftInfo'");
    target.vgLeftInfo = finder.castView(view, R.id.vg_left_info, "field 'vgLeftInfo'");
    // The left info title is both a field and clickable. Its click is handled alongside the avatar
    // and brand-name views in onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_left_info_title, "field 'tvLeftInfoTitle' and method 'onViewClicked'");
    target.tvLeftInfoTitle = finder.castView(view, R.id.tv_left_info_title, "field 'tvLeftInfoTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_info_detail, "field 'tvLeftInfoDetail'");
    target.tvLeftInfoDetail = finder.castView(view, R.id.tv_left_info_detail, "field 'tvLeftInfoDetail'");
    view = finder.findRequiredView(source, R.id.vg_left_danmaku, "field 'vgLeftDanmaku'");
    target.vgLeftDanmaku = finder.castView(view, R.id.vg_left_danmaku, "field 'vgLeftDanmaku'");
    // The two spacer fields are typed as plain View, so no castView call is needed and the found
    // view is assigned as is.
    view = finder.findRequiredView(source, R.id.empty_lived_leave_seekbar, "field 'emptyLivedLeaveSeekbar'");
    target.emptyLivedLeaveSeekbar = view;
    view = finder.findRequiredView(source, R.id.empty_top_info_right_padding, "field 'emptyTopInfoRightPadding'");
    target.emptyTopInfoRightPadding = view;
    // imv_close is looked up only to attach its listener. It has no field, so unbind has nothing
    // to reset for it.
    view = finder.findRequiredView(source, R.id.imv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind clears only the view references; the listeners set in bind stay on the views. Later
   * activity code that touches these fields has to cope with null, as showReadCount and
   * onPlayerPrepared do with their checks.
   */
  @Override
  public void unbind(T target) {
    target.videoView = null;
    target.imvPreEndAvatar = null;
    target.tvPreEndCar = null;
    target.imvPreEndBg = null;
    target.tvPreEndTitle = null;
    target.tvPreEndTimeStatus = null;
    target.tvPreEndShare = null;
    target.vgPreEnd = null;
    target.imvTopAvatar = null;
    target.tvTopCar = null;
    target.imvTopRead = null;
    target.tvTopRead = null;
    target.vgTopRead = null;
    target.tvTopWatch = null;
    target.vgTop = null;
    target.imvRightRedpackage = null;
    target.imvRightQa = null;
    target.imvRightFile = null;
    target.imvRightShare = null;
    target.imvRightClear = null;
    target.vgRightMenu = null;
    target.tvTitleCommentTop = null;
    target.vgTitleCommentTop = null;
    target.lv = null;
    target.tvLeftInputComment = null;
    target.tvRightComment = null;
    target.vgLeftInfo = null;
    target.tvLeftInfoTitle = null;
    target.tvLeftInfoDetail = null;
    target.vgLeftDanmaku = null;
    target.emptyLivedLeaveSeekbar = null;
    target.emptyTopInfoRightPadding = null;
  }
}
