/*
 * Connects the evaluation dialog's fields and click handling to its inflated layout. bind looks up
 * each required view by id in source, casts it to the field's type and stores it on target. For
 * eight of the views it also attaches a debouncing click listener that forwards the click to
 * target.onViewClicked, which picks the action by view id. unbind clears the same fields
 * afterwards, so bind must run before any of them are read.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.view.View;

import com.torlavel.more.fixer.R;

/**
 * The bound type must be EvaluateDialog or a subclass. The fields are assigned directly from this
 * class, so they cannot be private.
 */
public class EvaluateDialog$$ViewBinder<T extends com.torlavel.more.fixer.ui.dialog.EvaluateDialog> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup. Each click listener must therefore be attached
   * right after its own lookup, before view is reassigned to the next id.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears in the error raised when the layout has no view with this id,
    // so a missing id fails here at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been dispatched, so a quick double tap on close or submit runs onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pay_rule, "field 'iv_pay_rule' and method 'onViewClicked'");
    target.iv_pay_rule = finder.castView(view, R.id.iv_pay_rule, "field 'iv_pay_rule'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complain, "field 'tvComplain' and method 'onViewClicked'");
    target.tvComplain = finder.castView(view, R.id.tv_complain, "field 'tvComplain'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // From here on, views bound without a listener are only read or updated from EvaluateDialog's
    // own code, for example tv_evaluate_tousu as the title and rbStar through its rating callback.
    view = finder.findRequiredView(source, R.id.tv_evaluate_tousu, "field 'tv_evaluate_tousu'");
    target.tv_evaluate_tousu = finder.castView(view, R.id.tv_evaluate_tousu, "field 'tv_evaluate_tousu'");
    view = finder.findRequiredView(source, R.id.rb_star, "field 'rbStar'");
    target.rbStar = finder.castView(view, R.id.rb_star, "field 'rbStar'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit1, "field 'btn_submit1' and method 'onViewClicked'");
    target.btn_submit1 = finder.castView(view, R.id.btn_submit1, "field 'btn_submit1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    target.viewRoot = finder.castView(view, R.id.view_root, "field 'viewRoot'");
    view = finder.findRequiredView(source, R.id.et_other_say, "field 'et_other_say'");
    target.et_other_say = finder.castView(view, R.id.et_other_say, "field 'et_other_say'");
    view = finder.findRequiredView(source, R.id.et_other_say1, "field 'et_other_say1'");
    target.et_other_say1 = finder.castView(view, R.id.et_other_say1, "field 'et_other_say1'");
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tv_limit'");
    target.tv_limit = finder.castView(view, R.id.tv_limit, "field 'tv_limit'");
    view = finder.findRequiredView(source, R.id.tv_limit1, "field 'tv_limit1'");
    target.tv_limit1 = finder.castView(view, R.id.tv_limit1, "field 'tv_limit1'");
    view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'll_evaluate'");
    target.ll_evaluate = finder.castView(view, R.id.ll_evaluate, "field 'll_evaluate'");
    view = finder.findRequiredView(source, R.id.ll_tousu, "field 'll_tousu'");
    target.ll_tousu = finder.castView(view, R.id.ll_tousu, "field 'll_tousu'");
    view = finder.findRequiredView(source, R.id.tag_1, "field 'tag_1'");
    target.tag_1 = finder.castView(view, R.id.tag_1, "field 'tag_1'");
    view = finder.findRequiredView(source, R.id.tag_2, "field 'tag_2'");
    target.tag_2 = finder.castView(view, R.id.tag_2, "field 'tag_2'");
    view = finder.findRequiredView(source, R.id.tag_3, "field 'tag_3'");
    target.tag_3 = finder.castView(view, R.id.tag_3, "field 'tag_3'");
    view = finder.findRequiredView(source, R.id.tag_4, "field 'tag_4'");
    target.tag_4 = finder.castView(view, R.id.tag_4, "field 'tag_4'");
    view = finder.findRequiredView(source, R.id.tag_5, "field 'tag_5'");
    target.tag_5 = finder.castView(view, R.id.tag_5, "field 'tag_5'");
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'll_pay'");
    target.ll_pay = finder.castView(view, R.id.ll_pay, "field 'll_pay'");
    // The pay button gets the same forwarding listener. onViewClicked then checks that an amount
    // was chosen before it opens the payment screen.
    view = finder.findRequiredView(source, R.id.tv_pay_wechat, "field 'tv_pay_wechat' and method 'onViewClicked'");
    target.tv_pay_wechat = finder.castView(view, R.id.tv_pay_wechat, "field 'tv_pay_wechat'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // gv_pay gets no click listener here. Its item clicks are set in EvaluateDialog.initEvent,
    // which drives single selection of an amount.
    view = finder.findRequiredView(source, R.id.gv_pay, "field 'gv_pay'");
    target.gv_pay = finder.castView(view, R.id.gv_pay, "field 'gv_pay'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClicked'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // This button returns from pay mode. In onViewClicked its case falls through into the
    // tv_complain case.
    view = finder.findRequiredView(source, R.id.tv_goback_complain, "field 'tv_goback_complain' and method 'onViewClicked'");
    target.tv_goback_complain = finder.castView(view, R.id.tv_goback_complain, "field 'tv_goback_complain'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_star_info, "field 'tv_star_info'");
    target.tv_star_info = finder.castView(view, R.id.tv_star_info, "field 'tv_star_info'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
  }

  /**
   * All 26 bound fields are set to null. The click listeners stay on the views, so a click
   * arriving after unbind would still call onViewClicked while the fields are null.
   */
  @Override public void unbind(T target) {
    target.ivClose = null;
    target.iv_pay_rule = null;
    target.tvComplain = null;
    target.tv_evaluate_tousu = null;
    target.rbStar = null;
    target.btnSubmit = null;
    target.btn_submit1 = null;
    target.viewRoot = null;
    target.et_other_say = null;
    target.et_other_say1 = null;
    target.tv_limit = null;
    target.tv_limit1 = null;
    target.ll_evaluate = null;
    target.ll_tousu = null;
    target.tag_1 = null;
    target.tag_2 = null;
    target.tag_3 = null;
    target.tag_4 = null;
    target.tag_5 = null;
    target.ll_pay = null;
    target.tv_pay_wechat = null;
    target.gv_pay = null;
    target.tv_pay = null;
    target.tv_goback_complain = null;
    target.tv_star_info = null;
    target.tv_info = null;
  }
}
