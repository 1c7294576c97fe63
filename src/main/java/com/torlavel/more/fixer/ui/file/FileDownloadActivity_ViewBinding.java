/*
 * Binds the download screen's title bar, avatar, title, progress bar, progress label and download
 * label from the layout into fields of FileDownloadActivity. Clicks on the back icon and on the
 * download label both go to the activity's onViewClicked(View). The constructor does every lookup
 * at once, so the layout must already be in place. unbind() later nulls those fields and detaches
 * both listeners, and it may run only once per binding.
 */
package com.torlavel.more.fixer.ui.file;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;

public class FileDownloadActivity_ViewBinding implements Unbinder {
  private FileDownloadActivity target;

  private View layoutTitleLeftView;

  private View tvDownloadView;

  @UiThread
  public FileDownloadActivity_ViewBinding(FileDownloadActivity target) {
    // The decor view holds the layout only after setContentView has run, so building this binding
    // earlier makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FileDownloadActivity_ViewBinding(final FileDownloadActivity target, View source) {
    this.target = target;

    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
    // Kept as a plain View so the same reference can be cast into the field and also stored, for
    // removing its listener in unbind().
    view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
    target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    layoutTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both click targets share this handler, so the activity must tell them apart by the view
        // passed in, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imvAvatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileDownloadActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind() fails here instead of
    // repeating the null stores.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutTitleLeft = null;
    target.imvAvatar = null;
    target.tvTitle = null;
    target.bar = null;
    target.tvProgress = null;
    target.tvDownload = null;

    // Detaching the listeners drops the anonymous handlers that capture the activity, so the views
    // no longer keep it reachable.
    layoutTitleLeftView.setOnClickListener(null);
    layoutTitleLeftView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
  }
}
