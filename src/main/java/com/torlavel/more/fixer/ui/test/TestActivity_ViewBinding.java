/*
 * Binds views in TestActivity's window to the activity's fields with ButterKnife, and sends clicks
 * on the left title image to the activity's onViewClicked. Construction looks up each required id
 * under a root view and casts it to the field's type. The clickable view is kept in a field here
 * so that unbind can remove its listener.
 */
package com.torlavel.more.fixer.ui.test;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.ExpandableCustomTextView;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity activity;

  private View layoutTitleLeftView;

  @UiThread
  public TestActivity_ViewBinding(TestActivity activity) {
    // The decor view is the window's top view, so the lookups cover all the content, and the
    // layout must already be set or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = activity;
    // The reference is nulled on the first unbind, so a second call lands here and throws; each
    // binding unbinds at most once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.auto_tv = null;
    target.expandTextView = null;

    // Removing the listener drops the anonymous object that holds the activity, so the view no
    // longer keeps it reachable.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity activity, View source) {
    this.activity = activity;

    activity.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    activity.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.auto_tv = Utils.findRequiredViewAsType(source, R.id.auto_tv, "field 'auto_tv'", TextView.class);
    activity.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandableCustomTextView.class);
  }
}
