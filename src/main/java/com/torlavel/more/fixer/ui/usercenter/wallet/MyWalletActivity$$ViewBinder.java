/*
 * Binds MyWalletActivity's views. bind looks up each required view by id and casts it into the
 * matching field. It forwards clicks on the title's left and right buttons, the total amount, the
 * OK button and the rule row to onViewClicked. onViewClicked tells these five apart by view id.
 * The rule row gets a listener but no field. unbind sets the eleven fields back to null, and
 * WalletView's `vgEmpty == null` check relies on this.
 */
package com.torlavel.more.fixer.ui.usercenter.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

/**
 * Binds MyWalletActivity's views (ButterKnife 7 form of its binding); every click goes to
 * onViewClicked(View).
 */
public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the layout lacks the id; the quoted text names the field or method
   * in that failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The total amount is clickable too and forwards to onViewClicked, which opens the withdrawal
    // record screen.
    view = finder.findRequiredView(source, R.id.tv_money_all, "field 'tvMoneyAll' and method 'onViewClicked'");
    target.tvMoneyAll = finder.castView(view, R.id.tv_money_all, "field 'tvMoneyAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money_unpay, "field 'tvMoneyUnpay'");
    target.tvMoneyUnpay = finder.castView(view, R.id.tv_money_unpay, "field 'tvMoneyUnpay'");
    view = finder.findRequiredView(source, R.id.tv_money_get, "field 'tvMoneyGet'");
    target.tvMoneyGet = finder.castView(view, R.id.tv_money_get, "field 'tvMoneyGet'");
    view = finder.findRequiredView(source, R.id.tv_money_able, "field 'tvMoneyAble'");
    target.tvMoneyAble = finder.castView(view, R.id.tv_money_able, "field 'tvMoneyAble'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    // The rule row is only a click target: it is looked up and given a listener, but it is stored
    // in no field and so is absent from unbind.
    view = finder.findRequiredView(source, R.id.vg_rule, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the eleven fields set in bind; the rule row has no field and needs no reset.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.tvMoneyAll = null;
    target.tvMoneyUnpay = null;
    target.tvMoneyGet = null;
    target.tvMoneyAble = null;
    target.tvRule = null;
    target.lv = null;
    target.tvOk = null;
    target.vgEmpty = null;
  }
}
