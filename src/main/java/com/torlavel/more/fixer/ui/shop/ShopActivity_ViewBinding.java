/*
 * Connects ShopActivity's view fields and click handling to its inflated layout through
 * ButterKnife's Unbinder contract. The constructor looks up each id under a root view, casts it
 * into the matching target field, and attaches listeners that forward clicks to
 * target.onViewClicked(View). unbind() reverses this: it nulls the eight target fields and then
 * detaches all five listeners. The constructor must run after the layout exists, and unbind()
 * succeeds only once per instance.
 */
package com.torlavel.more.fixer.ui.shop;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats null here as "already unbound".
   */
  private ShopActivity target;

  /**
   * The clickable views are kept here rather than read back from the target, because unbind()
   * nulls the target fields first and four of these views (everyday, info, record, rule) have no
   * target field at all.
   */
  private View viewTitleLeft;

  private View viewScoreEveryday;

  private View viewScoreInfo;

  private View viewScoreRecord;

  private View viewScoreRule;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // The search starts at the window's decor view, so setContentView must already have run;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the quoted field if the id is
    // absent, and the AsType variant also throws when the view is not the declared class.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. All five
    // clickable views share the one onViewClicked, and only v tells their sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    target.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    target.tv_score_title = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tv_score_title'", TextView.class);
    // This view is bound for clicks only; no target field receives it.
    view = Utils.findRequiredView(source, R.id.tv_score_everyday, "method 'onViewClicked'");
    viewScoreEveryday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_info, "method 'onViewClicked'");
    viewScoreInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_record, "method 'onViewClicked'");
    viewScoreRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_rule, "method 'onViewClicked'");
    viewScoreRule = view;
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
    ShopActivity target = this.target;
    // A second unbind() fails fast here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.tvScore = null;
    target.gv = null;
    target.ptrview = null;
    target.vgEmpty = null;
    target.tv_score_title = null;

    // The listeners are removed through the saved views because the anonymous listeners capture
    // target; detaching them stops these views from holding the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewScoreEveryday.setOnClickListener(null);
    viewScoreEveryday = null;
    viewScoreInfo.setOnClickListener(null);
    viewScoreInfo = null;
    viewScoreRecord.setOnClickListener(null);
    viewScoreRecord = null;
    viewScoreRule.setOnClickListener(null);
    viewScoreRule = null;
  }
}
