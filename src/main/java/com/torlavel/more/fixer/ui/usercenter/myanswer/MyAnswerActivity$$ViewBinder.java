/*
 * Connects MyAnswerActivity's annotated view fields to the views of its inflated layout, and sends
 * five click targets to its single onViewClicked handler. bind looks up each id through the Finder
 * in source, casts the view to the field's type and stores it on the target. The quoted strings
 * only describe the binding in the error raised when a lookup or cast fails. unbind clears the
 * same twenty fields, so bind must run only once the layout containing every id is in place.
 */
package com.torlavel.more.fixer.ui.usercenter.myanswer;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pritetra.lib_base.base_widght.sticky.StickyNavLayoutV2;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.widght.CustomTabLayout;

/**
 * Generic over T extends MyAnswerActivity so the same binder also serves subclasses, writing into
 * the package-visible fields they inherit.
 */
public class MyAnswerActivity$$ViewBinder<T extends MyAnswerActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each view is found, cast and assigned before its listener is attached; a missing id or wrong
	 * view type makes findRequiredView or castView throw, so binding stops at the first mismatch
	 * and later fields stay unset.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
		target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
		view = finder.findRequiredView(source, R.id.layout_title_right_l, "field 'layoutTitleRightL' and method 'onViewClicked'");
		target.layoutTitleRightL = finder.castView(view, R.id.layout_title_right_l, "field 'layoutTitleRightL'");
		// DebouncingOnClickListener drops a click that arrives while an earlier one is still
		// pending, so a fast double tap does not launch the target screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
		target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.iv_banzi_lv, "field 'ivBanziLv'");
		target.ivBanziLv = finder.castView(view, R.id.iv_banzi_lv, "field 'ivBanziLv'");
		view = finder.findRequiredView(source, R.id.tv_shanchang, "field 'tvShanchang'");
		target.tvShanchang = finder.castView(view, R.id.tv_shanchang, "field 'tvShanchang'");
		view = finder.findRequiredView(source, R.id.tv_question_num, "field 'tvQuestionNum'");
		target.tvQuestionNum = finder.castView(view, R.id.tv_question_num, "field 'tvQuestionNum'");
		view = finder.findRequiredView(source, R.id.tv_days_num, "field 'tvDaysNum'");
		target.tvDaysNum = finder.castView(view, R.id.tv_days_num, "field 'tvDaysNum'");
		view = finder.findRequiredView(source, R.id.tv_good_num, "field 'tvGoodNum'");
		target.tvGoodNum = finder.castView(view, R.id.tv_good_num, "field 'tvGoodNum'");
		view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tvPraiseNum'");
		target.tvPraiseNum = finder.castView(view, R.id.tv_praise_num, "field 'tvPraiseNum'");
		view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
		target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
		view = finder.findRequiredView(source, R.id.tv_no_sign, "field 'tvNoSign'");
		target.tvNoSign = finder.castView(view, R.id.tv_no_sign, "field 'tvNoSign'");
		view = finder.findRequiredView(source, R.id.vg_shanchang, "field 'vgShanchang'");
		target.vgShanchang = finder.castView(view, R.id.vg_shanchang, "field 'vgShanchang'");
		view = finder.findRequiredView(source, R.id.tv_auth, "field 'tvAuth'");
		target.tvAuth = finder.castView(view, R.id.tv_auth, "field 'tvAuth'");
		view = finder.findRequiredView(source, R.id.imv_card, "field 'imvCard' and method 'onViewClicked'");
		target.imvCard = finder.castView(view, R.id.imv_card, "field 'imvCard'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The next four ids belong to the sticky layout: tab strip, pager, container and its top
		// header; the activity uses the header and title-bar heights to fade the title while
		// scrolling.
		view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'tabLayout'");
		target.tabLayout = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'tabLayout'");
		view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
		view = finder.findRequiredView(source, R.id.stickynavlayout, "field 'stickynavlayout'");
		target.stickynavlayout = finder.castView(view, R.id.stickynavlayout, "field 'stickynavlayout'");
		view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'viewHeader'");
		target.viewHeader = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'viewHeader'");
		view = finder.findRequiredView(source, R.id.view_root_title, "field 'viewRootTitle'");
		target.viewRootTitle = finder.castView(view, R.id.view_root_title, "field 'viewRootTitle'");
		// layout_title_left and imv_sign_edit have no field, so only the looked-up View receives a
		// listener; they must still exist, since findRequiredView is used.
		view = finder.findRequiredView(source, R.id.layout_title_left, "method 'onViewClicked'");
		((View)view).setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.imv_sign_edit, "method 'onViewClicked'");
		((View)view).setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	/**
	 * Nulls every field set in bind so the activity drops its view references; the click listeners
	 * attached in bind stay on the views and are not cleared here.
	 */
	@Override public void unbind(T target) {
		target.layoutTitle = null;
		target.layoutTitleRightL = null;
		target.ivHead = null;
		target.tvName = null;
		target.ivBanziLv = null;
		target.tvShanchang = null;
		target.tvQuestionNum = null;
		target.tvDaysNum = null;
		target.tvGoodNum = null;
		target.tvPraiseNum = null;
		target.tvSign = null;
		target.tvNoSign = null;
		target.vgShanchang = null;
		target.tvAuth = null;
		target.imvCard = null;
		target.tabLayout = null;
		target.viewPager = null;
		target.stickynavlayout = null;
		target.viewHeader = null;
		target.viewRootTitle = null;
	}
}
