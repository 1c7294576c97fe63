/*
 * Implements the PDFView scroll-handle callbacks with a TextView badge. setupLayout adds the badge
 * to the PDFView pinned to the right edge. setScroll turns the scroll fraction into a vertical
 * offset and shows the badge, setPageNum sets its text, and hideDelayed schedules hideRunnable.
 * The badge starts invisible and appears on the first scroll; destroyLayout cancels a pending hide
 * and detaches the badge.
 */
package com.torlavel.more.fixer.widght;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

/**
 * Page-number handle on the right edge of a PDF view: it follows the scroll position, shows the
 * current page and hides itself a moment after scrolling stops.
 */
public class VdoPdfScrollHandle extends TextView implements ScrollHandle {

    private static final long HIDE_DELAY_MS = 1000;

    private PDFView pdfView;
    private float relativePosition = 0f;

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public VdoPdfScrollHandle(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int pad = (int) (8 * density);
        setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.argb(150, 0, 0, 0));
        bg.setCornerRadius(12 * density);
        setBackground(bg);
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        this.pdfView = pdfView;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        pdfView.addView(this, lp);
    }

    @Override
    public void destroyLayout() {
        removeCallbacks(hideRunnable);
        if (pdfView != null) {
            pdfView.removeView(this);
        }
    }

    @Override
    public void setScroll(float position) {
        // The position is a fraction of the document, clamped to 0..1.
        relativePosition = Math.max(0f, Math.min(1f, position));
        // While the badge is visible, a pending hide is cancelled so it stays up during continued
        // scrolling; a later hideDelayed schedules the hide again.
        if (!shown()) {
            show();
        } else {
            removeCallbacks(hideRunnable);
        }
        if (pdfView != null) {
            // range is the handle's free travel; with a view 1000 px tall, a handle 60 px tall and
            // position 0.5, the offset is 470. The max() keeps it at the top when the handle is
            // taller than the view.
            float range = pdfView.getHeight() - getHeight();
            setTranslationY(Math.max(0f, range * relativePosition));
        }
    }

    @Override
    public void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
    }

    @Override
    public boolean shown() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideDelayed() {
        // Only one hide is ever pending, and the delay counts from the latest call.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, HIDE_DELAY_MS);
    }
}
