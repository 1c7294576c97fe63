/*
 * Connects the search screen's layout views to SearchActivity's fields and routes taps on six
 * views to one onViewClicked method. Four of the clickable views are also stored on the activity,
 * while vg_files and imv_clear are bound for clicks only. The constructor looks up each id in the
 * source tree and throws if one is missing or of the wrong type. It keeps the clickable views here
 * so that unbind, which may run once, can detach their listeners after clearing the activity's
 * fields.
 */
package com.torlavel.more.fixer.ui.search;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.torlavel.more.fixer.R;

import me.next.tagview.TagCloudView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Each saved view holds the clickable view independently of the activity's field, so unbind can
   * still reach it after nulling that field.
   */
  private View layoutTitleRightView;

  private View layoutTitleEdtDelView;

  private View vgHotView;

  private View vgCaseView;

  private View vgFilesView;

  private View imvClearView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the lookup root, so the layout has to be in place before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // This view is only assigned, not made clickable; taps on it are not routed to onViewClicked
    // by this binding.
    target.layoutTitleLeft = Utils.findRequiredViewAsType(source, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    target.layoutTitleEdt = Utils.findRequiredViewAsType(source, R.id.layout_title_edt, "field 'layoutTitleEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
    target.layoutTitleRight = Utils.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'", TextView.class);
    layoutTitleRightView = view;
    // ButterKnife's DebouncingOnClickListener forwards the click through doClick, then drops any
    // further tap on this or any other debounced view until a runnable it posts to the view
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_title_edt_del, "field 'layoutTitleEdtDel' and method 'onViewClicked'");
    target.layoutTitleEdtDel = Utils.castView(view, R.id.layout_title_edt_del, "field 'layoutTitleEdtDel'", ImageView.class);
    layoutTitleEdtDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_hot, "field 'vgHot' and method 'onViewClicked'");
    target.vgHot = Utils.castView(view, R.id.vg_hot, "field 'vgHot'", RelativeLayout.class);
    vgHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_case, "field 'vgCase' and method 'onViewClicked'");
    target.vgCase = Utils.castView(view, R.id.vg_case, "field 'vgCase'", RelativeLayout.class);
    vgCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType casts internally, so it throws if the view at this id is not a
    // TagCloudView.
    target.tagcloudview = Utils.findRequiredViewAsType(source, R.id.tagcloudview, "field 'tagcloudview'", TagCloudView.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", GeneralInnerListView.class);
    target.vg_history = Utils.findRequiredViewAsType(source, R.id.vg_history, "field 'vg_history'", RelativeLayout.class);
    target.lvLenovo = Utils.findRequiredViewAsType(source, R.id.lv_lenovo, "field 'lvLenovo'", ListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.recyclerviewHot = Utils.findRequiredViewAsType(source, R.id.recyclerview_hot, "field 'recyclerviewHot'", RecyclerView.class);
    // vg_files has no field on the activity, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.vg_files, "method 'onViewClicked'");
    vgFilesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_clear, "method 'onViewClicked'");
    imvClearView = view;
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
    SearchActivity target = this.target;
    // Failing fast here limits unbind to a single call; target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleLeft = null;
    target.layoutTitleEdt = null;
    target.layoutTitleRight = null;
    target.layoutTitleEdtDel = null;
    target.vgHot = null;
    target.vgCase = null;
    target.tagcloudview = null;
    target.lvHistory = null;
    target.vg_history = null;
    target.lvLenovo = null;
    target.scrollView = null;
    target.recyclerviewHot = null;

    // All six listeners are removed so that no view keeps a reference to the activity through the
    // captured target.
    layoutTitleRightView.setOnClickListener(null);
    layoutTitleRightView = null;
    layoutTitleEdtDelView.setOnClickListener(null);
    layoutTitleEdtDelView = null;
    vgHotView.setOnClickListener(null);
    vgHotView = null;
    vgCaseView.setOnClickListener(null);
    vgCaseView = null;
    vgFilesView.setOnClickListener(null);
    vgFilesView = null;
    imvClearView.setOnClickListener(null);
    imvClearView = null;
  }
}
