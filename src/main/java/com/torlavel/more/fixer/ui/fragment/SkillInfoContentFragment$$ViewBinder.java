/*
 * Binds the three views that SkillInfoContentFragment declares from its inflated layout and clears
 * them again on unbind. bind looks up each id as a required view, naming the field in the
 * description string, then casts it to the field's type. After unbind the fragment sees null
 * views, which its null checks on ptrView and vgEmpty guard against.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class SkillInfoContentFragment$$ViewBinder<T extends SkillInfoContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'lv'");
    target.lv = finder.<ListView>castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrView'");
    target.ptrView = finder.<GeneralPTRView>castView(view, R.id.ptrview, "field 'ptrView'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = finder.<EmptyLayout>castView(view, R.id.vg_empty, "field 'vgEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields is what makes the fragment's later callbacks return early instead of
    // touching views that are no longer bound.
    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
