/*
 * Binds OrderDetailActivity's 24 view fields, covering the title bar, message list, profile,
 * rating, complaint, time, action and collapsible-text views, to views found by id under a root
 * view. Nine of them get a click listener, and all nine route to the single onViewClicked(View)
 * with the tapped view as argument. The constructor throws if any id is missing or has an
 * unexpected type. unbind() first nulls all 24 fields, then detaches the nine listeners through
 * the private view references. It may be called only once.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.CollapsibleLineTextView;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.NestingScrollView;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.RatingBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Each of these nine private views mirrors one clickable field on the activity. They are kept
   * here because unbind() clears the activity's fields before it removes the listeners, and it
   * reaches the views only through these copies.
   */
  private View layoutTitleLeftView;

  private View layoutTitleRightRView;

  private View tvShensuView;

  private View tvPraiseView;

  private View tvCollectView;

  private View tvShareView;

  private View tvCarnameView;

  private View tvCollapseView;

  private View imvEvaluateStatusView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The window's decor view is the search root, so this must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    // The description string names both the field and the handler, so a failed lookup reports
    // which binding needed the view.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    // All nine listeners call onViewClicked(v). The activity must therefore branch on v, for
    // example on v.getId() equal to R.id.layout_title_left, to know which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups such as this one take no listener and need no private copy for unbind().
    target.messageListView = Utils.findRequiredViewAsType(source, R.id.messageListView, "field 'messageListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_right_r, "field 'layoutTitleRightR' and method 'onViewClicked'");
    target.layoutTitleRightR = Utils.castView(view, R.id.layout_title_right_r, "field 'layoutTitleRightR'", ImageView.class);
    layoutTitleRightRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imvLevel = Utils.findRequiredViewAsType(source, R.id.imv_level, "field 'imvLevel'", ImageView.class);
    target.tvContentTousu = Utils.findRequiredViewAsType(source, R.id.tv_content_tousu, "field 'tvContentTousu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shensu, "field 'tvShensu' and method 'onViewClicked'");
    target.tvShensu = Utils.castView(view, R.id.tv_shensu, "field 'tvShensu'", TextView.class);
    tvShensuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Typed as ViewGroup, so any container class with this id passes the check, for example a
    // LinearLayout.
    target.vg_shensu = Utils.findRequiredViewAsType(source, R.id.vg_shensu, "field 'vg_shensu'", ViewGroup.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.vg_time = Utils.findRequiredViewAsType(source, R.id.vg_time, "field 'vg_time'", ViewGroup.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    tvPraiseView = view;
    // DebouncingOnClickListener uses one flag for every such listener. If tv_praise and tv_collect
    // are tapped in the same main-thread frame, only the first runs doClick, and the second is
    // dropped until the queued re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name differs from the id expandview, so renaming either side means changing this
    // lookup to match.
    target.expandableCustomTextView = Utils.findRequiredViewAsType(source, R.id.expandview, "field 'expandableCustomTextView'", CollapsibleLineTextView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestingScrollView.class);
    target.tv_default_goodpraise = Utils.findRequiredViewAsType(source, R.id.tv_default_goodpraise, "field 'tv_default_goodpraise'", TextView.class);
    // Fields such as tv_carname use underscore names, while their private copies use camel case,
    // for example tvCarnameView. Both spellings must be kept in step when editing.
    view = Utils.findRequiredView(source, R.id.tv_carname, "field 'tv_carname' and method 'onViewClicked'");
    target.tv_carname = Utils.castView(view, R.id.tv_carname, "field 'tv_carname'", TextView.class);
    tvCarnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collapse, "field 'tv_collapse' and method 'onViewClicked'");
    target.tv_collapse = Utils.castView(view, R.id.tv_collapse, "field 'tv_collapse'", TextView.class);
    tvCollapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last of the nine click bindings. Its view is also stored in imvEvaluateStatusView so
    // unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.imv_evaluate_status, "field 'imv_evaluate_status' and method 'onViewClicked'");
    target.imv_evaluate_status = Utils.castView(view, R.id.imv_evaluate_status, "field 'imv_evaluate_status'", ImageView.class);
    imvEvaluateStatusView = view;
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
    OrderDetailActivity target = this.target;
    // Guards against a second unbind(), because the first set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these 24 fields lets the activity stop holding its views once unbinding is done.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.messageListView = null;
    target.layoutTitleRightR = null;
    target.imvAvatar = null;
    target.tvName = null;
    target.imvLevel = null;
    target.tvContentTousu = null;
    target.tvShensu = null;
    target.vg_shensu = null;
    target.ratingbar = null;
    target.tv_time = null;
    target.vg_time = null;
    target.tv_tip = null;
    target.tvPraise = null;
    target.tvCollect = null;
    target.tvShare = null;
    target.expandableCustomTextView = null;
    target.vgEmpty = null;
    target.scrollview = null;
    target.tv_default_goodpraise = null;
    target.tv_carname = null;
    target.tv_collapse = null;
    target.imv_evaluate_status = null;

    // Each listener captured the activity, so it is set to null before the view reference is
    // dropped. Otherwise a view that is still alive would keep the activity reachable and could
    // call onViewClicked() after unbinding.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutTitleRightRView.setOnClickListener(null);
    layoutTitleRightRView = null;
    tvShensuView.setOnClickListener(null);
    tvShensuView = null;
    tvPraiseView.setOnClickListener(null);
    tvPraiseView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvCarnameView.setOnClickListener(null);
    tvCarnameView = null;
    tvCollapseView.setOnClickListener(null);
    tvCollapseView = null;
    imvEvaluateStatusView.setOnClickListener(null);
    imvEvaluateStatusView = null;
  }
}
