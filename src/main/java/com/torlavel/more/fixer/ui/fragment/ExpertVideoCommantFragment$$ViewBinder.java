/*
 * Connects the comment fragment's layout to its fields and its click handler. bind finds each view
 * by id in the source, casts it into the matching field, and gives four views a debouncing
 * listener that forwards to onViewClicked. unbind then nulls the seven fields, so the fragment
 * stops holding the views.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class ExpertVideoCommantFragment$$ViewBinder<T extends ExpertVideoCommantFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, and the quoted description
    // names the member in the error message, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_title_comment, "field 'tvTitleComment'");
    target.tvTitleComment = finder.castView(view, R.id.tv_title_comment, "field 'tvTitleComment'");
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'lvComment'");
    target.lvComment = finder.castView(view, R.id.lv_comment, "field 'lvComment'");
    view = finder.findRequiredView(source, R.id.vg_empty_comment, "field 'vgEmptyComment'");
    target.vgEmptyComment = finder.castView(view, R.id.vg_empty_comment, "field 'vgEmptyComment'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrview'");
    target.ptrview = finder.castView(view, R.id.ptrview, "field 'ptrview'");
    view = finder.findRequiredView(source, R.id.tv_bottom_num_comment, "field 'tvBottomNumComment'");
    target.tvBottomNumComment = finder.castView(view, R.id.tv_bottom_num_comment, "field 'tvBottomNumComment'");
    // This view fills a field and also routes clicks, so its description names both.
    view = finder.findRequiredView(source, R.id.imv_bottom_praise, "field 'imvBottomPraise' and method 'onViewClicked'");
    target.imvBottomPraise = finder.castView(view, R.id.imv_bottom_praise, "field 'imvBottomPraise'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // released; every listener calls the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imv_bottom_collect, "field 'imvCollect' and method 'onViewClicked'");
    target.imvCollect = finder.castView(view, R.id.imv_bottom_collect, "field 'imvCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // tv_comment and imv_bottom_share get a listener only; the fragment keeps no field for them.
    view = finder.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imv_bottom_share, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvTitleComment = null;
    target.lvComment = null;
    target.vgEmptyComment = null;
    target.ptrview = null;
    target.tvBottomNumComment = null;
    target.imvBottomPraise = null;
    target.imvCollect = null;
  }
}
