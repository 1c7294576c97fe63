/*
 * Wires the video detail screen's layout views to fields of VideoDetailV2Activity and routes their
 * clicks to one handler. bind looks up each id in source, casts the view to the field's declared
 * type and stores it on the target. For the seventeen clickable ids it also attaches a debouncing
 * listener that forwards the clicked view to target.onViewClicked, where a switch on the view id
 * picks the action. Four of those ids get only the listener and no field. unbind nulls every field
 * that bind assigned, so the activity must not touch those fields once unbind has run.
 */
package com.torlavel.more.fixer.ui.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.CollapsibleLineTextView;
import com.pritetra.lib_base.base_widght.EmptyLayout;
import com.pritetra.lib_base.base_widght.GeneralInnerListView;
import com.pritetra.lib_base.base_widght.GeneralPTRView;
import com.pritetra.lib_base.base_widght.HtmlVideoWebView;
import com.pritetra.lib_base.base_widght.InnerGridView;
import com.pritetra.lib_base.base_widght.ListenerAndTopScrollView;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.MyGSYVideoView;

/**
 * T is bounded by the activity, so the binder can assign its package-private view fields directly.
 * This also lets one binder serve any subclass of the activity.
 */
public class VideoDetailV2Activity$$ViewBinder<T extends VideoDetailV2Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener receives the clicked view as its
        // argument and captures only target, so reassigning this variable later does not affect
        // listeners already attached.
        View view;
        view = finder.findRequiredView(source, R.id.vg_empty, "field 'vgEmpty'");
        // castView checks the view against the field's type and throws with the description on a
        // mismatch, so the explicit cast after it cannot fail.
        target.vgEmpty = (EmptyLayout) finder.castView(view, R.id.vg_empty, "field 'vgEmpty'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // The description names both the field and the method. An error for this id then lists
        // every binding that depends on it.
        view = finder.findRequiredView(source, R.id.imv_back_land, "field 'imv_back_land' and method 'onViewClicked'");
        target.imv_back_land = (ImageView) finder.castView(view, R.id.imv_back_land, "field 'imv_back_land'");
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs. The clicked
        // view is passed on unchanged, so onViewClicked can tell this id apart from the sixteen
        // others that share the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor' and method 'onViewClicked'");
        target.tvAuthor = (TextView) finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        // iv_good, tv_num_good and imv_bottom_praise all reach the same like-toggle branch of
        // onViewClicked, so a tap on the icon or on the count behaves the same.
        view = finder.findRequiredView(source, R.id.iv_good, "field 'ivGood' and method 'onViewClicked'");
        target.ivGood = (ImageView) finder.castView(view, R.id.iv_good, "field 'ivGood'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_num_good, "field 'tvNumGood' and method 'onViewClicked'");
        target.tvNumGood = (TextView) finder.castView(view, R.id.tv_num_good, "field 'tvNumGood'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The collection icon, its count and imv_bottom_collect likewise share one collect-toggle
        // branch in onViewClicked.
        view = finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
        target.ivCollection = (ImageView) finder.castView(view, R.id.iv_collection, "field 'ivCollection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_num_collection, "field 'tvNumCollection' and method 'onViewClicked'");
        target.tvNumCollection = (TextView) finder.castView(view, R.id.tv_num_collection, "field 'tvNumCollection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name differs from the id: R.id.expandview fills expandableCustomTextView, and
        // the description string records that pairing for error messages.
        view = finder.findRequiredView(source, R.id.expandview, "field 'expandableCustomTextView'");
        target.expandableCustomTextView = (CollapsibleLineTextView) finder.castView(view, R.id.expandview, "field 'expandableCustomTextView'");
        view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.gridview = (InnerGridView) finder.castView(view, R.id.gridview, "field 'gridview'");
        // webView and fullscreenView are bound separately. The activity later hands fullscreenView
        // to webView as its fullscreen container, so both must be bound before that call.
        view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = (HtmlVideoWebView) finder.castView(view, R.id.webview, "field 'webView'");
        // Here too the id videoContainer maps to a field with a different name, fullscreenView.
        view = finder.findRequiredView(source, R.id.videoContainer, "field 'fullscreenView'");
        target.fullscreenView = (FrameLayout) finder.castView(view, R.id.videoContainer, "field 'fullscreenView'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = (TextView) finder.castView(view, R.id.tv_comment, "field 'tvComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vg_empty_comment, "field 'vgEmptyComment'");
        target.vgEmptyComment = (EmptyLayout) finder.castView(view, R.id.vg_empty_comment, "field 'vgEmptyComment'");
        view = finder.findRequiredView(source, R.id.tv_title_comment, "field 'tvTitleComment'");
        target.tvTitleComment = (TextView) finder.castView(view, R.id.tv_title_comment, "field 'tvTitleComment'");
        view = finder.findRequiredView(source, R.id.lv_comment, "field 'lvComment'");
        target.lvComment = (GeneralInnerListView) finder.castView(view, R.id.lv_comment, "field 'lvComment'");
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
        target.scrollView = (ListenerAndTopScrollView) finder.castView(view, R.id.scrollview, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.imv_bottom_praise, "field 'imvBottomPraise' and method 'onViewClicked'");
        target.imvBottomPraise = (ImageView) finder.castView(view, R.id.imv_bottom_praise, "field 'imvBottomPraise'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id imv_bottom_collect fills the field imvCollect. A rename must keep the @Bind
        // annotation on the activity and this binder in step.
        view = finder.findRequiredView(source, R.id.imv_bottom_collect, "field 'imvCollect' and method 'onViewClicked'");
        target.imvCollect = (ImageView) finder.castView(view, R.id.imv_bottom_collect, "field 'imvCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bottom_num_comment, "field 'tvBottomNumComment'");
        target.tvBottomNumComment = (TextView) finder.castView(view, R.id.tv_bottom_num_comment, "field 'tvBottomNumComment'");
        view = finder.findRequiredView(source, R.id.vg_info_title, "field 'vgInfoTitle'");
        target.vgInfoTitle = (LinearLayout) finder.castView(view, R.id.vg_info_title, "field 'vgInfoTitle'");
        // The id vg_recommend fills the field vgCommend. The activity hides this view when there
        // are no similar videos.
        view = finder.findRequiredView(source, R.id.vg_recommend, "field 'vgCommend'");
        target.vgCommend = (LinearLayout) finder.castView(view, R.id.vg_recommend, "field 'vgCommend'");
        view = finder.findRequiredView(source, R.id.vg_player, "field 'vgPlayer'");
        target.vgPlayer = (ViewGroup) finder.castView(view, R.id.vg_player, "field 'vgPlayer'");
        // detailPlayer is cast to the app's own MyGSYVideoView subclass. The id in the layout must
        // therefore declare that class, or castView throws.
        view = finder.findRequiredView(source, R.id.detail_player, "field 'detailPlayer'");
        target.detailPlayer = (MyGSYVideoView) finder.castView(view, R.id.detail_player, "field 'detailPlayer'");
        view = finder.findRequiredView(source, R.id.vg_net_error, "field 'vg_net_error'");
        target.vg_net_error = (ViewGroup) finder.castView(view, R.id.vg_net_error, "field 'vg_net_error'");
        // The three error-retry texts (tv_net_error, tv_h5_net_error, tv_net_mobile) are
        // clickable. Their container views vg_net_error, vg_h5_net_error and vg_net_mobile are
        // bound as fields only.
        view = finder.findRequiredView(source, R.id.tv_net_error, "field 'tv_net_error' and method 'onViewClicked'");
        target.tv_net_error = (TextView) finder.castView(view, R.id.tv_net_error, "field 'tv_net_error'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vg_h5_net_error, "field 'vg_h5_net_error'");
        target.vg_h5_net_error = (ViewGroup) finder.castView(view, R.id.vg_h5_net_error, "field 'vg_h5_net_error'");
        view = finder.findRequiredView(source, R.id.tv_h5_net_error, "field 'tv_h5_net_error' and method 'onViewClicked'");
        target.tv_h5_net_error = (TextView) finder.castView(view, R.id.tv_h5_net_error, "field 'tv_h5_net_error'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vg_net_mobile, "field 'vg_net_mobile'");
        target.vg_net_mobile = (ViewGroup) finder.castView(view, R.id.vg_net_mobile, "field 'vg_net_mobile'");
        view = finder.findRequiredView(source, R.id.tv_net_mobile, "field 'tv_net_mobile' and method 'onViewClicked'");
        target.tv_net_mobile = (TextView) finder.castView(view, R.id.tv_net_mobile, "field 'tv_net_mobile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vg_finish, "field 'vg_finish'");
        target.vg_finish = (ViewGroup) finder.castView(view, R.id.vg_finish, "field 'vg_finish'");
        // tv_collapse is both a field and a click target. The activity toggles its visibility from
        // the text view's collapse listener and collapses the text when it is tapped.
        view = finder.findRequiredView(source, R.id.tv_collapse, "field 'tv_collapse' and method 'onViewClicked'");
        target.tv_collapse = (TextView) finder.castView(view, R.id.tv_collapse, "field 'tv_collapse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ptrview, "field 'ptrview'");
        target.ptrview = (GeneralPTRView) finder.castView(view, R.id.ptrview, "field 'ptrview'");
        // From here on, the ids are looked up only to attach a listener. The activity has no field
        // for them, so unbind has nothing to clear for these four.
        view = finder.findRequiredView(source, R.id.imv_bottom_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.vg_bottom_comment, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_finish_replay, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_finish_share, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the same thirty-four fields that bind assigned, in the same order. It does not detach
     * the click listeners set in bind.
     */
    @Override
    public void unbind(T target) {
        target.vgEmpty = null;
        target.tvTitle = null;
        target.imv_back_land = null;
        target.tvAuthor = null;
        target.tvTime = null;
        target.ivGood = null;
        target.tvNumGood = null;
        target.ivCollection = null;
        target.tvNumCollection = null;
        target.expandableCustomTextView = null;
        target.gridview = null;
        target.webView = null;
        target.fullscreenView = null;
        target.tvComment = null;
        target.vgEmptyComment = null;
        target.tvTitleComment = null;
        target.lvComment = null;
        target.scrollView = null;
        target.imvBottomPraise = null;
        target.imvCollect = null;
        target.tvBottomNumComment = null;
        target.vgInfoTitle = null;
        target.vgCommend = null;
        target.vgPlayer = null;
        target.detailPlayer = null;
        target.vg_net_error = null;
        target.tv_net_error = null;
        target.vg_h5_net_error = null;
        target.tv_h5_net_error = null;
        target.vg_net_mobile = null;
        target.tv_net_mobile = null;
        target.vg_finish = null;
        target.tv_collapse = null;
        target.ptrview = null;
    }
}
