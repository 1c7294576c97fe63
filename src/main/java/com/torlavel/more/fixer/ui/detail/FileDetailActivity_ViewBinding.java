/*
 * Looks up fifteen views of the file detail screen under a root view and assigns them to the
 * activity's fields. Clicks on five of them are routed through debouncing listeners to the
 * activity's onViewClicked, which receives the clicked view. The clickable views are also held
 * here so unbind can detach their listeners. Construction fails if a required id is missing or has
 * the wrong type. unbind clears everything and throws on a repeat call.
 */
package com.torlavel.more.fixer.ui.detail;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.torlavel.more.fixer.R;

public class FileDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it is null after unbind, which makes a second unbind throw.
   */
  private FileDetailActivity target;

  /**
   * The five clickable views, kept only so unbind can remove their listeners; each of them also
   * has a matching activity field.
   */
  private View layoutTitleLeftView;

  private View layoutTitleRightLView;

  private View tvOpenView;

  private View vgPraiseView;

  private View vgCollectView;

  @UiThread
  public FileDetailActivity_ViewBinding(FileDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDetailActivity_ViewBinding(final FileDetailActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    // The view is looked up untyped, cast to ImageView for the field, and kept for unbind. A
    // missing id or a wrong type throws with this message.
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    // All five listeners call the same onViewClicked with the clicked view. The debouncing drops
    // repeat clicks until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the layout_title_right_l title view is bound on the right; it goes to field
    // layoutTitleRightL.
    view = Utils.findRequiredView(source, R.id.layout_title_right_l, "field 'layoutTitleRightL' and method 'onViewClicked'");
    target.layoutTitleRightL = Utils.castView(view, R.id.layout_title_right_l, "field 'layoutTitleRightL'", ImageView.class);
    layoutTitleRightLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imvPraise = Utils.findRequiredViewAsType(source, R.id.imv_praise, "field 'imvPraise'", ImageView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vg_praise, "field 'vgPraise' and method 'onViewClicked'");
    target.vgPraise = Utils.castView(view, R.id.vg_praise, "field 'vgPraise'", LinearLayout.class);
    vgPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imvCollect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imvCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // The collect group is the click target; imvCollect and tvCollect inside it are bound without
    // listeners.
    view = Utils.findRequiredView(source, R.id.vg_collect, "field 'vgCollect' and method 'onViewClicked'");
    target.vgCollect = Utils.castView(view, R.id.vg_collect, "field 'vgCollect'", LinearLayout.class);
    vgCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    target.tv_filename = Utils.findRequiredViewAsType(source, R.id.tv_filename, "field 'tv_filename'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDetailActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields, so activity code running after unbind sees null instead of
    // detached views.
    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.layoutTitleRightL = null;
    target.imvAvatar = null;
    target.tvTitle = null;
    target.tvSize = null;
    target.tvOpen = null;
    target.imvPraise = null;
    target.tvPraise = null;
    target.vgPraise = null;
    target.imvCollect = null;
    target.tvCollect = null;
    target.vgCollect = null;
    target.vgEmpty = null;
    target.tv_filename = null;

    // Removes the listeners, which capture the activity, and then drops the binder's own
    // references to the views.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    layoutTitleRightLView.setOnClickListener(null);
    layoutTitleRightLView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    vgPraiseView.setOnClickListener(null);
    vgPraiseView = null;
    vgCollectView.setOnClickListener(null);
    vgCollectView = null;
  }
}
