/*
 * Wires LiveFsInputActivity's views: it finds the required edt_comment view and stores it in
 * edtComment, and it routes clicks on view_root through a debouncing listener to onViewClicked.
 * unbind clears the edtComment field so the activity no longer holds the view.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class LiveFsInputActivity$$ViewBinder<T extends LiveFsInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_comment, "field 'edtComment'");
    target.edtComment = finder.castView(view, R.id.edt_comment, "field 'edtComment'");
    view = finder.findRequiredView(source, R.id.view_root, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
  }

  @Override
  public void unbind(T target) {
    target.edtComment = null;
  }
}
