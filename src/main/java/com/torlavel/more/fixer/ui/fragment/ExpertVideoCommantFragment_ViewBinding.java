/*
 * Connects ExpertVideoCommantFragment to its inflated layout. The constructor looks up the title,
 * comment list, empty layout, pull-to-refresh view and bottom count text by resource id and stores
 * them in the fragment's fields. It then attaches debounced click listeners to four bottom
 * controls, and each listener calls the fragment's single onViewClicked. unbind reverses this by
 * nulling the fragment's fields and removing the four listeners, and it may run only once per
 * binding.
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
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class ExpertVideoCommantFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ExpertVideoCommantFragment target;

  /**
   * The clicked views are held here only so that unbind can remove their listeners.
   */
  private View viewImvBottomPraise;

  private View viewImvBottomCollect;

  /**
   * tv_comment and imv_share get no fragment field, so these references are their only handle for
   * detaching listeners.
   */
  private View viewTvComment;

  private View viewImvBottomShare;

  @UiThread
  public ExpertVideoCommantFragment_ViewBinding(final ExpertVideoCommantFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped first, then cast to the field type
    // when the fragment also keeps it.
    View view;
    // Each lookup throws if the id is absent from source or the view has another type, so a layout
    // change fails at bind time instead of leaving a null field.
    target.tvTitleComment = Utils.findRequiredViewAsType(source, R.id.tv_title_comment, "field 'tvTitleComment'", TextView.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", GeneralListView.class);
    target.vgEmptyComment = Utils.findRequiredViewAsType(source, R.id.vg_empty_comment, "field 'vgEmptyComment'", EmptyLayout.class);
    target.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
    target.tvBottomNumComment = Utils.findRequiredViewAsType(source, R.id.tv_bottom_num_comment, "field 'tvBottomNumComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imv_bottom_praise, "field 'imvBottomPraise' and method 'onViewClicked'");
    target.imvBottomPraise = Utils.castView(view, R.id.imv_bottom_praise, "field 'imvBottomPraise'", ImageView.class);
    viewImvBottomPraise = view;
    // All four listeners forward to the same onViewClicked, so the fragment must tell the controls
    // apart by the id of the View passed in. The debouncing base ignores a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_bottom_collect, "field 'imvCollect' and method 'onViewClicked'");
    target.imvCollect = Utils.castView(view, R.id.imv_bottom_collect, "field 'imvCollect'", ImageView.class);
    viewImvBottomCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method because tv_comment is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_bottom_share, "method 'onViewClicked'");
    viewImvBottomShare = view;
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
    ExpertVideoCommantFragment target = this.target;
    // The target is cleared before any field, so a repeated unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleComment = null;
    target.lvComment = null;
    target.vgEmptyComment = null;
    target.ptrview = null;
    target.tvBottomNumComment = null;
    target.imvBottomPraise = null;
    target.imvCollect = null;

    // Each anonymous listener captures the fragment, so removing the listeners stops the views
    // from keeping it reachable.
    viewImvBottomPraise.setOnClickListener(null);
    viewImvBottomPraise = null;
    viewImvBottomCollect.setOnClickListener(null);
    viewImvBottomCollect = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewImvBottomShare.setOnClickListener(null);
    viewImvBottomShare = null;
  }
}
