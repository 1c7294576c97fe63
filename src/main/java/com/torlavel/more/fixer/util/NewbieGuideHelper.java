/*
 * Shows first-use guide overlays through the NewbieGuide library. One guide, labelled
 * "robOrderEnter", highlights a single view on an activity; the other, labelled "order",
 * highlights two or three views on a fragment, one page each. Every page has its own layout with
 * imv_guide_close as the close control, and fades in and out over 300 ms. drawHighlight draws a
 * dashed white rounded outline around each highlighted view. Exceptions thrown while building or
 * showing a guide are printed and swallowed.
 */
package com.torlavel.more.fixer.util;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;

/**
 * 新手提示工具类
 *
 */
public class NewbieGuideHelper {
    private static NewbieGuideHelper instance;
    private static final boolean guideEnabled = true;
    /**
     * Passed to alwaysShow for both guides; while it is false the library is not asked to repeat a
     * guide each time.
     */
    private static boolean alwaysShowGuide = false;

    public static NewbieGuideHelper getInstance() {
        if (instance == null) {
            synchronized (NewbieGuideHelper.class) {
                if (instance == null) {
                    instance = new NewbieGuideHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 抢单大厅--进入详情页提示
     */
    public void showRobOrderGuide(Activity activity, View v) {
        // A missing or finishing activity gets no guide at all.
        if (activity == null || activity.isFinishing()) return;
        try {
            // The single page uses layout guide_roborder_enter and highlights v in the rob style,
            // whose outline is padded 8 dp above but only 2 dp below.
            GuidePage firstPage = GuidePage.newInstance()
                    .setEverywhereCancelable(false)
                    .setLayoutRes(R.layout.guide_roborder_enter, R.id.imv_guide_close)
                    .addHighLightWithOptions(v, createHighlightOptions(false, true))
                    .setEverywhereCancelable(true)
                    .setEnterAnimation(createFadeInAnimation())
                    .setExitAnimation(createFadeOutAnimation());
            // The label "robOrderEnter" names this guide for the library and keeps it apart from
            // the "order" guide.
            NewbieGuide.with(activity)
                    .setLabel("robOrderEnter")
                    .alwaysShow(alwaysShowGuide)   /* 是否每次显示引导图 */
                    .addGuidePage(firstPage)
                    .show();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单引导提示
     */
    public void showOrderGuide(Fragment fragment, View v_1, View v_2, View v_3) {
        // The fragment must be attached to a live activity; a detached fragment returns null here
        // and is skipped.
        if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;
        try {
            // Pages one and two always exist and use the default style, padded 8 dp above and
            // below and 4 dp on each side.
            GuidePage firstPage_1 = GuidePage.newInstance()
                    .setEverywhereCancelable(false)
                    .setLayoutRes(R.layout.guide_order_1, R.id.imv_guide_close)
                    .addHighLightWithOptions(v_1, createHighlightOptions(false, false))
                    .setEverywhereCancelable(true)
                    .setEnterAnimation(createFadeInAnimation())
                    .setExitAnimation(createFadeOutAnimation());
            GuidePage firstPage_2 = GuidePage.newInstance()
                    .setEverywhereCancelable(false)
                    .setLayoutRes(R.layout.guide_order_2, R.id.imv_guide_close)
                    .addHighLightWithOptions(v_2, createHighlightOptions(false, false))
                    .setEverywhereCancelable(true)
                    .setEnterAnimation(createFadeInAnimation())
                    .setExitAnimation(createFadeOutAnimation());
            // The third page is optional: when v_3 is null the guide has only two pages.
            GuidePage firstPage_3 = null;
            if (v_3 != null) {
                firstPage_3 = GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.guide_order_3, R.id.imv_guide_close)
                        .addHighLightWithOptions(v_3, createHighlightOptions(false, false))
                        .setEverywhereCancelable(true)
                        .setEnterAnimation(createFadeInAnimation())
                        .setExitAnimation(createFadeOutAnimation());
            }
            // Pages are added in the order 1, 2, then 3 when present.
            Builder builder = NewbieGuide.with(fragment)
                    .setLabel("order")
                    .alwaysShow(alwaysShowGuide)   /* 是否每次显示引导图 */
                    .addGuidePage(firstPage_1)
                    .addGuidePage(firstPage_2);

            if (firstPage_3 != null) {
                builder.addGuidePage(firstPage_3);
            }
            builder.show();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建高亮区域样式
     *
     * @param isTopStyle 是否为＂有提示区域的引导页＂的样式
     */
    private HighlightOptions createHighlightOptions(final boolean isTopStyle, final boolean isRobStyle) {
        return new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        drawHighlight(canvas, rectF, isTopStyle, isRobStyle);
                    }
                })
                .build();
    }

    /**
     * Draws a 2 dp white dashed stroke (8 dp dashes, 2 dp gaps) as a rounded rectangle with a 5 dp
     * corner radius, grown outward from rectF by an amount that depends on the style.
     */
    private void drawHighlight(Canvas canvas, RectF rectF, boolean isTopStyle, boolean isRobStyle) {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE); // 设置颜色
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(UIUtils.dip2px(2)); // 设置线宽
        // 设置虚线
        PathEffect effect = new DashPathEffect(new float[]{UIUtils.dip2px(8), UIUtils.dip2px(2)}, 0);
        paint.setPathEffect(effect);
        int dp4 = UIUtils.dip2px(4);
        int dp8 = UIUtils.dip2px(8);
        int dp2 = UIUtils.dip2px(2);
        int dp1 = UIUtils.dip2px(2);
        RectF mRectF = new RectF();

        // isTopStyle wins over isRobStyle. The top style pads 2 dp on every side. The rob style
        // pads 8 dp on top, 2 dp below and 4 dp at each side. For example, a highlight spanning
        // 100 to 200 dp vertically in the rob style gets an outline from 92 to 202 dp.
        if (isTopStyle) {
            mRectF.top = rectF.top - dp1;
            mRectF.bottom = rectF.bottom + dp1;
            mRectF.left = rectF.left - dp1;
            mRectF.right = rectF.right + dp1;
        } else if (isRobStyle) {
            mRectF.top = rectF.top - dp8;
            mRectF.bottom = rectF.bottom + dp2;
            mRectF.left = rectF.left - dp4;
            mRectF.right = rectF.right + dp4;
        } else {
            mRectF.top = rectF.top - dp8;
            mRectF.bottom = rectF.bottom + dp8;
            mRectF.left = rectF.left - dp4;
            mRectF.right = rectF.right + dp4;
        }
        canvas.drawRoundRect(mRectF, UIUtils.dip2px(5), UIUtils.dip2px(5), paint);
    }

    private Animation createFadeInAnimation() {
        // Fades from transparent to opaque over 300 ms; setFillAfter keeps the final alpha after
        // the animation ends.
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(300);
        fadeIn.setFillAfter(true);
        return fadeIn;
    }

    private Animation createFadeOutAnimation() {
        // The mirror of the fade-in, from opaque to transparent over the same 300 ms.
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(300);
        fadeOut.setFillAfter(true);
        return fadeOut;
    }
}
