/*
 * Binds ExpertVideoInfoFragment's video summary screen to its inflated layout. The constructor
 * fills the fragment's empty layout, title, time, read count, collection and like icons and
 * counts, info text, avatar, name and signature fields from source. It routes clicks on seven
 * views (collection icon and count, like icon and count, user-info group, share icon and share
 * text) to the fragment's one onViewClicked. unbind clears those twelve fields, then removes the
 * seven listeners, and only the target and the clicked views are kept between the two calls.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.RoundImageView;
import com.torlavel.more.fixer.R;

/**
 * 专家视频-视频简介
 */
public class ExpertVideoInfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on this.
   */
  private ExpertVideoInfoFragment target;

  /**
   * The seven view fields that follow exist so unbind can reach each clicked view and detach its
   * listener.
   */
  private View viewIvCollection;

  private View viewTvNumCollection;

  private View viewIvGood;

  private View viewTvNumGood;

  /**
   * vg_userinfo, imv_share and tv_share have no fragment field, so these are their only
   * references.
   */
  private View viewVgUserinfo;

  private View viewImvShare;

  private View viewTvShare;

  @UiThread
  public ExpertVideoInfoFragment_ViewBinding(final ExpertVideoInfoFragment target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup, its optional cast and the listener setup.
    View view;
    // Throws if vg_empty is missing or is not an EmptyLayout, so a mismatched layout fails here
    // rather than later.
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    // The description names both the field and the method and appears in the exception message if
    // iv_collection is missing.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    viewIvCollection = view;
    // Forwards the clicked view to onViewClicked. Because the icon and its count share this
    // handler, the fragment can react to either one by checking the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The count text is clickable as well as the icon, so a tap on either one reaches the handler.
    view = Utils.findRequiredView(source, R.id.tv_num_collection, "field 'tvNumCollection' and method 'onViewClicked'");
    target.tvNumCollection = Utils.castView(view, R.id.tv_num_collection, "field 'tvNumCollection'", TextView.class);
    viewTvNumCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good, "field 'ivGood' and method 'onViewClicked'");
    target.ivGood = Utils.castView(view, R.id.iv_good, "field 'ivGood'", ImageView.class);
    viewIvGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num_good, "field 'tvNumGood' and method 'onViewClicked'");
    target.tvNumGood = Utils.castView(view, R.id.tv_num_good, "field 'tvNumGood'", TextView.class);
    viewTvNumGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // The avatar must be a RoundImageView, not a plain ImageView, or the cast check throws.
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // Click-only binding: the user-info group gets a listener but no fragment field.
    view = Utils.findRequiredView(source, R.id.vg_userinfo, "method 'onViewClicked'");
    viewVgUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_share, "method 'onViewClicked'");
    viewImvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewTvShare = view;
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
    ExpertVideoInfoFragment target = this.target;
    // Reading target into a local and nulling the field before any other work makes a repeated
    // unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgEmpty = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvRead = null;
    target.ivCollection = null;
    target.tvNumCollection = null;
    target.ivGood = null;
    target.tvNumGood = null;
    target.tvInfo = null;
    target.imvAvatar = null;
    target.tvName = null;
    target.tvSign = null;

    // Each anonymous listener holds the fragment, so leaving them attached would keep it reachable
    // through the views after unbind.
    viewIvCollection.setOnClickListener(null);
    viewIvCollection = null;
    viewTvNumCollection.setOnClickListener(null);
    viewTvNumCollection = null;
    viewIvGood.setOnClickListener(null);
    viewIvGood = null;
    viewTvNumGood.setOnClickListener(null);
    viewTvNumGood = null;
    viewVgUserinfo.setOnClickListener(null);
    viewVgUserinfo = null;
    viewImvShare.setOnClickListener(null);
    viewImvShare = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
  }
}
