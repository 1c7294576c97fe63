/*
 * Looks up the case detail screen's views under a root view and stores them in the activity's
 * fields. Clicks on twelve of those views go through debouncing listeners to the activity's single
 * onViewClicked method, which receives the clicked view and must tell the sources apart by it.
 * Each clickable view is also kept in this binder's own fields, so unbind can detach its listener
 * later. Construction needs every listed id to exist under the root. unbind clears both sets of
 * references and may run only once.
 */
package com.torlavel.more.fixer.ui.detail;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.torlavel.more.fixer.R;

public class CaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays set until unbind, and null marks bindings already cleared,
   * which is what blocks a second unbind.
   */
  private CaseDetailActivity target;

  /**
   * These View fields keep each clickable view so unbind can remove its listener. Four of them
   * (vg_wechat, vg_moment, imv_bottom_share, vg_bottom_comment) have no matching activity field,
   * so these fields are the only references the binder has to them.
   */
  private View layoutTitleLeftView;

  private View layoutTitleRightView;

  private View tvAuthorView;

  private View tvRuleView;

  private View vgPraiseView;

  private View imvBottomPraiseView;

  private View imvBottomCollectView;

  private View tvCommentView;

  private View vgWechatView;

  private View vgMomentView;

  private View imvBottomShareView;

  private View vgBottomCommentView;

  @UiThread
  public CaseDetailActivity_ViewBinding(CaseDetailActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's window are found,
    // and the activity's layout must already be in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseDetailActivity_ViewBinding(final CaseDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable lookup before it is cast and stored.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field text in its
    // message, when the id is missing or the view has another type. Dropping or retyping one of
    // these ids in the layout therefore fails here at construction.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    // For a clickable field, the view is found untyped, then cast separately, and the untyped
    // reference is kept for unbind. The message names both the field and the method, so an error
    // points at either binding.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    // The debouncing listener ignores a further click on any debounced view until the main thread
    // has run its queued re-enable step, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor forwards to the same method with the clicked view, so
        // the activity separates sources by that view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
    target.layoutTitleRight = Utils.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'", TextView.class);
    layoutTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_author, "field 'tvAuthor' and method 'onViewClicked'");
    target.tvAuthor = Utils.castView(view, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    tvAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ListenerAndTopScrollView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    // Plain lookup with no cast, because the activity field takes any View; only a missing id can
    // fail here.
    target.ll_dianzan_collection = Utils.findRequiredView(source, R.id.ll_dianzan_collection, "field 'll_dianzan_collection'");
    target.imvPraise = Utils.findRequiredViewAsType(source, R.id.imv_praise, "field 'imvPraise'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vg_praise, "field 'vgPraise' and method 'onViewClicked'");
    target.vgPraise = Utils.castView(view, R.id.vg_praise, "field 'vgPraise'", LinearLayout.class);
    vgPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_comment = Utils.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    view = Utils.findRequiredView(source, R.id.imv_bottom_praise, "field 'imvBottomPraise' and method 'onViewClicked'");
    target.imvBottomPraise = Utils.castView(view, R.id.imv_bottom_praise, "field 'imvBottomPraise'", ImageView.class);
    imvBottomPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Id imv_bottom_collect fills field imvCollect and is held in imvBottomCollectView; the
    // message uses the field name, not the id.
    view = Utils.findRequiredView(source, R.id.imv_bottom_collect, "field 'imvCollect' and method 'onViewClicked'");
    target.imvCollect = Utils.castView(view, R.id.imv_bottom_collect, "field 'imvCollect'", ImageView.class);
    imvBottomCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitleComment = Utils.findRequiredViewAsType(source, R.id.tv_title_comment, "field 'tvTitleComment'", TextView.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", GeneralInnerListView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vgEmptyComment = Utils.findRequiredViewAsType(source, R.id.vg_empty_comment, "field 'vgEmptyComment'", EmptyLayout.class);
    target.tvBottomNumComment = Utils.findRequiredViewAsType(source, R.id.tv_bottom_num_comment, "field 'tvBottomNumComment'", TextView.class);
    target.ll_recommand = Utils.findRequiredView(source, R.id.ll_recommand, "field 'll_recommand'");
    target.lvRecommand = Utils.findRequiredViewAsType(source, R.id.lv_recommand, "field 'lvRecommand'", GeneralInnerListView.class);
    target.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
    target.tv_title_recommand = Utils.findRequiredViewAsType(source, R.id.tv_title_recommand, "field 'tv_title_recommand'", TextView.class);
    // Click-only binding: no activity field receives this view, so the activity sees it only as
    // the clickedView argument of onViewClicked.
    view = Utils.findRequiredView(source, R.id.vg_wechat, "method 'onViewClicked'");
    vgWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_moment, "method 'onViewClicked'");
    vgMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_bottom_share, "method 'onViewClicked'");
    imvBottomShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_bottom_comment, "method 'onViewClicked'");
    vgBottomCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the lines below can still null the
    // activity's fields.
    CaseDetailActivity target = this.target;
    // Makes unbind single-use: a second call fails here rather than on the already-nulled listener
    // fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views, and activity code reading these
    // fields gets null.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.webview = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.tvRead = null;
    target.tvRule = null;
    target.scrollView = null;
    target.vgEmpty = null;
    target.ll_dianzan_collection = null;
    target.imvPraise = null;
    target.tvPraise = null;
    target.vgPraise = null;
    target.ll_comment = null;
    target.imvBottomPraise = null;
    target.imvCollect = null;
    target.tvTitleComment = null;
    target.lvComment = null;
    target.tvComment = null;
    target.vgEmptyComment = null;
    target.tvBottomNumComment = null;
    target.ll_recommand = null;
    target.lvRecommand = null;
    target.ptrview = null;
    target.tv_title_recommand = null;

    // Each anonymous listener captures the activity, so removing it stops a view that is still
    // referenced elsewhere from keeping the activity reachable.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutTitleRightView.setOnClickListener(null);
    layoutTitleRightView = null;
    tvAuthorView.setOnClickListener(null);
    tvAuthorView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    vgPraiseView.setOnClickListener(null);
    vgPraiseView = null;
    imvBottomPraiseView.setOnClickListener(null);
    imvBottomPraiseView = null;
    imvBottomCollectView.setOnClickListener(null);
    imvBottomCollectView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    vgWechatView.setOnClickListener(null);
    vgWechatView = null;
    vgMomentView.setOnClickListener(null);
    vgMomentView = null;
    imvBottomShareView.setOnClickListener(null);
    imvBottomShareView = null;
    vgBottomCommentView.setOnClickListener(null);
    vgBottomCommentView = null;
  }
}
