/*
 * Binds EvaluateDialog's view fields to views found by id under one root view, and sends clicks on
 * eight of those views to target.onViewClicked through debouncing listeners. The one-argument
 * constructor uses the dialog window's decor view as that root. The two-argument constructor fills
 * every field in one pass, and a missing id stops binding with an error. unbind() reverses all of
 * it once: it clears the 26 target fields, then detaches and drops the eight kept listener views.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.RatingBar;

public class EvaluateDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null first, so a second
   * unbind() can be detected.
   */
  private EvaluateDialog target;

  /**
   * These eight views are kept only so unbind() can remove their listeners after the matching
   * target fields have already been set to null.
   */
  private View closeView;
  private View payRuleView;
  private View complainView;
  private View submitView;
  private View submitView1;
  private View payWechatView;
  private View payView;
  private View goBackComplainView;

  /**
   * Looks views up in the window's decor view, so the dialog's content view must be set before
   * this runs, or the required lookups fail.
   */
  @UiThread
  public EvaluateDialog_ViewBinding(EvaluateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateDialog_ViewBinding(final EvaluateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when no view with this id exists; the description string only names
    // the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. The handler gets the clicked view
    // as its argument, and that argument is all that tells these eight views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_rule, "field 'iv_pay_rule' and method 'onViewClicked'");
    target.iv_pay_rule = Utils.castView(view, R.id.iv_pay_rule, "field 'iv_pay_rule'", ImageView.class);
    payRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complain, "field 'tvComplain' and method 'onViewClicked'");
    target.tvComplain = Utils.castView(view, R.id.tv_complain, "field 'tvComplain'", TextView.class);
    complainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step
    // without keeping a listener reference.
    target.tv_evaluate_tousu = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_tousu, "field 'tv_evaluate_tousu'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit1, "field 'btn_submit1' and method 'onViewClicked'");
    target.btn_submit1 = Utils.castView(view, R.id.btn_submit1, "field 'btn_submit1'", TextView.class);
    submitView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'viewRoot'", RelativeLayout.class);
    target.et_other_say = Utils.findRequiredViewAsType(source, R.id.et_other_say, "field 'et_other_say'", EditText.class);
    target.et_other_say1 = Utils.findRequiredViewAsType(source, R.id.et_other_say1, "field 'et_other_say1'", EditText.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    target.tv_limit1 = Utils.findRequiredViewAsType(source, R.id.tv_limit1, "field 'tv_limit1'", TextView.class);
    target.ll_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'll_evaluate'", LinearLayout.class);
    target.ll_tousu = Utils.findRequiredViewAsType(source, R.id.ll_tousu, "field 'll_tousu'", LinearLayout.class);
    // tag_1 to tag_5 are bound only as fields; no listener is set here, so any check-state
    // handling is left to the target.
    target.tag_1 = Utils.findRequiredViewAsType(source, R.id.tag_1, "field 'tag_1'", CheckBox.class);
    target.tag_2 = Utils.findRequiredViewAsType(source, R.id.tag_2, "field 'tag_2'", CheckBox.class);
    target.tag_3 = Utils.findRequiredViewAsType(source, R.id.tag_3, "field 'tag_3'", CheckBox.class);
    target.tag_4 = Utils.findRequiredViewAsType(source, R.id.tag_4, "field 'tag_4'", CheckBox.class);
    target.tag_5 = Utils.findRequiredViewAsType(source, R.id.tag_5, "field 'tag_5'", CheckBox.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_wechat, "field 'tv_pay_wechat' and method 'onViewClicked'");
    target.tv_pay_wechat = Utils.castView(view, R.id.tv_pay_wechat, "field 'tv_pay_wechat'", TextView.class);
    payWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gv_pay = Utils.findRequiredViewAsType(source, R.id.gv_pay, "field 'gv_pay'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onViewClicked'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goback_complain, "field 'tv_goback_complain' and method 'onViewClicked'");
    target.tv_goback_complain = Utils.castView(view, R.id.tv_goback_complain, "field 'tv_goback_complain'", TextView.class);
    goBackComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_star_info = Utils.findRequiredViewAsType(source, R.id.tv_star_info, "field 'tv_star_info'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  /**
   * Must run on the UI thread after construction and only once; it does not touch view state
   * beyond the fields and listeners set up above.
   */
  @Override
  @CallSuper
  public void unbind() {
    EvaluateDialog target = this.target;
    // Second call throws IllegalStateException, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through the kept views rather than the target's fields, since those
    // fields were set to null just above.
    closeView.setOnClickListener(null);
    closeView = null;
    payRuleView.setOnClickListener(null);
    payRuleView = null;
    complainView.setOnClickListener(null);
    complainView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    submitView1.setOnClickListener(null);
    submitView1 = null;
    payWechatView.setOnClickListener(null);
    payWechatView = null;
    payView.setOnClickListener(null);
    payView = null;
    goBackComplainView.setOnClickListener(null);
    goBackComplainView = null;
  }
}
