/*
 * Connects DebugActivity's layout to its fields and click handler. bind looks up each view in
 * source by id, casts it into the matching field on target, and attaches a click listener that
 * forwards to onViewClicked. unbind clears the same fields again. A required view that is absent
 * makes the finder fail with the given description instead of leaving a field null, so the layout
 * must hold every id named here.
 */
package com.torlavel.more.fixer.ui.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class DebugActivity$$ViewBinder<T extends DebugActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the single local view, so each listener attached after a cast goes on the
   * view that was just assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // reaches onViewClicked once. Every handler here routes to that one method, which tells the
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.r1, "field 'r1'");
    target.r1 = finder.castView(view, R.id.r1, "field 'r1'");
    view = finder.findRequiredView(source, R.id.r2, "field 'r2'");
    target.r2 = finder.castView(view, R.id.r2, "field 'r2'");
    view = finder.findRequiredView(source, R.id.tv_debug, "field 'tvDebug' and method 'onViewClicked'");
    target.tvDebug = finder.castView(view, R.id.tv_debug, "field 'tvDebug'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = finder.castView(view, R.id.tv_release, "field 'tvRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_debug_h5, "field 'tvDebugH5' and method 'onViewClicked'");
    target.tvDebugH5 = finder.castView(view, R.id.tv_debug_h5, "field 'tvDebugH5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_release_h5, "field 'tvReleaseH5' and method 'onViewClicked'");
    target.tvReleaseH5 = finder.castView(view, R.id.tv_release_h5, "field 'tvReleaseH5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_ok has a handler but no field, so it is looked up only to attach the listener and has
    // nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every field that bind set so the views can be released with the activity. The listeners
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.r1 = null;
    target.r2 = null;
    target.tvDebug = null;
    target.tvRelease = null;
    target.tvDebugH5 = null;
    target.tvReleaseH5 = null;
  }
}
