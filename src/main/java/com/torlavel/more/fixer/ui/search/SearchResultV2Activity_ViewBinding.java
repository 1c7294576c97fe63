/*
 * Attaches SearchResultV2Activity's layout views to its fields and sends taps on two title-bar
 * views to a single onViewClicked method. Only those two views are saved here, because they are
 * the only ones whose listeners unbind must later remove. Every other view is simply assigned and
 * later nulled. unbind may run once per binding.
 */
package com.torlavel.more.fixer.ui.search;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.TabLayout;

public class SearchResultV2Activity_ViewBinding implements Unbinder {
  private SearchResultV2Activity target;

  private View layoutTitleRightView;

  private View layoutTitleEdtDelView;

  @UiThread
  public SearchResultV2Activity_ViewBinding(SearchResultV2Activity target) {
    // Resolves views under the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultV2Activity_ViewBinding(final SearchResultV2Activity target, View source) {
    this.target = target;

    View view;
    target.layoutTitleLeft = Utils.findRequiredViewAsType(source, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
    target.layoutTitleEdt = Utils.findRequiredViewAsType(source, R.id.layout_title_edt, "field 'layoutTitleEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
    target.layoutTitleRight = Utils.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'", TextView.class);
    layoutTitleRightView = view;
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
    // The tabLayout field is filled from R.id.tab_search and typed as the
    // com.torlavel.more.fixer.widght TabLayout; a view of another class at that id makes the cast
    // throw.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_search, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.lvLenovo = Utils.findRequiredViewAsType(source, R.id.lv_lenovo, "field 'lvLenovo'", ListView.class);
    // vgContent is typed as a plain ViewGroup, so any layout container at vg_content satisfies the
    // cast.
    target.vgContent = Utils.findRequiredViewAsType(source, R.id.vg_content, "field 'vgContent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultV2Activity target = this.target;
    // A second unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitleLeft = null;
    target.layoutTitleEdt = null;
    target.layoutTitleRight = null;
    target.layoutTitleEdtDel = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.lvLenovo = null;
    target.vgContent = null;

    // Only the two title-bar views carry listeners, so only they are detached; those listeners
    // capture target and would otherwise keep the activity reachable.
    layoutTitleRightView.setOnClickListener(null);
    layoutTitleRightView = null;
    layoutTitleEdtDelView.setOnClickListener(null);
    layoutTitleEdtDelView = null;
  }
}
