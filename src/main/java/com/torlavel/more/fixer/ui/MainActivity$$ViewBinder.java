/*
 * Connects a MainActivity to its layout. bind looks up each view by id in source through the
 * finder, casts it to the field's type and stores it in target. It also gives the order, profile
 * and contribution containers click listeners that forward to target.onClick. unbind sets back to
 * null every field that bind assigned.
 */
package com.torlavel.more.fixer.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws when an id is missing, and the
    // quoted text names the field or method in that error.
    View view;
    view = finder.findRequiredView(source, R.id.view_pager_main, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager_main, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.imv_qa, "field 'imvQa'");
    target.imvQa = finder.castView(view, R.id.imv_qa, "field 'imvQa'");
    view = finder.findRequiredView(source, R.id.tv_qa, "field 'tvQa'");
    target.tvQa = finder.castView(view, R.id.tv_qa, "field 'tvQa'");
    view = finder.findRequiredView(source, R.id.lin_qa, "field 'linQa' and method 'onClick'");
    target.linQa = finder.castView(view, R.id.lin_qa, "field 'linQa'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable runs as a
    // task posted to the main thread, so a quick double tap reaches onClick once. That flag is
    // shared by every such listener, so a tap on another debounced tab in the same moment is
    // dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The headline and technician containers only get fields here; MainActivity.init attaches
    // their click listeners.
    view = finder.findRequiredView(source, R.id.imv_toutiao, "field 'imvToutiao'");
    target.imvToutiao = finder.castView(view, R.id.imv_toutiao, "field 'imvToutiao'");
    view = finder.findRequiredView(source, R.id.tv_toutiao, "field 'tvToutiao'");
    target.tvToutiao = finder.castView(view, R.id.tv_toutiao, "field 'tvToutiao'");
    view = finder.findRequiredView(source, R.id.lin_toutiao, "field 'linToutiao'");
    target.linToutiao = finder.castView(view, R.id.lin_toutiao, "field 'linToutiao'");
    view = finder.findRequiredView(source, R.id.imv_bbs, "field 'imvBbs'");
    target.imvBbs = finder.castView(view, R.id.imv_bbs, "field 'imvBbs'");
    view = finder.findRequiredView(source, R.id.tv_bbs, "field 'tvBbs'");
    target.tvBbs = finder.castView(view, R.id.tv_bbs, "field 'tvBbs'");
    view = finder.findRequiredView(source, R.id.lin_bbs, "field 'linBbs'");
    target.linBbs = finder.castView(view, R.id.lin_bbs, "field 'linBbs'");
    view = finder.findRequiredView(source, R.id.imv_mine, "field 'imvMine'");
    target.imvMine = finder.castView(view, R.id.imv_mine, "field 'imvMine'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tvMine'");
    target.tvMine = finder.castView(view, R.id.tv_mine, "field 'tvMine'");
    view = finder.findRequiredView(source, R.id.lin_mine, "field 'linMine' and method 'onClick'");
    target.linMine = finder.castView(view, R.id.lin_mine, "field 'linMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The red-dot fields are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_point_mine, "field 'viewPointMine'");
    target.viewPointMine = view;
    view = finder.findRequiredView(source, R.id.view_point_qa, "field 'viewPointQa'");
    target.viewPointQa = view;
    view = finder.findRequiredView(source, R.id.imv_tougao, "field 'imvTougao'");
    target.imvTougao = finder.castView(view, R.id.imv_tougao, "field 'imvTougao'");
    view = finder.findRequiredView(source, R.id.tv_tougao, "field 'tvTougao'");
    target.tvTougao = finder.castView(view, R.id.tv_tougao, "field 'tvTougao'");
    // The contribution container gets a click listener but no field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.lin_tougao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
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
  }
}
