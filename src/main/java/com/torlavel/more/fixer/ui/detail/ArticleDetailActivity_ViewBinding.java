/*
 * Looks up the article detail screen's views in a root view and stores them in the activity's
 * fields. It also sends clicks on ten views to the activity's single onViewClicked handler. The
 * constructor runs on the UI thread after the layout exists, because every lookup is required and
 * throws when an id is missing or has the wrong type. The binding keeps its own reference to each
 * clickable view so that unbind can detach the listeners and clear the activity's fields. unbind
 * may run only once per binding.
 */
package com.torlavel.more.fixer.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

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

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays non-null from construction until unbind, and unbind's null
   * check relies on that to reject a second call.
   */
  private ArticleDetailActivity target;

  /**
   * Each of these View fields keeps a clickable view so unbind can remove its listener.
   * vgWechatView, vgMomentView, imvBottomShareView and vgBottomCommentView have no matching
   * activity field, so these references are the only way to reach those views.
   */
  private View layoutTitleLeftView;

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
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found; calling it before the content view is set makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception message raised when the id is absent or the
    // view is not a TextView.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    // ll_comment and ll_dianzan_collection are bound as plain View with no cast, so any view type
    // under these ids is accepted.
    target.ll_comment = Utils.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    target.ll_dianzan_collection = Utils.findRequiredView(source, R.id.ll_dianzan_collection, "field 'll_dianzan_collection'");
    // Clickable views take two steps: findRequiredView checks that the id exists, then castView
    // checks the type, so a missing id and a wrong type give separate messages.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one. The gate is shared by all such listeners, so two bound views tapped in the same frame
    // produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener here forwards the clicked view to the same onViewClicked, so that one
        // handler serves all ten sources and tells them apart by the view it receives.
        target.onViewClicked(clicked);
      }
    });
    target.layoutTitleRightR = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRightR'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imvPraise = Utils.findRequiredViewAsType(source, R.id.imv_praise, "field 'imvPraise'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vg_praise, "field 'vgPraise' and method 'onViewClicked'");
    target.vgPraise = Utils.castView(view, R.id.vg_praise, "field 'vgPraise'", LinearLayout.class);
    vgPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_bottom_praise, "field 'imvBottomPraise' and method 'onViewClicked'");
    target.imvBottomPraise = Utils.castView(view, R.id.imv_bottom_praise, "field 'imvBottomPraise'", ImageView.class);
    imvBottomPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_bottom_collect, "field 'imvCollect' and method 'onViewClicked'");
    target.imvCollect = Utils.castView(view, R.id.imv_bottom_collect, "field 'imvCollect'", ImageView.class);
    imvBottomCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleComment = Utils.findRequiredViewAsType(source, R.id.tv_title_comment, "field 'tvTitleComment'", TextView.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", GeneralInnerListView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ListenerAndTopScrollView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    target.vgEmptyComment = Utils.findRequiredViewAsType(source, R.id.vg_empty_comment, "field 'vgEmptyComment'", EmptyLayout.class);
    target.tvBottomNumComment = Utils.findRequiredViewAsType(source, R.id.tv_bottom_num_comment, "field 'tvBottomNumComment'", TextView.class);
    target.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
    // From here on, the views get no activity field. Only a listener is attached, and the view is
    // kept in a binding field so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.vg_wechat, "method 'onViewClicked'");
    vgWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_moment, "method 'onViewClicked'");
    vgMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_bottom_share, "method 'onViewClicked'");
    imvBottomShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_bottom_comment, "method 'onViewClicked'");
    vgBottomCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before any cleanup, so a second unbind finds
    // null and throws instead of touching the views again.
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even while the activity object
    // stays alive.
    target.layoutTitle = null;
    target.ll_comment = null;
    target.ll_dianzan_collection = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRightR = null;
    target.webview = null;
    target.tvRule = null;
    target.imvPraise = null;
    target.tvPraise = null;
    target.vgPraise = null;
    target.imvBottomPraise = null;
    target.imvCollect = null;
    target.tvTitleComment = null;
    target.lvComment = null;
    target.tvComment = null;
    target.scrollView = null;
    target.vgEmpty = null;
    target.vgEmptyComment = null;
    target.tvBottomNumComment = null;
    target.ptrview = null;

    // Each anonymous listener captures the activity, so a view that outlives the screen would keep
    // it reachable until its listener is removed here; the view references are dropped afterwards.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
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
