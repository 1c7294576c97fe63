/*
 * Binds every view that the article detail screen uses into the fields of its activity, and routes
 * its clickable views to one shared handler. bind looks up each id with findRequiredView, assigns
 * the view to the matching field on the target (cast to the field's type where it is not a plain
 * View), and for clickable ids attaches a debouncing listener that calls target.onViewClicked(v).
 * unbind later clears those same fields. Every click therefore ends in one switch on the view id,
 * held in the activity.
 */
package com.torlavel.more.fixer.ui.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

/**
 * Generic over the activity type so that ButterKnife can bind any subclass of
 * ArticleDetailActivity, writing straight into its package-visible fields.
 */
public class ArticleDetailActivity$$ViewBinder<T extends com.torlavel.more.fixer.ui.detail.ArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is missing from the
    // inflated layout. A layout that lacks any of these ids therefore fails at bind time, not
    // later when the field is first used.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    // No castView here because the target field is declared as a plain View, so the view found for
    // the id is assigned as it is.
    target.ll_comment = view;
    view = finder.findRequiredView(source, R.id.ll_dianzan_collection, "field 'll_dianzan_collection'");
    target.ll_dianzan_collection = view;
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // The same view object gets both a field assignment and a click listener. The debouncing
    // listener drops a second click that arrives before the first has been handled, so fast double
    // taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRightR'");
    target.layoutTitleRightR = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRightR'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_praise, "field 'imvPraise'");
    target.imvPraise = finder.castView(view, R.id.imv_praise, "field 'imvPraise'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise'");
    target.tvPraise = finder.castView(view, R.id.tv_praise, "field 'tvPraise'");
    view = finder.findRequiredView(source, R.id.vg_praise, "field 'vgPraise' and method 'onViewClicked'");
    target.vgPraise = finder.castView(view, R.id.vg_praise, "field 'vgPraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_bottom_praise, "field 'imvBottomPraise' and method 'onViewClicked'");
    target.imvBottomPraise = finder.castView(view, R.id.imv_bottom_praise, "field 'imvBottomPraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_bottom_collect, "field 'imvCollect' and method 'onViewClicked'");
    target.imvCollect = finder.castView(view, R.id.imv_bottom_collect, "field 'imvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_comment, "field 'tvTitleComment'");
    target.tvTitleComment = finder.castView(view, R.id.tv_title_comment, "field 'tvTitleComment'");
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'lvComment'");
    target.lvComment = finder.castView(view, R.id.lv_comment, "field 'lvComment'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    view = finder.findRequiredView(source, R.id.vg_empty_comment, "field 'vgEmptyComment'");
    target.vgEmptyComment = finder.castView(view, R.id.vg_empty_comment, "field 'vgEmptyComment'");
    view = finder.findRequiredView(source, R.id.tv_bottom_num_comment, "field 'tvBottomNumComment'");
    target.tvBottomNumComment = finder.castView(view, R.id.tv_bottom_num_comment, "field 'tvBottomNumComment'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrview'");
    target.ptrview = finder.castView(view, R.id.ptrview, "field 'ptrview'");
    // These ids get a click listener but no field, so the activity cannot reach these views
    // directly. Because there is no field, unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.vg_wechat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_moment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_bottom_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_bottom_comment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls only the fields that bind assigned. The click listeners stay attached to their views.
    // Code in the activity that runs after this point must tolerate null fields, which is why
    // several of its helpers check for null before use.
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
  }
}
