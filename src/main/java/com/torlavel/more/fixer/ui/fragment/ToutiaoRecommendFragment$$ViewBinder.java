/*
 * Connects a ToutiaoRecommendFragment to its layout by finding its list, pull-to-refresh and
 * empty-state views by resource id and assigning them to its fields, then nulls them on unbind.
 * findRequiredView is used for each one, so a layout without any of these ids fails during bind,
 * with the quoted field name in the message.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class ToutiaoRecommendFragment$$ViewBinder<T extends com.torlavel.more.fixer.ui.fragment.ToutiaoRecommendFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'lv'");
    target.lv = (GeneralListView) finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrView'");
    target.ptrView = (GeneralPTRView) finder.castView(view, R.id.ptrview, "field 'ptrView'");
    view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = (EmptyLayout) finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
  }

  @Override
  public void unbind(T target) {
    // The fragment tests ptrView and vgEmpty for null before use, which covers callbacks arriving
    // after these fields are cleared.
    target.lv = null;
    target.ptrView = null;
    target.vgEmpty = null;
  }
}
