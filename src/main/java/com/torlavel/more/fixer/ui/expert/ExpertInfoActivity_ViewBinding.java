/*
 * Binds the expert profile screen: twenty activity fields are found by id in its window and cast
 * to their declared widget types. Five of them also get click listeners: the avatar, the like
 * text, and the left and two right title icons. Every listener forwards the clicked view to one
 * shared onViewClicked(View), so the activity tells the sources apart by the view it receives. The
 * binding keeps its own references to the five clickable views, so unbind can detach their
 * listeners after clearing the activity's fields. unbind may run only once.
 */
package com.torlavel.more.fixer.ui.expert;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.RoundImageView;
import com.pritetra.lib_base.base_widght.sticky.StickyNavLayoutV2;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;

public class ExpertInfoActivity_ViewBinding implements Unbinder {
    private ExpertInfoActivity target;

    /**
     * Held only for unbind; each of these five fields matches one view that gets a listener in the
     * constructor.
     */
    private View imvAvatarView;
    private View tvLikeView;
    private View layoutTitleLeftView;
    private View layoutTitleRightLView;
    private View layoutTitleRightRView;

    @UiThread
    public ExpertInfoActivity_ViewBinding(ExpertInfoActivity target) {
        // Searches the whole window from its decor view, so the content view must already be set
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertInfoActivity_ViewBinding(final ExpertInfoActivity target, View source) {
        this.target = target;

        View view;
        // Found as a plain View first, so the same reference can be cast into the typed field and
        // also kept for removing the listener.
        view = Utils.findRequiredView(source, R.id.imv_avatar, "field 'imvAvatar' and method 'onViewClicked'");
        target.imvAvatar = Utils.castView(view, R.id.imv_avatar, "field 'imvAvatar'", RoundImageView.class);
        imvAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view so the activity's single handler can branch on its id;
                // all five listeners make this same call.
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
        target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
        tvLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.viewHeader = Utils.findRequiredViewAsType(source, R.id.view_header, "field 'viewHeader'", LinearLayout.class);
        target.idStickynavlayoutTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'", RelativeLayout.class);
        // Field and id names differ on this line and the next, so when editing the layout, search
        // by the id rather than the field name.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabLayout'", CustomTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'", ViewPager.class);
        target.stickynavlayout = Utils.findRequiredViewAsType(source, R.id.stickynavlayout, "field 'stickynavlayout'", StickyNavLayoutV2.class);
        target.viewRootTitle = Utils.findRequiredViewAsType(source, R.id.view_root_title, "field 'viewRootTitle'", ViewGroup.class);
        target.vgEmpty = Utils.findRequiredViewAsType(source, R.id.vg_empty, "field 'vgEmpty'", EmptyLayout.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", ImageView.class);
        layoutTitleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_title_right_l, "field 'layoutTitleRightL' and method 'onViewClicked'");
        target.layoutTitleRightL = Utils.castView(view, R.id.layout_title_right_l, "field 'layoutTitleRightL'", ImageView.class);
        layoutTitleRightLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_title_right_r, "field 'layoutTitleRightR' and method 'onViewClicked'");
        target.layoutTitleRightR = Utils.castView(view, R.id.layout_title_right_r, "field 'layoutTitleRightR'", ImageView.class);
        layoutTitleRightRView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookups run in order and the first missing id throws, so the order only decides which
        // absent view gets reported.
        target.tvNumFans = Utils.findRequiredViewAsType(source, R.id.tv_num_fans, "field 'tvNumFans'", TextView.class);
        target.tvNumFocus = Utils.findRequiredViewAsType(source, R.id.tv_num_focus, "field 'tvNumFocus'", TextView.class);
        target.tvNumPraise = Utils.findRequiredViewAsType(source, R.id.tv_num_praise, "field 'tvNumPraise'", TextView.class);
        target.tvNumPay = Utils.findRequiredViewAsType(source, R.id.tv_num_pay, "field 'tvNumPay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertInfoActivity target = this.target;
        // target is nulled on the first call, so calling unbind again fails here instead of
        // clearing stale references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from holding the view tree through its
        // fields after unbinding.
        target.imvAvatar = null;
        target.tvName = null;
        target.tvLike = null;
        target.tvAuth = null;
        target.tvInfo = null;
        target.viewHeader = null;
        target.idStickynavlayoutTopview = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.stickynavlayout = null;
        target.viewRootTitle = null;
        target.vgEmpty = null;
        target.layoutTitle = null;
        target.layoutTitleLeft = null;
        target.layoutTitleRightL = null;
        target.layoutTitleRightR = null;
        target.tvNumFans = null;
        target.tvNumFocus = null;
        target.tvNumPraise = null;
        target.tvNumPay = null;

        // Each clickable view is detached through the binding's own reference, since the matching
        // activity fields are already null by now.
        imvAvatarView.setOnClickListener(null);
        imvAvatarView = null;
        tvLikeView.setOnClickListener(null);
        tvLikeView = null;
        layoutTitleLeftView.setOnClickListener(null);
        layoutTitleLeftView = null;
        layoutTitleRightLView.setOnClickListener(null);
        layoutTitleRightLView = null;
        layoutTitleRightRView.setOnClickListener(null);
        layoutTitleRightRView = null;
    }
}
