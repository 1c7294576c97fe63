/*
 * Fills nine fields of ShakeActivity from its layout. Each view is found by id, cast to the
 * field's type and stored on target, and five views also get a tap listener. The back arrow and
 * the share button get only a listener and no field, so unbind, which only nulls fields, has
 * nothing of theirs to clear.
 */
package com.torlavel.more.fixer.ui.usercenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

/**
 * Binds the shake screen's views; the shake picture, more, my prizes, back and share send taps to
 * onViewClicked.
 */
public class ShakeActivity$$ViewBinder<T extends ShakeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView and castView stop binding with the quoted description if an id is missing or
   * a view has another type. Every listed id must therefore stay in the layout, including those
   * bound only for a click.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imv_anim, "field 'imvAnim' and method 'onViewClicked'");
    target.imvAnim = finder.castView(view, R.id.imv_anim, "field 'imvAnim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops a tap that follows the previous one too closely, so a
      // double tap on the shake picture runs onViewClicked once.
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shake_result_error, "field 'tvShakeResultError'");
    target.tvShakeResultError = finder.castView(view, R.id.tv_shake_result_error, "field 'tvShakeResultError'");
    view = finder.findRequiredView(source, R.id.bar_shake_result, "field 'barShakeResult'");
    target.barShakeResult = finder.castView(view, R.id.bar_shake_result, "field 'barShakeResult'");
    view = finder.findRequiredView(source, R.id.vg_result, "field 'vgResult'");
    target.vgResult = finder.castView(view, R.id.vg_result, "field 'vgResult'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myshake, "field 'tvMyShake' and method 'onViewClicked'");
    target.tvMyShake = finder.castView(view, R.id.tv_myshake, "field 'tvMyShake'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_list, "field 'tvGoodsList'");
    target.tvGoodsList = finder.castView(view, R.id.tv_goods_list, "field 'tvGoodsList'");
    view = finder.findRequiredView(source, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
    target.tvGoodsListTitle = finder.castView(view, R.id.tv_goods_list_title, "field 'tvGoodsListTitle'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    // Click-only binding: no field holds this view, so unbind has no line for it, and the same
    // holds for tv_share below.
    view = finder.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the nine fields only. The listeners stay on the views, whose ids still lead to
   * onViewClicked.
   */
  @Override public void unbind(T target) {
    target.imvAnim = null;
    target.tvShakeResultError = null;
    target.barShakeResult = null;
    target.vgResult = null;
    target.tvMore = null;
    target.tvMyShake = null;
    target.tvGoodsList = null;
    target.tvGoodsListTitle = null;
    target.tv_num = null;
  }
}
