/*
 * Binds FixerAuthHigherActivity's title bar, list view, empty-state layout and tag cloud to their
 * layout views. Only the left title icon is wired for clicks. unbind clears the activity's fields
 * and that icon's listener, and it can run only once.
 */
package com.torlavel.more.fixer.ui.account;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralListView;
import com.torlavel.more.fixer.R;

import me.next.tagview.TagCloudView;

public class FixerAuthHigherActivity_ViewBinding implements Unbinder {
    private FixerAuthHigherActivity target;

    private View viewLayoutTitleLeft;

    @UiThread
    public FixerAuthHigherActivity_ViewBinding(FixerAuthHigherActivity target) {
        // Looks up views under the window's decor view, so the content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FixerAuthHigherActivity_ViewBinding(final FixerAuthHigherActivity target, View source) {
        this.target = target;

        View view;
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
        viewLayoutTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other screens, this handler takes no argument, since only one view
                // sends clicks to it.
                target.onViewClicked();
            }
        });
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralListView.class);
        target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
        // The list, the empty layout and the tag cloud are all required, so a missing id or wrong
        // widget class throws here.
        target.tagcloudview = Utils.findRequiredViewAsType(source, R.id.tagcloudview, "field 'tagcloudview'", TagCloudView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FixerAuthHigherActivity target = this.target;
        // Throws on a second call, because the target reference is cleared immediately after this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.lv = null;
        target.vgEmpty = null;
        target.tagcloudview = null;

        // Uses the stored view because target.layoutTitleLeft was already nulled above.
        viewLayoutTitleLeft.setOnClickListener(null);
        viewLayoutTitleLeft = null;
    }
}
