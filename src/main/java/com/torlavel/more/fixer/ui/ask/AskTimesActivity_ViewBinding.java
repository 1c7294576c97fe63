/*
 * Binds the ask-times screen's views by id into AskTimesActivity fields and sends clicks on three
 * of them to the activity's shared onViewClicked(View). All lookups are required, so a missing id
 * or a view of the wrong class throws while the binding is built. unbind() clears the fields,
 * detaches the three listeners through the views saved here, and may be called only once.
 */
package com.torlavel.more.fixer.ui.ask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.InnerGridView;
import com.torlavel.more.fixer.R;

public class AskTimesActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); a second unbind() then throws.
   */
  private AskTimesActivity target;

  /**
   * Saved clickable views, kept so unbind() can still reach them after the activity fields are
   * nulled.
   */
  private View layoutTitleLeftView;
  private View tvUseQuanView;
  private View btnPayWechatView;

  @UiThread
  public AskTimesActivity_ViewBinding(AskTimesActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskTimesActivity_ViewBinding(final AskTimesActivity target, View source) {
    this.target = target;

    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    // All three listeners forward to one handler, which must branch on the clicked view's id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAskTimes = Utils.findRequiredViewAsType(source, R.id.tv_ask_times, "field 'tvAskTimes'", TextView.class);
    // The quoted description matches the field name as written and appears only in the exception
    // message.
    view = Utils.findRequiredView(source, R.id.tv_use_quan, "field 'tv_use_quan' and method 'onViewClicked'");
    target.tv_use_quan = Utils.castView(view, R.id.tv_use_quan, "field 'tv_use_quan'", TextView.class);
    tvUseQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAskQuan = Utils.findRequiredViewAsType(source, R.id.rl_ask_quan, "field 'rlAskQuan'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_wechat, "field 'btnPayWechat' and method 'onViewClicked'");
    // btnPayWechat is cast to TextView, so a Button, which extends TextView, also passes the
    // check.
    target.btnPayWechat = Utils.castView(view, R.id.btn_pay_wechat, "field 'btnPayWechat'", TextView.class);
    btnPayWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_no_quan_des = Utils.findRequiredViewAsType(source, R.id.tv_no_quan_des, "field 'tv_no_quan_des'", TextView.class);
    target.quanGridview = Utils.findRequiredViewAsType(source, R.id.quan_gridview, "field 'quanGridview'", InnerGridView.class);
    target.ll_have_quan = Utils.findRequiredViewAsType(source, R.id.ll_have_quan, "field 'll_have_quan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first turns a repeated unbind into an IllegalStateException.
    AskTimesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.tvAskTimes = null;
    target.tv_use_quan = null;
    target.rlAskQuan = null;
    target.btnPayWechat = null;
    target.tv_no_quan_des = null;
    target.quanGridview = null;
    target.ll_have_quan = null;

    // Listeners are detached through the saved views because the activity fields above are already
    // null.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    tvUseQuanView.setOnClickListener(null);
    tvUseQuanView = null;
    btnPayWechatView.setOnClickListener(null);
    btnPayWechatView = null;
  }
}
