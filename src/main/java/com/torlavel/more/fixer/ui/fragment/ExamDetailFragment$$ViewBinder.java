/*
 * Finds the six views an ExamDetailFragment needs in the inflated layout by id and casts each into
 * the fragment's field of the same name. findRequiredView fails with that field name in its
 * message if the layout lacks an id. unbind sets all six fields back to null, after which the
 * fragment's own null checks on vgAnalysis and lvOption skip their work.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torlavel.more.fixer.R;

public class ExamDetailFragment$$ViewBinder<T extends ExamDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_title, "field 'wv_title'");
    target.wv_title = finder.castView(view, R.id.wv_title, "field 'wv_title'");
    view = finder.findRequiredView(source, R.id.lv_option, "field 'lvOption'");
    target.lvOption = finder.castView(view, R.id.lv_option, "field 'lvOption'");
    view = finder.findRequiredView(source, R.id.vg_analysis, "field 'vgAnalysis'");
    target.vgAnalysis = finder.castView(view, R.id.vg_analysis, "field 'vgAnalysis'");
    view = finder.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis'");
    target.tvAnalysis = finder.castView(view, R.id.tv_analysis, "field 'tvAnalysis'");
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tvAnswer'");
    target.tvAnswer = finder.castView(view, R.id.tv_answer, "field 'tvAnswer'");
    // castView casts to the declared field type, so the view with id scrollview must be a
    // ListenerAndTopScrollView.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    target.wv_title = null;
    target.lvOption = null;
    target.vgAnalysis = null;
    target.tvAnalysis = null;
    target.tvAnswer = null;
    target.scrollView = null;
  }
}
