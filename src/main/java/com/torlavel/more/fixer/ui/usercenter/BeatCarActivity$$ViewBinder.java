/*
 * Connects BeatCarActivity's layout to its view fields and its tap handler: bind finds each view
 * by id, casts it to the field's type and stores it, and installs debounced listeners where a tap
 * is wanted. bind needs the layout to be set first, since findRequiredView throws for a missing
 * id. unbind sets all sixteen fields back to null. RemainView and DrawView in the activity check
 * tvNumLeaveToday and barShakeResult for null before using the views, which covers answers that
 * arrive after unbind.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

/**
 * Binds the beat-car screen's views; seven of them (imv_toplist with no field) send taps to
 * onViewClicked.
 */
public class BeatCarActivity$$ViewBinder<T extends BeatCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; each listener below goes on the view found just before
    // it.
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // The back arrow; onViewClicked finishes the screen for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_leave2recover, "field 'tvNumLeave2recover'");
    target.tvNumLeave2recover = finder.castView(view, R.id.tv_num_leave2recover, "field 'tvNumLeave2recover'");
    view = finder.findRequiredView(source, R.id.tv_num_leave_money, "field 'tvNumLeaveMoney'");
    target.tvNumLeaveMoney = finder.castView(view, R.id.tv_num_leave_money, "field 'tvNumLeaveMoney'");
    // The beat button and the static car picture both reach onViewClicked, which sends both to
    // beat().
    view = finder.findRequiredView(source, R.id.tv_beat, "field 'tvBeat' and method 'onViewClicked'");
    target.tvBeat = finder.castView(view, R.id.tv_beat, "field 'tvBeat'");
    // Debounced, so a double tap does not send two calls in a row; beat() also ignores a tap while
    // a draw is running.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_leave_today, "field 'tvNumLeaveToday'");
    target.tvNumLeaveToday = finder.castView(view, R.id.tv_num_leave_today, "field 'tvNumLeaveToday'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_idea, "field 'tvIdea' and method 'onViewClicked'");
    target.tvIdea = finder.castView(view, R.id.tv_idea, "field 'tvIdea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = finder.castView(view, R.id.tv_record, "field 'tvRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_static_car, "field 'imvStaticCar' and method 'onViewClicked'");
    target.imvStaticCar = finder.castView(view, R.id.imv_static_car, "field 'imvStaticCar'");
    // Tapping the car itself starts a beat just like the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hammer and the three animation pictures get fields only; the activity switches their
    // visibility and they take no taps.
    view = finder.findRequiredView(source, R.id.imv_hammer, "field 'imvHammer'");
    target.imvHammer = finder.castView(view, R.id.imv_hammer, "field 'imvHammer'");
    view = finder.findRequiredView(source, R.id.imv_anim_fixcar, "field 'imvAnimFixcar'");
    target.imvAnimFixcar = finder.castView(view, R.id.imv_anim_fixcar, "field 'imvAnimFixcar'");
    view = finder.findRequiredView(source, R.id.imv_anim_breakgo, "field 'imvAnimBreakgo'");
    target.imvAnimBreakgo = finder.castView(view, R.id.imv_anim_breakgo, "field 'imvAnimBreakgo'");
    view = finder.findRequiredView(source, R.id.imv_anim_newcar, "field 'imvAnimNewcar'");
    target.imvAnimNewcar = finder.castView(view, R.id.imv_anim_newcar, "field 'imvAnimNewcar'");
    // The progress bar is shown while a draw request is out.
    view = finder.findRequiredView(source, R.id.bar_shake_result, "field 'barShakeResult'");
    target.barShakeResult = finder.castView(view, R.id.bar_shake_result, "field 'barShakeResult'");
    view = finder.findRequiredView(source, R.id.tv_recovering, "field 'tvRecovering'");
    target.tvRecovering = finder.castView(view, R.id.tv_recovering, "field 'tvRecovering'");
    // imv_toplist has no field, so only its listener is set and unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.imv_toplist, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // The listeners set in bind are left on the views; only the fields are cleared.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.tvNumLeave2recover = null;
    target.tvNumLeaveMoney = null;
    target.tvBeat = null;
    target.tvNumLeaveToday = null;
    target.tvShare = null;
    target.tvIdea = null;
    target.tvRecord = null;
    target.imvStaticCar = null;
    target.imvHammer = null;
    target.imvAnimFixcar = null;
    target.imvAnimBreakgo = null;
    target.imvAnimNewcar = null;
    target.barShakeResult = null;
    target.tvRecovering = null;
  }
}
