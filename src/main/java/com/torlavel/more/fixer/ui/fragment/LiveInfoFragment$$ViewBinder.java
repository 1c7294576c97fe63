/*
 * Wires the views of an inflated LiveInfoFragment layout to the fragment's fields and sends clicks
 * to its onViewClicked handler. bind works top to bottom: each id is looked up with
 * findRequiredView, cast to the field's type with castView, and stored on the target. Seven views
 * also get a debouncing click listener that forwards to target.onViewClicked, where the view id
 * picks the action. unbind clears the same nineteen field references that bind sets.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.CollapsibleLineTextView;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.torlavel.more.fixer.R;

/**
 * The type bound T is LiveInfoFragment or a subclass, so every field written here must exist on
 * LiveInfoFragment with a matching or wider type.
 */
public class LiveInfoFragment$$ViewBinder<T extends LiveInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
    target.vgEmpty = (EmptyLayout) finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.imv_avatar, "field 'imvAvatar'");
    target.imvAvatar = (ImageView) finder.castView(view, R.id.imv_avatar, "field 'imvAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
    target.tvCar = (TextView) finder.castView(view, R.id.tv_car, "field 'tvCar'");
    // tvMore is both a field and a click source, so the same view is stored first and then gets
    // its listener.
    view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = (TextView) finder.castView(view, R.id.tv_more, "field 'tvMore'");
    // ButterKnife's debouncing listener ignores a repeat click that arrives before its shared
    // enable flag is reset, so a quick double tap runs onViewClicked once; doClick passes the
    // tapped view on, and its id selects the branch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (ListView) finder.castView(view, R.id.lv, "field 'lv'");
    view = (View) finder.findRequiredView(source, R.id.sv, "field 'scrollView'");
    target.scrollView = (ListenerAndTopScrollView) finder.castView(view, R.id.sv, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.expandview, "field 'expandview'");
    target.expandview = (CollapsibleLineTextView) finder.castView(view, R.id.expandview, "field 'expandview'");
    view = (View) finder.findRequiredView(source, R.id.tv_collapse, "field 'tv_collapse' and method 'onViewClicked'");
    target.tv_collapse = (TextView) finder.castView(view, R.id.tv_collapse, "field 'tv_collapse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.vg_tag, "field 'vg_tag' and method 'onViewClicked'");
    target.vg_tag = (LinearLayout) finder.castView(view, R.id.vg_tag, "field 'vg_tag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.expandview_author, "field 'expandviewAuthor'");
    target.expandviewAuthor = (CollapsibleLineTextView) finder.castView(view, R.id.expandview_author, "field 'expandviewAuthor'");
    view = (View) finder.findRequiredView(source, R.id.tv_collapse_author, "field 'tv_collapse_author' and method 'onViewClicked'");
    target.tv_collapse_author = (TextView) finder.castView(view, R.id.tv_collapse_author, "field 'tv_collapse_author'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.vg_guest, "field 'vg_guest'");
    target.vg_guest = (ViewGroup) finder.castView(view, R.id.vg_guest, "field 'vg_guest'");
    view = (View) finder.findRequiredView(source, R.id.lin_guest, "field 'lin_guest'");
    target.lin_guest = (LinearLayout) finder.castView(view, R.id.lin_guest, "field 'lin_guest'");
    view = (View) finder.findRequiredView(source, R.id.line_guest, "field 'line_guest'");
    // line_guest is declared as a plain View, so the found view is stored without a castView call.
    target.line_guest = view;
    view = (View) finder.findRequiredView(source, R.id.imv_expand, "field 'imvExpand' and method 'onViewClicked'");
    target.imvExpand = (ImageView) finder.castView(view, R.id.imv_expand, "field 'imvExpand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.vg_lived_info, "field 'vg_lived_info'");
    target.vg_lived_info = (ViewGroup) finder.castView(view, R.id.vg_lived_info, "field 'vg_lived_info'");
    view = (View) finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
    target.tvPeople = (TextView) finder.castView(view, R.id.tv_people, "field 'tvPeople'");
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // tv_share and imv_share have no fields: they are looked up only to attach click listeners, so
    // the layout must still contain them, and unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vgEmpty = null;
    target.tvTitle = null;
    target.imvAvatar = null;
    target.tvCar = null;
    target.tvMore = null;
    target.lv = null;
    target.scrollView = null;
    target.expandview = null;
    target.tv_collapse = null;
    target.vg_tag = null;
    target.expandviewAuthor = null;
    target.tv_collapse_author = null;
    target.vg_guest = null;
    target.lin_guest = null;
    target.line_guest = null;
    target.imvExpand = null;
    target.vg_lived_info = null;
    target.tvPeople = null;
    target.tvDate = null;
  }
}
