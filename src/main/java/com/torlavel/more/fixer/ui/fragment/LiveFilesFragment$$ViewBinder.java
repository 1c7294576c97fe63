/*
 * Binds the empty layout, list view and pull-to-refresh view of LiveFilesFragment by id into its
 * fields, and nulls them on unbind. findRequiredView throws if an id is absent, and castView
 * throws on a type mismatch. The fragment's null checks on vgEmpty and ptrview depend on this
 * nulling.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class LiveFilesFragment$$ViewBinder<T extends LiveFilesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrview'");
    target.ptrview = finder.castView(view, R.id.ptrview, "field 'ptrview'");
  }

  @Override public void unbind(T target) {
    target.vgEmpty = null;
    target.lv = null;
    target.ptrview = null;
  }
}
