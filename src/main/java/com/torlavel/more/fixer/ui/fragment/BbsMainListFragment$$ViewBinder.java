/*
 * Binds the list, the pull-to-refresh container and the empty layout of the forum list fragment
 * from their view ids, and clears them again on unbind.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class BbsMainListFragment$$ViewBinder<T extends BbsMainListFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent and castView checks the view type; the quoted
   * field name is used in the error text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (GeneralListView) finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrView'");
    target.ptrView = (GeneralPTRView) finder.castView(view, R.id.ptrview, "field 'ptrView'");
    view = finder.findRequiredView(source, R.id.vg_empty_bbs, "field 'vgEmpty'");
    target.vgEmpty = (EmptyLayout) finder.castView(view, R.id.vg_empty_bbs, "field 'vgEmpty'");
  }

  /**
   * After this the fields read null, which the fragment's callbacks check for.
   */
  @Override public void unbind(T target) {
    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
