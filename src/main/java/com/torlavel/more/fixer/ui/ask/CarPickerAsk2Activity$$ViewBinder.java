/*
 * Wires CarPickerAsk2Activity's title text, back arrow and expandable list fields to their views.
 * bind fails at bind time if any ID is absent from the layout, and unbind nulls the same three
 * fields.
 */
package com.torlavel.more.fixer.ui.ask;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.vdolrm.lrmutils.Widght.vdoPinnedHeaderExpandableListView;
import com.torlavel.more.fixer.R;

public class CarPickerAsk2Activity$$ViewBinder<T extends CarPickerAsk2Activity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        view = finder.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = finder.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'");
        // The listener sits on the same view stored in layoutTitleLeft. It is debounced and
        // forwards to onViewClicked, which handles only this ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_list2, "field 'vdoPinnedHeaderExpandableListView'");
        target.vdoPinnedHeaderExpandableListView = finder.castView(view, R.id.lv_list2, "field 'vdoPinnedHeaderExpandableListView'");
    }

    @Override public void unbind(T target) {
        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.vdoPinnedHeaderExpandableListView = null;
    }
}
