/*
 * Connects a CaseDetailActivity instance to the views in its layout. bind looks up each view by
 * resource id in the given source, casts it to the type of the matching activity field and stores
 * it there. Some of those views, plus four that get no field, also receive a debouncing click
 * listener, and every one of those listeners forwards the tapped view to the activity's
 * onViewClicked. unbind clears the same fields. bind must run after the activity's layout is set,
 * because each lookup requires the id to be present in the source.
 */
package com.torlavel.more.fixer.ui.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

/**
 * The type parameter accepts CaseDetailActivity or any subclass, since bind only writes fields and
 * calls a method that the activity declares.
 */
public class CaseDetailActivity$$ViewBinder<T extends CaseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup, so each listener below is attached to the view
    // found just before it.
    View view;
    // findRequiredView throws when the id is absent from source, and castView then fits the view
    // to the field's declared type. The quoted description is used only in the text of those
    // failures.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // For views that are both stored and clickable, the field is assigned first and then the
    // listener is attached. Each anonymous listener captures target, so the view holds a reference
    // to the activity for as long as the listener stays set.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // A debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same method, which must tell the views apart by their
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor' and method 'onViewClicked'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
    target.tvRead = finder.castView(view, R.id.tv_read, "field 'tvRead'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = finder.castView(view, R.id.tv_rule, "field 'tvRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    // No cast is needed here because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.ll_dianzan_collection, "field 'll_dianzan_collection'");
    target.ll_dianzan_collection = view;
    view = finder.findRequiredView(source, R.id.imv_praise, "field 'imvPraise'");
    target.imvPraise = finder.castView(view, R.id.imv_praise, "field 'imvPraise'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise'");
    target.tvPraise = finder.castView(view, R.id.tv_praise, "field 'tvPraise'");
    view = finder.findRequiredView(source, R.id.vg_praise, "field 'vgPraise' and method 'onViewClicked'");
    target.vgPraise = finder.castView(view, R.id.vg_praise, "field 'vgPraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    target.ll_comment = view;
    view = finder.findRequiredView(source, R.id.imv_bottom_praise, "field 'imvBottomPraise' and method 'onViewClicked'");
    target.imvBottomPraise = finder.castView(view, R.id.imv_bottom_praise, "field 'imvBottomPraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_bottom_collect, "field 'imvCollect' and method 'onViewClicked'");
    target.imvCollect = finder.castView(view, R.id.imv_bottom_collect, "field 'imvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_empty_comment, "field 'vgEmptyComment'");
    target.vgEmptyComment = finder.castView(view, R.id.vg_empty_comment, "field 'vgEmptyComment'");
    view = finder.findRequiredView(source, R.id.tv_bottom_num_comment, "field 'tvBottomNumComment'");
    target.tvBottomNumComment = finder.castView(view, R.id.tv_bottom_num_comment, "field 'tvBottomNumComment'");
    view = finder.findRequiredView(source, R.id.ll_recommand, "field 'll_recommand'");
    target.ll_recommand = view;
    view = finder.findRequiredView(source, R.id.lv_recommand, "field 'lvRecommand'");
    target.lvRecommand = finder.castView(view, R.id.lv_recommand, "field 'lvRecommand'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrview'");
    target.ptrview = finder.castView(view, R.id.ptrview, "field 'ptrview'");
    view = finder.findRequiredView(source, R.id.tv_title_recommand, "field 'tv_title_recommand'");
    target.tv_title_recommand = finder.castView(view, R.id.tv_title_recommand, "field 'tv_title_recommand'");
    // From here on, four views only forward clicks and are stored in no field. For that reason
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.vg_wechat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_moment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_bottom_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_bottom_comment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, so the activity no longer references its views. The
   * click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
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
  }
}
