/*
 * Connects the item detail screen's layout views to the activity's fields and sends four of them
 * to the activity's click handler. bind looks up each view by id in the given source and casts it
 * into the matching field of the target. For the back, share and two exchange buttons it also
 * installs a debounced listener that forwards to onViewClicked. unbind clears the same sixteen
 * fields, so bind has to run after the layout is inflated and the fields are usable only until
 * unbind.
 */
package com.torlavel.more.fixer.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class ShopDetailActivity$$ViewBinder<T extends ShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup; right after a field is assigned, the same
    // variable is the object that gets the click listener.
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // field in that error, so a missing view shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // The description names both the field and the method because this view feeds a field and also
    // triggers onViewClicked.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // DebouncingOnClickListener drops a repeat click that arrives before it re-arms, so a double
    // tap reaches onViewClicked once; the activity adds its own ClickFilter time check on top of
    // this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right_l, "field 'layoutTitleRightL' and method 'onViewClicked'");
    target.layoutTitleRightL = finder.castView(view, R.id.layout_title_right_l, "field 'layoutTitleRightL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_old_praise, "field 'tvOldPraise'");
    target.tvOldPraise = finder.castView(view, R.id.tv_old_praise, "field 'tvOldPraise'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wvContent'");
    target.wvContent = finder.castView(view, R.id.wv_content, "field 'wvContent'");
    view = finder.findRequiredView(source, R.id.wv_tip, "field 'wvTip'");
    target.wvTip = finder.castView(view, R.id.wv_tip, "field 'wvTip'");
    // Both exchange buttons share the single onViewClicked handler, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.tv_ok_yue, "field 'tvOkYue' and method 'onViewClicked'");
    target.tvOkYue = finder.castView(view, R.id.tv_ok_yue, "field 'tvOkYue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok_jifen, "field 'tvOkJifen' and method 'onViewClicked'");
    target.tvOkJifen = finder.castView(view, R.id.tv_ok_jifen, "field 'tvOkJifen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvOkCannot gets no listener because it only displays the reason an exchange is unavailable.
    view = finder.findRequiredView(source, R.id.tv_ok_cannot, "field 'tvOkCannot'");
    target.tvOkCannot = finder.castView(view, R.id.tv_ok_cannot, "field 'tvOkCannot'");
    view = finder.findRequiredView(source, R.id.vg_ok, "field 'vgOk'");
    target.vgOk = finder.castView(view, R.id.vg_ok, "field 'vgOk'");
    view = finder.findRequiredView(source, R.id.vg_title_content, "field 'vgTitleContent'");
    target.vgTitleContent = finder.castView(view, R.id.vg_title_content, "field 'vgTitleContent'");
    view = finder.findRequiredView(source, R.id.vg_title_tips, "field 'vgTitleTips'");
    target.vgTitleTips = finder.castView(view, R.id.vg_title_tips, "field 'vgTitleTips'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, so any code that runs after unbind sees null instead
    // of a view from the old layout.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRightL = null;
    target.banner = null;
    target.tvName = null;
    target.tvScore = null;
    target.tvOldPraise = null;
    target.wvContent = null;
    target.wvTip = null;
    target.tvOkYue = null;
    target.tvOkJifen = null;
    target.tvOkCannot = null;
    target.vgOk = null;
    target.vgTitleContent = null;
    target.vgTitleTips = null;
    target.vgEmpty = null;
  }
}
