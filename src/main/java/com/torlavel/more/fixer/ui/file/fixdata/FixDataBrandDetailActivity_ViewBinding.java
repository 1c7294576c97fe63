/*
 * Binds FixDataBrandDetailActivity's title bar, an expandable left list, a right list, a
 * pull-to-refresh container, an empty-state layout and a right-side group into the activity's
 * fields. Only the back icon is clickable, and it calls the no-argument onViewClicked(). The
 * constructor does every lookup at once and fails on the first missing or wrongly typed view.
 * unbind() nulls all seven fields and detaches the one listener.
 */
package com.torlavel.more.fixer.ui.file.fixdata;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;

public class FixDataBrandDetailActivity_ViewBinding implements Unbinder {
  private FixDataBrandDetailActivity target;

  private View layoutTitleLeftView;

  @UiThread
  public FixDataBrandDetailActivity_ViewBinding(FixDataBrandDetailActivity target) {
    // The decor view is searched for each id, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixDataBrandDetailActivity_ViewBinding(final FixDataBrandDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed here; that suffices only because this is the sole view wired to the
        // handler.
        target.onViewClicked();
      }
    });
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ExpandableListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", GeneralListView.class);
    target.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
    target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
    // vgRight is typed only as ViewGroup, so any container in the layout with this id satisfies
    // the cast.
    target.vgRight = Utils.findRequiredViewAsType(source, R.id.vg_right, "field 'vgRight'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixDataBrandDetailActivity target = this.target;
    // Calling unbind() twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.ptrview = null;
    target.vgEmpty = null;
    target.vgRight = null;

    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }
}
