/*
 * Looks up the expert screen's views by resource id in the activity's window and stores them into
 * eleven activity fields. It also routes clicks on the left title icon to the activity's
 * no-argument onViewClicked. A binding is built once the layout is in place. Later, unbind clears
 * every field it set plus that click listener, after which the object can't be reused. A lookup
 * that misses an id or finds a view of the wrong class throws, so the layout must contain every id
 * used here.
 */
package com.torlavel.more.fixer.ui.expert;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralInnerGridView;
import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.torlavel.more.fixer.R;
import com.youth.banner.Banner;

public class ExpertActivity_ViewBinding implements Unbinder {
    private ExpertActivity target;

    /**
     * The binding keeps its own reference to the clickable view, apart from the activity's field,
     * so unbind can still detach the listener after that field is nulled.
     */
    private View layoutTitleLeftView;

    @UiThread
    public ExpertActivity_ViewBinding(ExpertActivity target) {
        // Uses the window's decor view as the search root, so it must run after the activity has
        // set its content view, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertActivity_ViewBinding(final ExpertActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text only labels the error raised when the id is absent or the view has
        // another type.
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
        layoutTitleLeftView = view;
        // The debouncing wrapper filters rapid repeat taps before doClick forwards to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.imvBanner = Utils.findRequiredViewAsType(source, R.id.imv_banner, "field 'imvBanner'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.vgBanner = Utils.findRequiredViewAsType(source, R.id.vg_banner, "field 'vgBanner'", RelativeLayout.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GeneralInnerGridView.class);
        target.horizontalSv = Utils.findRequiredViewAsType(source, R.id.horizontal_sv, "field 'horizontalSv'", HorizontalScrollView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", GeneralInnerListView.class);
        target.ptrview = Utils.findRequiredViewAsType(source, R.id.ptrview, "field 'ptrview'", GeneralPTRView.class);
        target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
        target.vg_title_expert = Utils.findRequiredViewAsType(source, R.id.vg_title_expert, "field 'vg_title_expert'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertActivity target = this.target;
        // A second unbind throws rather than passing silently, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.imvBanner = null;
        target.banner = null;
        target.vgBanner = null;
        target.gridview = null;
        target.horizontalSv = null;
        target.lv = null;
        target.ptrview = null;
        target.vgEmpty = null;
        target.vg_title_expert = null;

        // Detaching the listener breaks the chain from view to anonymous listener to the captured
        // activity.
        layoutTitleLeftView.setOnClickListener(null);
        layoutTitleLeftView = null;
    }
}
