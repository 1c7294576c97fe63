/*
 * Finds this screen's views in the given view tree and assigns sixteen of them to activity fields.
 * It routes taps on seven views to the activity's onViewClicked(View): the back icon, four text
 * views, imvStaticCar and the imv_toplist view. imv_toplist is the only clickable view without an
 * activity field, so it is reachable only through imvToplistView. unbind() runs once, nulling all
 * sixteen activity fields and then removing the seven listeners.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class BeatCarActivity_ViewBinding implements Unbinder {
  private BeatCarActivity target;

  /**
   * These seven fields each hold a clickable view so unbind can remove its listener; they are the
   * only view references this class keeps for itself.
   */
  private View layoutTitleLeftView;

  private View tvBeatView;

  private View tvShareView;

  private View tvIdeaView;

  private View tvRecordView;

  private View imvStaticCarView;

  private View imvToplistView;

  @UiThread
  public BeatCarActivity_ViewBinding(BeatCarActivity target) {
    // Looks views up under the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeatCarActivity_ViewBinding(final BeatCarActivity target, View source) {
    this.target = target;

    // Lookups throw IllegalStateException naming the quoted field if an id is absent or the view
    // has the wrong type. With sixteen required views, a layout missing any one of them fails at
    // bind time.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views like these get no listener and no holder field; the activity only
    // receives a reference so it can update them.
    target.tvNumLeave2recover = Utils.findRequiredViewAsType(source, R.id.tv_num_leave2recover, "field 'tvNumLeave2recover'", TextView.class);
    target.tvNumLeaveMoney = Utils.findRequiredViewAsType(source, R.id.tv_num_leave_money, "field 'tvNumLeaveMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_beat, "field 'tvBeat' and method 'onViewClicked'");
    target.tvBeat = Utils.castView(view, R.id.tv_beat, "field 'tvBeat'", TextView.class);
    tvBeatView = view;
    // All seven listeners call the same onViewClicked, so the activity must branch on the View's
    // id; the debouncing listener drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumLeaveToday = Utils.findRequiredViewAsType(source, R.id.tv_num_leave_today, "field 'tvNumLeaveToday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_idea, "field 'tvIdea' and method 'onViewClicked'");
    target.tvIdea = Utils.castView(view, R.id.tv_idea, "field 'tvIdea'", TextView.class);
    tvIdeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_static_car, "field 'imvStaticCar' and method 'onViewClicked'");
    target.imvStaticCar = Utils.castView(view, R.id.imv_static_car, "field 'imvStaticCar'", ImageView.class);
    imvStaticCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imvHammer = Utils.findRequiredViewAsType(source, R.id.imv_hammer, "field 'imvHammer'", ImageView.class);
    target.imvAnimFixcar = Utils.findRequiredViewAsType(source, R.id.imv_anim_fixcar, "field 'imvAnimFixcar'", ImageView.class);
    target.imvAnimBreakgo = Utils.findRequiredViewAsType(source, R.id.imv_anim_breakgo, "field 'imvAnimBreakgo'", ImageView.class);
    target.imvAnimNewcar = Utils.findRequiredViewAsType(source, R.id.imv_anim_newcar, "field 'imvAnimNewcar'", ImageView.class);
    target.barShakeResult = Utils.findRequiredViewAsType(source, R.id.bar_shake_result, "field 'barShakeResult'", ProgressBar.class);
    target.tvRecovering = Utils.findRequiredViewAsType(source, R.id.tv_recovering, "field 'tvRecovering'", TextView.class);
    // Bound for its click only: there is no activity field, so the description mentions just the
    // method and no castView step follows.
    view = Utils.findRequiredView(source, R.id.imv_toplist, "method 'onViewClicked'");
    imvToplistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeatCarActivity target = this.target;
    // A repeat call fails here, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its view references; code in the activity that touches
    // them after unbind will hit null.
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

    // Listeners are removed after the fields, through the holder fields, because each anonymous
    // listener captures the activity and would otherwise keep it reachable from the views.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    tvBeatView.setOnClickListener(null);
    tvBeatView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvIdeaView.setOnClickListener(null);
    tvIdeaView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    imvStaticCarView.setOnClickListener(null);
    imvStaticCarView = null;
    imvToplistView.setOnClickListener(null);
    imvToplistView = null;
  }
}
