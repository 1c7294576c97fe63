/*
 * Binds LiveCommantFragment to its inflated view. The constructor stores eleven views in fragment
 * fields: the empty layout, comment list and comment input, the pay, red-package and Q&A icons,
 * the marquee and its container, the red-package text, and the top comment title and its group. It
 * attaches debounced listeners to the pay, red-package, Q&A and share views, and all of them call
 * onViewClicked. unbind nulls the eleven fields, detaches the four listeners, and fails if it is
 * called twice.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sunfusheng.marqueeview.MarqueeView;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.torlavel.more.fixer.R;

public class LiveCommantFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state marks the binding as released.
   */
  private LiveCommantFragment target;

  private View viewImvPay;

  private View viewImvRedpackage;

  private View viewImvQa;

  /**
   * imv_share has no fragment field, so this is the only reference through which its listener can
   * be removed.
   */
  private View viewImvShare;

  @UiThread
  public LiveCommantFragment_ViewBinding(final LiveCommantFragment target, View source) {
    this.target = target;

    View view;
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    // The list is looked up by the id lv_commant and must be a plain ListView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_commant, "field 'lv'", ListView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imv_pay, "field 'imvPay' and method 'onViewClicked'");
    target.imvPay = Utils.castView(view, R.id.imv_pay, "field 'imvPay'", ImageView.class);
    viewImvPay = view;
    // The pay, red-package, Q&A and share listeners all forward to one method, which must branch
    // on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_redpackage, "field 'imvRedpackage' and method 'onViewClicked'");
    target.imvRedpackage = Utils.castView(view, R.id.imv_redpackage, "field 'imvRedpackage'", ImageView.class);
    viewImvRedpackage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The marquee and its container vg_marquee are bound as separate fields, and the container
    // only needs to be a ViewGroup.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.vgMarquee = Utils.findRequiredViewAsType(source, R.id.vg_marquee, "field 'vgMarquee'", ViewGroup.class);
    target.tv_redpackage = Utils.findRequiredViewAsType(source, R.id.tv_redpackage, "field 'tv_redpackage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_qa, "field 'imv_qa' and method 'onViewClicked'");
    target.imv_qa = Utils.castView(view, R.id.imv_qa, "field 'imv_qa'", ImageView.class);
    viewImvQa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The top comment title is read from the id tv_title and its group from vg_commant_top, so
    // these field names do not match their ids.
    target.tvTitleCommentTop = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitleCommentTop'", TextView.class);
    target.vgTitleCommentTop = Utils.findRequiredViewAsType(source, R.id.vg_commant_top, "field 'vgTitleCommentTop'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.imv_share, "method 'onViewClicked'");
    viewImvShare = view;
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
    LiveCommantFragment target = this.target;
    // Throws on a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgEmpty = null;
    target.lv = null;
    target.edtComment = null;
    target.imvPay = null;
    target.imvRedpackage = null;
    target.marqueeView = null;
    target.vgMarquee = null;
    target.tv_redpackage = null;
    target.imv_qa = null;
    target.tvTitleCommentTop = null;
    target.vgTitleCommentTop = null;

    // Detaching the listeners releases the fragment that each anonymous listener captured.
    viewImvPay.setOnClickListener(null);
    viewImvPay = null;
    viewImvRedpackage.setOnClickListener(null);
    viewImvRedpackage = null;
    viewImvQa.setOnClickListener(null);
    viewImvQa = null;
    viewImvShare.setOnClickListener(null);
    viewImvShare = null;
  }
}
