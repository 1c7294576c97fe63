/*
 * Connects the views of the exam result screen to an ExamResultActivity. bind looks up each
 * required view in the source by its resource id, casts it into the matching field on the target,
 * and attaches click listeners. Every listener forwards to the target's single onViewClicked
 * handler, which tells the views apart by id. unbind later clears the same eleven fields.
 */
package com.torlavel.more.fixer.ui.exam;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

/**
 * The type parameter lets this binder also serve subclasses of ExamResultActivity, because every
 * field is assigned through T.
 */
public class ExamResultActivity$$ViewBinder<T extends ExamResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is only what ButterKnife puts in its error when the id is missing
    // from the inflated layout; it has no effect on a successful lookup.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // The debouncing listener drops clicks that arrive before a previous click has been handled,
    // so a fast double tap on the back arrow cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_right, "field 'tvNumRight'");
    target.tvNumRight = finder.castView(view, R.id.tv_num_right, "field 'tvNumRight'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tv_num_wrong, "field 'tvNumWrong'");
    target.tvNumWrong = finder.castView(view, R.id.tv_num_wrong, "field 'tvNumWrong'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen'");
    target.tvJifen = finder.castView(view, R.id.tv_jifen, "field 'tvJifen'");
    // The OK button needs both a field, so the activity can toggle its visibility, and a click
    // listener.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_two, "field 'vgTwo'");
    target.vgTwo = finder.castView(view, R.id.vg_two, "field 'vgTwo'");
    view = finder.findRequiredView(source, R.id.vg_jifen, "field 'vgJifen'");
    target.vgJifen = finder.castView(view, R.id.vg_jifen, "field 'vgJifen'");
    view = finder.findRequiredView(source, R.id.tv_jifen_ed, "field 'tvJifenEd'");
    target.tvJifenEd = finder.castView(view, R.id.tv_jifen_ed, "field 'tvJifenEd'");
    // The two buttons inside vgTwo have no fields; they are looked up only to receive listeners,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_two_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two_again, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the listeners set in bind stay on their views and
    // still point at the target.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.tvNumRight = null;
    target.tvScore = null;
    target.tvNumWrong = null;
    target.tvTime = null;
    target.tvJifen = null;
    target.tvOk = null;
    target.vgTwo = null;
    target.vgJifen = null;
    target.tvJifenEd = null;
  }
}
