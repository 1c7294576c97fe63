// Replacement for NewbieGuide: shows the guide pages one after another over the activity's content, once per label unless always shown.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private boolean alwaysShow;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /** Shows the pages unless this label was shown before (and it is not always shown). */
    public void show() {
        if (activity == null || activity.isFinishing() || pages.isEmpty()) {
            return;
        }
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A label is skipped once it has been shown at least once, and this stub has no way to
        // raise that limit, which the library sets through setShowCounts.
        if (!alwaysShow && label != null && prefs.getInt(label, 0) > 0) {
            return;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // The highlighted views need their place on screen, so the guide waits for a layout pass.
        content.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                if (label != null) {
                    prefs.edit().putInt(label, prefs.getInt(label, 0) + 1).apply();
                }
                showPage(content, 0);
            }
        });
    }

    private void showPage(final ViewGroup content, final int index) {
        if (index >= pages.size()) {
            return;
        }
        final GuidePage page = pages.get(index);
        final GuideLayout layout = new GuideLayout(activity, page);
        if (page.layoutResId != 0) {
            LayoutInflater.from(activity).inflate(page.layoutResId, layout, true);
        }
        final View.OnClickListener next = new View.OnClickListener() {
            private boolean done;

            @Override
            public void onClick(View v) {
                if (done) {
                    return;
                }
                done = true;
                dismiss(content, layout, page, index);
            }
        };
        for (int id : page.clickToDismissIds) {
            View view = layout.findViewById(id);
            if (view != null) {
                view.setOnClickListener(next);
            }
        }
        if (page.everywhereCancelable) {
            layout.setOnClickListener(next);
        }
        content.addView(layout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.enterAnimation != null) {
            layout.startAnimation(page.enterAnimation);
        }
    }

    private void dismiss(final ViewGroup content, final GuideLayout layout, GuidePage page, final int index) {
        if (page.exitAnimation == null) {
            content.removeView(layout);
            showPage(content, index + 1);
            return;
        }
        page.exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layout.post(new Runnable() {
                    @Override
                    public void run() {
                        content.removeView(layout);
                        showPage(content, index + 1);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layout.startAnimation(page.exitAnimation);
    }

    /** Dims the screen, cuts out the highlighted views and lets each option draw over its cut-out. */
    @SuppressLint("ViewConstructor")
    private static class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Every page gets this one fixed dim colour. Every highlight is cut as a plain
            // rectangle of the view's bounds, with no padding and no circle or rounded shapes,
            // which the library's pages and highlight options offer.
            canvas.drawColor(0xB2000000);
            int[] own = new int[2];
            getLocationInWindow(own);
            for (int i = 0; i < page.highlightViews.size(); i++) {
                View view = page.highlightViews.get(i);
                if (view == null) {
                    continue;
                }
                int[] where = new int[2];
                view.getLocationInWindow(where);
                RectF rect = new RectF(where[0] - own[0], where[1] - own[1],
                        where[0] - own[0] + view.getWidth(), where[1] - own[1] + view.getHeight());
                canvas.drawRect(rect, clearPaint);
                HighlightOptions options = page.highlightOptions.get(i);
                if (options != null && options.onHighlightDrewListener != null) {
                    options.onHighlightDrewListener.onHighlightDrew(canvas, rect);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            return true;
        }
    }
}
