/*
 * Wires the views of the live-info layout into LiveInfoFragment's fields and sends taps on seven
 * of those views to the fragment's single onViewClicked method. The constructor does the work
 * once, against the inflated root view: each lookup checks that the id exists and has the field's
 * type. Clickable views are also kept in this binding's own fields. unbind then reverses
 * everything: it nulls the fragment's fields, detaches each listener, and is meant to be called
 * once, after which the binding holds nothing.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.CollapsibleLineTextView;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.torlavel.more.fixer.R;

public class LiveInfoFragment_ViewBinding implements Unbinder {
  /**
   * Target whose fields this binding fills. unbind sets it to null, and that null is also how a
   * second unbind is detected.
   */
  private LiveInfoFragment fragment;

  /**
   * Clickable views are kept here rather than read back from the fragment. unbind nulls the
   * fragment's fields before it removes listeners, and the two share views have no fragment field
   * at all.
   */
  private View moreView;

  private View collapseView;

  private View tagView;

  private View collapseAuthorView;

  private View expandView;

  private View shareTextView;

  private View shareImageView;

  /**
   * Looks up views under source in a fixed order, assigns each to the fragment and attaches click
   * forwarding. If an id is missing or its view has another type, IllegalStateException stops
   * binding at that point. Fields assigned before it stay set; for example, a missing tv_car
   * leaves vgEmpty, tvTitle and imvAvatar bound.
   */
  @UiThread
  public LiveInfoFragment_ViewBinding(final LiveInfoFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    fragment.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    fragment.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", ImageView.class);
    fragment.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // kept for listener removal. The quoted description only feeds the error message.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    fragment.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    moreView = view;
    // Every debounced listener here forwards to the same onViewClicked, so the fragment must tell
    // the seven targets apart from the view it receives. A click arriving before the main thread
    // re-enables clicking is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scrollView'", ListenerAndTopScrollView.class);
    fragment.expandview = Utils.findRequiredViewAsType(source, R.id.expandview, "field 'expandview'", CollapsibleLineTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collapse, "field 'tv_collapse' and method 'onViewClicked'");
    fragment.tv_collapse = Utils.castView(view, R.id.tv_collapse, "field 'tv_collapse'", TextView.class);
    collapseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_tag, "field 'vg_tag' and method 'onViewClicked'");
    fragment.vg_tag = Utils.castView(view, R.id.vg_tag, "field 'vg_tag'", LinearLayout.class);
    tagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.expandviewAuthor = Utils.findRequiredViewAsType(source, R.id.expandview_author, "field 'expandviewAuthor'", CollapsibleLineTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collapse_author, "field 'tv_collapse_author' and method 'onViewClicked'");
    fragment.tv_collapse_author = Utils.castView(view, R.id.tv_collapse_author, "field 'tv_collapse_author'", TextView.class);
    collapseAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.vg_guest = Utils.findRequiredViewAsType(source, R.id.vg_guest, "field 'vg_guest'", ViewGroup.class);
    fragment.lin_guest = Utils.findRequiredViewAsType(source, R.id.lin_guest, "field 'lin_guest'", LinearLayout.class);
    // Kept as a plain View, so no cast and no type check take place.
    fragment.line_guest = Utils.findRequiredView(source, R.id.line_guest, "field 'line_guest'");
    view = Utils.findRequiredView(source, R.id.imv_expand, "field 'imvExpand' and method 'onViewClicked'");
    fragment.imvExpand = Utils.castView(view, R.id.imv_expand, "field 'imvExpand'", ImageView.class);
    expandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.vg_lived_info = Utils.findRequiredViewAsType(source, R.id.vg_lived_info, "field 'vg_lived_info'", ViewGroup.class);
    fragment.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    fragment.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Bound only for its click: the fragment gets no reference to this view, so shareTextView is
    // the only handle unbind has.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    shareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_share, "method 'onViewClicked'");
    shareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveInfoFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Dropping the view references lets the fragment outlive its view hierarchy without keeping
    // those views reachable.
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

    // Listeners are cleared too, because each anonymous listener captures the fragment, so a view
    // outliving unbind would still hold it and call into it.
    moreView.setOnClickListener(null);
    moreView = null;
    collapseView.setOnClickListener(null);
    collapseView = null;
    tagView.setOnClickListener(null);
    tagView = null;
    collapseAuthorView.setOnClickListener(null);
    collapseAuthorView = null;
    expandView.setOnClickListener(null);
    expandView = null;
    shareTextView.setOnClickListener(null);
    shareTextView = null;
    shareImageView.setOnClickListener(null);
    shareImageView = null;
  }
}
