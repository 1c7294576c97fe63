/*
 * Binds BankCardAddActivity's views. bind looks up each required view by id and casts it into the
 * matching field. It forwards clicks on the back button, the get-code button and the OK button to
 * onViewClicked. onViewClicked tells these three apart by view id. The five edit fields receive no
 * listener. unbind sets every bound field back to null, so code that tests tvVercode for null sees
 * the screen as gone.
 */
package com.torlavel.more.fixer.ui.usercenter.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

/**
 * Binds BankCardAddActivity's views (ButterKnife 7 form of its binding); every click goes to
 * onViewClicked(View).
 */
public class BankCardAddActivity$$ViewBinder<T extends BankCardAddActivity> implements ButterKnife.ViewBinder<T> {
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
    view = finder.findRequiredView(source, R.id.edt_realname, "field 'edtRealname'");
    target.edtRealname = finder.castView(view, R.id.edt_realname, "field 'edtRealname'");
    view = finder.findRequiredView(source, R.id.edt_phonenumber, "field 'edtPhonenumber'");
    target.edtPhonenumber = finder.castView(view, R.id.edt_phonenumber, "field 'edtPhonenumber'");
    view = finder.findRequiredView(source, R.id.edt_vercode, "field 'edtVercode'");
    target.edtVercode = finder.castView(view, R.id.edt_vercode, "field 'edtVercode'");
    view = finder.findRequiredView(source, R.id.tv_vercode, "field 'tvVercode' and method 'onViewClicked'");
    target.tvVercode = finder.castView(view, R.id.tv_vercode, "field 'tvVercode'");
    // The get-code button's clicks go through the same debouncing listener, so two quick taps send
    // one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_kaihuhang, "field 'edtKaihuhang'");
    target.edtKaihuhang = finder.castView(view, R.id.edt_kaihuhang, "field 'edtKaihuhang'");
    view = finder.findRequiredView(source, R.id.edt_cardnumber1, "field 'edtCardnumber1'");
    target.edtCardnumber1 = finder.castView(view, R.id.edt_cardnumber1, "field 'edtCardnumber1'");
    view = finder.findRequiredView(source, R.id.edt_cardnumber2, "field 'edtCardnumber2'");
    target.edtCardnumber2 = finder.castView(view, R.id.edt_cardnumber2, "field 'edtCardnumber2'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    // The OK button also forwards to onViewClicked, where validation runs before anything is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id-card field is looked up last, but it is just as required as the others.
    view = finder.findRequiredView(source, R.id.edt_idcard, "field 'edtIdCard'");
    target.edtIdCard = finder.castView(view, R.id.edt_idcard, "field 'edtIdCard'");
  }

  /**
   * Nulls all eleven fields set in bind; the countdown callbacks check tvVercode for null before
   * touching it.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.edtRealname = null;
    target.edtPhonenumber = null;
    target.edtVercode = null;
    target.tvVercode = null;
    target.edtKaihuhang = null;
    target.edtCardnumber1 = null;
    target.edtCardnumber2 = null;
    target.tvOk = null;
    target.edtIdCard = null;
  }
}
