/*
 * Wires the full-screen live activity to its layout. One constructor looks up every required view
 * under a root and stores each in a field of the activity. It also gives the clickable views a
 * debouncing click listener, and each listener forwards to the activity's single
 * onViewClicked(View). The clickable views are also kept in this object's own fields so unbind()
 * can detach their listeners later. unbind() reverses the work exactly once: it drops the activity
 * reference, nulls every view field on the activity and removes each listener. Binding must run on
 * the UI thread after the layout is in place.
 */
package com.torlavel.more.fixer.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.pritetra.lib_base.base_widght.RoundImageView;
import com.torlavel.more.fixer.R;

public class LiveFullScreenActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set by the constructor and cleared by unbind(), where null means the
     * bindings are gone and a second unbind() fails.
     */
    private LiveFullScreenActivity target;
    /**
     * Each of these holds a clickable view only so unbind() can remove its listener; unbind()
     * nulls the activity's own fields first, so these references are what still reach the views at
     * that point.
     */
    private View preEndAvatarView;
    private View preEndCarView;
    private View preEndBgView;
    private View preEndShareView;
    private View topAvatarView;
    private View topCarView;
    private View topWatchView;
    private View rightRedpackageView;
    private View rightQaView;
    private View rightFileView;
    private View rightShareView;
    private View rightClearView;
    private View leftInputCommentView;
    private View rightCommentView;
    private View leftInfoTitleView;
    private View closeView;

    /**
     * Binds against the window's decor view, so lookups search the whole window; the content view
     * must already be set, or the first required lookup finds nothing and throws.
     */
    @UiThread
    public LiveFullScreenActivity_ViewBinding(LiveFullScreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveFullScreenActivity_ViewBinding(final LiveFullScreenActivity target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", AliyunVodPlayerView.class);
        // Scratch reference reused for each clickable view: it is found, cast into the activity
        // field, saved in the matching private field, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.imv_pre_end_avatar, "field 'imvPreEndAvatar' and method 'onViewClicked'");
        target.imvPreEndAvatar = Utils.castView(view, R.id.imv_pre_end_avatar, "field 'imvPreEndAvatar'", RoundImageView.class);
        preEndAvatarView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has run the
        // re-enable it posts after an accepted click, which guards against double taps; that gate
        // is shared by all such listeners, so a quick tap on a second button is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The anonymous listener captures the final target parameter, which is why
                // unbind() must clear the listeners for the views to stop referencing the
                // activity.
                target.onViewClicked(clickedView);
            }
        });
        // Find and cast happen in one expression; the inner assignment leaves the found view in
        // view so the next lines can store it and set its listener.
        target.tvPreEndCar = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_pre_end_car, "field 'tvPreEndCar' and method 'onViewClicked'"), R
                .id.tv_pre_end_car, "field 'tvPreEndCar'", TextView.class);
        preEndCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imvPreEndBg = Utils.castView(view = Utils.findRequiredView(source, R.id.imv_pre_end_bg, "field 'imvPreEndBg' and method 'onViewClicked'"), R
                .id.imv_pre_end_bg, "field 'imvPreEndBg'", ImageView.class);
        preEndBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Non-clickable views are fetched and cast in one call and get no private field, since
        // unbind() only has to null them on the activity.
        target.tvPreEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_pre_end_title, "field 'tvPreEndTitle'", TextView.class);
        target.tvPreEndTimeStatus = Utils.findRequiredViewAsType(source, R.id.tv_pre_end_time_status, "field 'tvPreEndTimeStatus'", TextView.class);
        target.tvPreEndShare = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_pre_end_share, "field 'tvPreEndShare' and method 'onViewClicked'"), R.id
                .tv_pre_end_share, "field 'tvPreEndShare'", TextView.class);
        preEndShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.vgPreEnd = Utils.findRequiredViewAsType(source, R.id.vg_pre_end, "field 'vgPreEnd'", LinearLayout.class);
        target.imvTopAvatar = Utils.castView(view = Utils.findRequiredView(source, R.id.imv_top_avatar, "field 'imvTopAvatar' and method 'onViewClicked'"), R
                .id.imv_top_avatar, "field 'imvTopAvatar'", RoundImageView.class);
        topAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTopCar = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_top_car, "field 'tvTopCar' and method 'onViewClicked'"), R.id
                .tv_top_car, "field 'tvTopCar'", TextView.class);
        topCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imvTopRead = Utils.findRequiredViewAsType(source, R.id.imv_top_read, "field 'imvTopRead'", ImageView.class);
        target.tvTopRead = Utils.findRequiredViewAsType(source, R.id.tv_top_read, "field 'tvTopRead'", TextView.class);
        target.vgTopRead = Utils.findRequiredViewAsType(source, R.id.vg_top_read, "field 'vgTopRead'", LinearLayout.class);
        target.tvTopWatch = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_top_watch, "field 'tvTopWatch' and method 'onViewClicked'"), R.id
                .tv_top_watch, "field 'tvTopWatch'", TextView.class);
        topWatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.vgTop = Utils.findRequiredViewAsType(source, R.id.vg_top, "field 'vgTop'", LinearLayout.class);
        // These right-hand menu entries are bound as TextView, so castView requires the view under
        // each id to be a TextView or subclass, and the activity fields must accept a TextView.
        target.imvRightRedpackage = Utils.castView(view = Utils.findRequiredView(source, R.id.imv_right_redpackage, "field 'imvRightRedpackage' and " +
                "method 'onViewClicked'"), R.id.imv_right_redpackage, "field 'imvRightRedpackage'", TextView.class);
        rightRedpackageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imvRightQa = Utils.castView(view = Utils.findRequiredView(source, R.id.imv_right_qa, "field 'imvRightQa' and method 'onViewClicked'"), R.id
                .imv_right_qa, "field 'imvRightQa'", TextView.class);
        rightQaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imvRightFile = Utils.castView(view = Utils.findRequiredView(source, R.id.imv_right_file, "field 'imvRightFile' and method 'onViewClicked'"), R
                .id.imv_right_file, "field 'imvRightFile'", TextView.class);
        rightFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imvRightShare = Utils.castView(view = Utils.findRequiredView(source, R.id.imv_right_share, "field 'imvRightShare' and method 'onViewClicked'"), R
                .id.imv_right_share, "field 'imvRightShare'", TextView.class);
        rightShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imvRightClear = Utils.castView(view = Utils.findRequiredView(source, R.id.imv_right_clear, "field 'imvRightClear' and method 'onViewClicked'"), R.id
                .imv_right_clear, "field 'imvRightClear'", TextView.class);
        rightClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.vgRightMenu = Utils.findRequiredViewAsType(source, R.id.vg_right_menu, "field 'vgRightMenu'", LinearLayout.class);
        // The comment header and its list come from ids whose names differ from the field names,
        // so a layout change must keep these ids, not the field names, in step.
        target.tvTitleCommentTop = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleCommentTop'", TextView.class);
        target.vgTitleCommentTop = Utils.findRequiredViewAsType(source, R.id.vg_commant_top, "field 'vgTitleCommentTop'", ViewGroup.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv_commant, "field 'lv'", ListView.class);
        target.tvLeftInputComment = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvLeftInputComment' and method " +
                "'onViewClicked'"), R.id.tv_comment, "field 'tvLeftInputComment'", TextView.class);
        leftInputCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvRightComment = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_right_comment, "field 'tvRightComment' and method 'onViewClicked'"), R
                .id.tv_right_comment, "field 'tvRightComment'", TextView.class);
        rightCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.vgLeftInfo = Utils.findRequiredViewAsType(source, R.id.vg_left_info, "field 'vgLeftInfo'", ViewGroup.class);
        target.tvLeftInfoTitle = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_left_info_title, "field 'tvLeftInfoTitle' and method 'onViewClicked'"), R
                .id.tv_left_info_title, "field 'tvLeftInfoTitle'", TextView.class);
        leftInfoTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvLeftInfoDetail = Utils.findRequiredViewAsType(source, R.id.tv_left_info_detail, "field 'tvLeftInfoDetail'", TextView.class);
        target.vgLeftDanmaku = Utils.findRequiredViewAsType(source, R.id.vg_left_danmaku, "field 'vgLeftDanmaku'", ViewGroup.class);
        // These two are bound as plain View, so any view type under these ids is accepted without
        // a type check.
        target.emptyLivedLeaveSeekbar = Utils.findRequiredView(source, R.id.empty_lived_leave_seekbar, "field 'emptyLivedLeaveSeekbar'");
        target.emptyTopInfoRightPadding = Utils.findRequiredView(source, R.id.empty_top_info_right_padding, "field 'emptyTopInfoRightPadding'");
        // The close button is found with a method-only description and assigned to no activity
        // field, so unbind() only detaches its listener.
        view = Utils.findRequiredView(source, R.id.imv_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before clearing the field; clearing first means a repeated
        // call sees null and throws instead of running the cleanup twice.
        LiveFullScreenActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's references so it no longer holds the layout's views through these
        // fields; clearing them before the listeners works because the listeners are reached
        // through this object's private fields.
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

        // Removing each listener drops its captured reference to the activity; each field is then
        // nulled so this binding holds no views either.
        preEndAvatarView.setOnClickListener(null);
        preEndAvatarView = null;
        preEndCarView.setOnClickListener(null);
        preEndCarView = null;
        preEndBgView.setOnClickListener(null);
        preEndBgView = null;
        preEndShareView.setOnClickListener(null);
        preEndShareView = null;
        topAvatarView.setOnClickListener(null);
        topAvatarView = null;
        topCarView.setOnClickListener(null);
        topCarView = null;
        topWatchView.setOnClickListener(null);
        topWatchView = null;
        rightRedpackageView.setOnClickListener(null);
        rightRedpackageView = null;
        rightQaView.setOnClickListener(null);
        rightQaView = null;
        rightFileView.setOnClickListener(null);
        rightFileView = null;
        rightShareView.setOnClickListener(null);
        rightShareView = null;
        rightClearView.setOnClickListener(null);
        rightClearView = null;
        leftInputCommentView.setOnClickListener(null);
        leftInputCommentView = null;
        rightCommentView.setOnClickListener(null);
        rightCommentView = null;
        leftInfoTitleView.setOnClickListener(null);
        leftInfoTitleView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
