/*
 * Binds the shop screen's views to ShopActivity fields and routes clicks on five views to its
 * onViewClicked. Eight views are stored in fields. The four score entries, everyday, info, record
 * and rule, are looked up only to attach listeners, so they get no field and unbind never touches
 * them. unbind nulls the same eight fields that bind assigns.
 */
package com.torlavel.more.fixer.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class ShopActivity$$ViewBinder<T extends ShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is missing, so all of these
    // views must be present in the layout.
    target.layoutTitle = finder.castView(finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'"), R.id.layout_title, "field 'layoutTitle'");
    View view;
    // The left title view is both stored and clickable, so one lookup serves the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // The debouncing listener forwards the click to onViewClicked, where the view id selects the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutTitleRight = finder.castView(finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight'"), R.id.layout_title_right, "field 'layoutTitleRight'");
    target.tvScore = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'"), R.id.tv_score, "field 'tvScore'");
    target.gv = finder.castView(finder.findRequiredView(source, R.id.gv, "field 'gv'"), R.id.gv, "field 'gv'");
    target.ptrview = finder.castView(finder.findRequiredView(source, R.id.ptrview, "field 'ptrview'"), R.id.ptrview, "field 'ptrview'");
    target.vgEmpty = finder.castView(finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'"), R.id.vg_empty, "field 'vgEmpty'");
    target.tv_score_title = finder.castView(finder.findRequiredView(source, R.id.tv_score_title, "field 'tv_score_title'"), R.id.tv_score_title, "field 'tv_score_title'");
    // The description names only the method because this view is not stored; it is used here only
    // to attach the listener.
    view = finder.findRequiredView(source, R.id.tv_score_everyday, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_score_info, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_score_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_score_rule, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are cleared; listeners set on the views stay in place.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRight = null;
    target.tvScore = null;
    target.gv = null;
    target.ptrview = null;
    target.vgEmpty = null;
    target.tv_score_title = null;
  }
}
