/*
 * Binds the message-board fragment's views to its fields after its layout is inflated, and clears
 * them again on teardown. bind looks up each view by resource id and casts it to the field's type.
 * It also attaches the click handler for the comment entry. unbind sets every field it filled back
 * to null, so the fragment stops holding views from a destroyed layout.
 */
package com.torlavel.more.fixer.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.torlavel.more.fixer.R;

public class LiveMsgBoardFragment$$ViewBinder<T extends LiveMsgBoardFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // so each of these views must exist in the inflated layout.
        target.tvTitleComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_comment, "field 'tvTitleComment'"), R.id.tv_title_comment, "field 'tvTitleComment'");
        target.lvComment = (GeneralInnerListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_comment, "field 'lvComment'"), R.id.lv_comment, "field 'lvComment'");
        View view;
        // The tv_comment view is kept in a local because it is used twice, once for the field and
        // once for the click handler.
        view = (View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = (TextView) finder.castView(view, R.id.tv_comment, "field 'tvComment'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks, so a double tap
        // opens the composer only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.scrollView = (ListenerAndTopScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'"), R.id.scrollview, "field 'scrollView'");
        target.vgEmptyComment = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.vg_empty_comment, "field 'vgEmptyComment'"), R.id.vg_empty_comment, "field 'vgEmptyComment'");
        target.tvBottomNumComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bottom_num_comment, "field 'tvBottomNumComment'"), R.id.tv_bottom_num_comment, "field 'tvBottomNumComment'");
        target.vg_comment_bottom_action = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.vg_comment_bottom_action, "field 'vg_comment_bottom_action'"), R.id.vg_comment_bottom_action, "field 'vg_comment_bottom_action'");
        target.ptrview = (GeneralPTRView) finder.castView((View) finder.findRequiredView(source, R.id.ptrview, "field 'ptrview'"), R.id.ptrview, "field 'ptrview'");
    }

    @Override
    public void unbind(T target) {
        // After these assignments, showNetError and updateEmptyView see a null vgEmptyComment and
        // return early.
        target.tvTitleComment = null;
        target.lvComment = null;
        target.tvComment = null;
        target.scrollView = null;
        target.vgEmptyComment = null;
        target.tvBottomNumComment = null;
        target.vg_comment_bottom_action = null;
        target.ptrview = null;
    }
}
