/*
 * Wires ShakeActivity's views into its fields and sends clicks from five views to its single
 * onViewClicked(View) handler. The constructor looks up each view by resource id under a root
 * view, casts it to the field's declared type and stores it on the target. unbind later nulls
 * those fields and removes the listeners. This class keeps the clickable views in its own fields
 * because two of them, the title-left view and the share view, have no field on the activity, and
 * unbind could not reach them otherwise. Binding runs on the UI thread after the layout is set,
 * and unbind may run only once.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class ShakeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private ShakeActivity target;

  /**
   * Kept so unbind can remove the click listener; each clickable view has one such field.
   */
  private View imvAnimView;

  private View tvMoreView;

  private View tvMyShakeView;

  private View layoutTitleLeftView;

  private View tvShareView;

  @UiThread
  public ShakeActivity_ViewBinding(ShakeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShakeActivity_ViewBinding(final ShakeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent
    // under source, so a layout that lacks the view fails here and not at first use.
    view = Utils.findRequiredView(source, R.id.imv_anim, "field 'imvAnim' and method 'onViewClicked'");
    target.imvAnim = Utils.castView(view, R.id.imv_anim, "field 'imvAnim'", ImageView.class);
    imvAnimView = view;
    // Every listener passes the clicked view through, so onViewClicked must branch on v's id. The
    // debouncing wrapper drops a repeat click that arrives before the earlier one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShakeResultError = Utils.findRequiredViewAsType(source, R.id.tv_shake_result_error, "field 'tvShakeResultError'", TextView.class);
    target.barShakeResult = Utils.findRequiredViewAsType(source, R.id.bar_shake_result, "field 'barShakeResult'", ProgressBar.class);
    target.vgResult = Utils.findRequiredViewAsType(source, R.id.vg_result, "field 'vgResult'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myshake, "field 'tvMyShake' and method 'onViewClicked'");
    target.tvMyShake = Utils.castView(view, R.id.tv_myshake, "field 'tvMyShake'", TextView.class);
    tvMyShakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsList = Utils.findRequiredViewAsType(source, R.id.tv_goods_list, "field 'tvGoodsList'", TextView.class);
    target.tvGoodsListTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // Only a listener is attached here, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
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
    ShakeActivity target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvAnim = null;
    target.tvShakeResultError = null;
    target.barShakeResult = null;
    target.vgResult = null;
    target.tvMore = null;
    target.tvMyShake = null;
    target.tvGoodsList = null;
    target.tvGoodsListTitle = null;
    target.tv_num = null;

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from its views after unbind.
    imvAnimView.setOnClickListener(null);
    imvAnimView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvMyShakeView.setOnClickListener(null);
    tvMyShakeView = null;
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
