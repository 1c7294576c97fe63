/*
 * Clips its drawing to a rounded rectangle whose corners are chosen by four flags. Each setBe...
 * call sets all four flags and redraws. onDraw rebuilds the clip path from the current size and
 * flags, then lets ImageView draw the picture inside it. The radius is fixed at 4 dp.
 */
package com.pritetra.lib_base.base_widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView with rounded corners. By default all four are rounded (setBeOnly); a picture in a
 * row rounds only its outer corners (setBeLeft / setBeMiddle / setBeRight), a card picture only
 * its top ones (setBeTop).
 */
public class RoundImageView extends ImageView {

    private final float radius;
    private boolean topLeft = true, topRight = true, bottomRight = true, bottomLeft = true;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp in pixels, for example 12 px at density 3.
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    private void setCorners(boolean tl, boolean tr, boolean br, boolean bl) {
        topLeft = tl;
        topRight = tr;
        bottomRight = br;
        bottomLeft = bl;
        // Redraws so the new corners show without waiting for another change.
        invalidate();
    }

    public void setBeOnly() {
        setCorners(true, true, true, true);
    }

    public void setBeLeft() {
        setCorners(true, false, false, true);
    }

    public void setBeMiddle() {
        setCorners(false, false, false, false);
    }

    public void setBeRight() {
        setCorners(false, true, true, false);
    }

    public void setBeTop() {
        setCorners(true, true, false, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        float tl = topLeft ? radius : 0, tr = topRight ? radius : 0, br = bottomRight ? radius : 0, bl = bottomLeft ? radius : 0;
        path.reset();
        // The array holds an x and a y radius for each corner, clockwise from top-left, so each
        // pair repeats one value. A corner that is left square gets 0.
        path.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        // The canvas state is saved and restored around the drawing, so the clip applies only to
        // this picture.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
