/*
 * Finds each view the search result screen needs in the given source, casts it and stores it in
 * the matching field of the target activity. It also attaches debouncing click listeners to two of
 * those views, which both call the activity's onViewClicked. unbind clears the same eight fields,
 * so bind must have run before the activity reads any of them.
 */
package com.torlavel.more.fixer.ui.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torlavel.more.fixer.R;

public class SearchResultV2Activity$$ViewBinder<T extends SearchResultV2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // every view listed here must exist in the layout.
    target.layoutTitleLeft = finder.castView(finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft'"), R.id.layout_title_left, "field 'layoutTitleLeft'");
    target.layoutTitleEdt = finder.castView(finder.findRequiredView(source, R.id.layout_title_edt, "field 'layoutTitleEdt'"), R.id.layout_title_edt, "field 'layoutTitleEdt'");
    View view;
    // The right title view is looked up once and serves both the field and the click listener,
    // which is why the description names both.
    view = finder.findRequiredView(source, R.id.layout_title_right, "field 'layoutTitleRight' and method 'onViewClicked'");
    target.layoutTitleRight = finder.castView(view, R.id.layout_title_right, "field 'layoutTitleRight'");
    // DebouncingOnClickListener filters out repeated taps in quick succession, so a burst of taps
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The delete icon shares onViewClicked with the right title view, and the handler tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.layout_title_edt_del, "field 'layoutTitleEdtDel' and method 'onViewClicked'");
    target.layoutTitleEdtDel = finder.castView(view, R.id.layout_title_edt_del, "field 'layoutTitleEdtDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_search, "field 'tabLayout'"), R.id.tab_search, "field 'tabLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
    target.lvLenovo = finder.castView(finder.findRequiredView(source, R.id.lv_lenovo, "field 'lvLenovo'"), R.id.lv_lenovo, "field 'lvLenovo'");
    target.vgContent = finder.castView(finder.findRequiredView(source, R.id.vg_content, "field 'vgContent'"), R.id.vg_content, "field 'vgContent'");
  }

  @Override
  public void unbind(T target) {
    // Every bound field is nulled, including the two clickable views; their listeners are not
    // removed here.
    target.layoutTitleLeft = null;
    target.layoutTitleEdt = null;
    target.layoutTitleRight = null;
    target.layoutTitleEdtDel = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.lvLenovo = null;
    target.vgContent = null;
  }
}
