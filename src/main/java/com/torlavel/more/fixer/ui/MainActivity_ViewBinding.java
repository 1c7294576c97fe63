/*
 * Wires the main screen into MainActivity fields: a view pager and, for each tab, an icon, a label
 * and a container, plus two marker views. Three containers, lin_qa, lin_mine and lin_tougao,
 * forward clicks to the shared onClick(View), which gets the clicked view to tell them apart.
 * lin_tougao has a listener but no activity field. lin_toutiao and lin_bbs have fields but get no
 * listener here. unbind runs once, clearing seventeen fields and then the three listeners.
 */
package com.torlavel.more.fixer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.NoScrollViewPager;
import com.torlavel.more.fixer.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Listener-carrying views are kept apart from the activity fields so unbind can detach them;
   * linTougaoView is the only handle this class keeps to lin_tougao.
   */
  private View linQaView;
  private View linMineView;
  private View linTougaoView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the search root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a NoScrollViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'viewPager'", NoScrollViewPager.class);
    target.imvQa = Utils.findRequiredViewAsType(source, R.id.imv_qa, "field 'imvQa'", ImageView.class);
    target.tvQa = Utils.findRequiredViewAsType(source, R.id.tv_qa, "field 'tvQa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_qa, "field 'linQa' and method 'onClick'");
    target.linQa = Utils.castView(view, R.id.lin_qa, "field 'linQa'", LinearLayout.class);
    linQaView = view;
    // The listener captures the final target, so each click reaches this activity instance.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imvToutiao = Utils.findRequiredViewAsType(source, R.id.imv_toutiao, "field 'imvToutiao'", ImageView.class);
    target.tvToutiao = Utils.findRequiredViewAsType(source, R.id.tv_toutiao, "field 'tvToutiao'", TextView.class);
    // These containers are only stored; no click listener is bound to them here.
    target.linToutiao = Utils.findRequiredViewAsType(source, R.id.lin_toutiao, "field 'linToutiao'", LinearLayout.class);
    target.imvBbs = Utils.findRequiredViewAsType(source, R.id.imv_bbs, "field 'imvBbs'", ImageView.class);
    target.tvBbs = Utils.findRequiredViewAsType(source, R.id.tv_bbs, "field 'tvBbs'", TextView.class);
    target.linBbs = Utils.findRequiredViewAsType(source, R.id.lin_bbs, "field 'linBbs'", LinearLayout.class);
    target.imvMine = Utils.findRequiredViewAsType(source, R.id.imv_mine, "field 'imvMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_mine, "field 'linMine' and method 'onClick'");
    target.linMine = Utils.castView(view, R.id.lin_mine, "field 'linMine'", LinearLayout.class);
    linMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain View lookups with no cast, so any view type under these ids is accepted.
    target.viewPointMine = Utils.findRequiredView(source, R.id.view_point_mine, "field 'viewPointMine'");
    target.viewPointQa = Utils.findRequiredView(source, R.id.view_point_qa, "field 'viewPointQa'");
    target.imvTougao = Utils.findRequiredViewAsType(source, R.id.imv_tougao, "field 'imvTougao'", ImageView.class);
    target.tvTougao = Utils.findRequiredViewAsType(source, R.id.tv_tougao, "field 'tvTougao'", TextView.class);
    // The description names only the method because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.lin_tougao, "method 'onClick'");
    linTougaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.imvQa = null;
    target.tvQa = null;
    target.linQa = null;
    target.imvToutiao = null;
    target.tvToutiao = null;
    target.linToutiao = null;
    target.imvBbs = null;
    target.tvBbs = null;
    target.linBbs = null;
    target.imvMine = null;
    target.tvMine = null;
    target.linMine = null;
    target.viewPointMine = null;
    target.viewPointQa = null;
    target.imvTougao = null;
    target.tvTougao = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so these views
    // stop referencing it.
    linQaView.setOnClickListener(null);
    linQaView = null;
    linMineView.setOnClickListener(null);
    linMineView = null;
    linTougaoView.setOnClickListener(null);
    linTougaoView = null;
  }
}
