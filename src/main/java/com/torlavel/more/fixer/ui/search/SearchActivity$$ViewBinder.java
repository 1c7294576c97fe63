/*
 * Looks up each view of SearchActivity's layout by id, casts it to the type of the matching field
 * in the target and stores it there, and sends taps on six views to the target's onViewClicked.
 * bind has to run once the layout is in place, because findRequiredView throws for an id the
 * layout lacks. unbind then clears the twelve view fields. Listeners are set on the views, not on
 * fields, so vg_files and imv_clear get a tap handler without having a field.
 */
package com.torlavel.more.fixer.ui.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below goes on the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft'");
    target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
    view = finder.findRequiredView(source, R.id.layout_title_edt, "field 'layoutTitleEdt'");
    target.layoutTitleEdt = finder.castView(view, R.id.layout_title_edt, "field 'layoutTitleEdt'");
    // The description text only feeds the error raised when the id is missing; it names the method
    // because this view also gets a tap handler.
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    // A debounced listener lets one tap through at a time, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six handlers call the same method, which tells the views apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_title_edt_del, "field 'layoutTitleEdtDel' and method 'onViewClicked'");
    target.layoutTitleEdtDel = finder.castView(view, R.id.layout_title_edt_del, "field 'layoutTitleEdtDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_hot, "field 'vgHot' and method 'onViewClicked'");
    target.vgHot = finder.castView(view, R.id.vg_hot, "field 'vgHot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vg_case, "field 'vgCase' and method 'onViewClicked'");
    target.vgCase = finder.castView(view, R.id.vg_case, "field 'vgCase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tagcloudview, "field 'tagcloudview'");
    target.tagcloudview = finder.castView(view, R.id.tagcloudview, "field 'tagcloudview'");
    view = finder.findRequiredView(source, R.id.lv_history, "field 'lvHistory'");
    target.lvHistory = finder.castView(view, R.id.lv_history, "field 'lvHistory'");
    view = finder.findRequiredView(source, R.id.vg_history, "field 'vg_history'");
    target.vg_history = finder.castView(view, R.id.vg_history, "field 'vg_history'");
    view = finder.findRequiredView(source, R.id.lv_lenovo, "field 'lvLenovo'");
    target.lvLenovo = finder.castView(view, R.id.lv_lenovo, "field 'lvLenovo'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.recyclerview_hot, "field 'recyclerviewHot'");
    target.recyclerviewHot = finder.castView(view, R.id.recyclerview_hot, "field 'recyclerviewHot'");
    // vg_files has no field, so it only gets a listener and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.vg_files, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_clear, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.layoutTitleLeft = null;
    target.layoutTitleEdt = null;
    target.layoutTitleRight = null;
    target.layoutTitleEdtDel = null;
    target.vgHot = null;
    target.vgCase = null;
    target.tagcloudview = null;
    target.lvHistory = null;
    target.vg_history = null;
    target.lvLenovo = null;
    target.scrollView = null;
    target.recyclerviewHot = null;
  }
}
