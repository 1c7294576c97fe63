/*
 * Connects a SearchResultSkillFragment's list, pull-to-refresh view and empty layout to the views
 * with ids lv, ptrview and vg_empty, and clears those references on unbind. Each lookup is
 * required, so binding fails when the layout is missing any of these ids.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class SearchResultSkillFragment$$ViewBinder<T extends SearchResultSkillFragment>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.lv = finder.<GeneralListView>castView(finder.<View>findRequiredView(source, R.id.lv, "field 'lv'"), R.id.lv, "field 'lv'");
    target.ptrView = finder.<GeneralPTRView>castView(finder.<View>findRequiredView(source, R.id.ptrview, "field 'ptrView'"), R.id.ptrview, "field 'ptrView'");
    target.vgEmpty = finder.<EmptyLayout>castView(finder.<View>findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'"), R.id.vg_empty, "field 'vgEmpty'");
  }

  @Override
  public void unbind(T target) {
    // After these are null, the fragment's result and error callbacks skip the widgets through
    // their null checks.
    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
