/*
 * Shows a slide puzzle over the view's image. createCaptcha draws the current drawable into an
 * off-screen bitmap the size of the view, picks a gap square and copies that square out as the
 * piece. setCurrentSwipeValue moves the piece's left edge along the gap's row, and onDraw shades
 * the gap and draws the framed piece at that offset. matchCaptcha compares the piece's offset with
 * the gap's left edge, within a small tolerance. createCaptcha needs a laid-out view and a
 * drawable; until it succeeds, piece is null and both drawing and matching do nothing.
 */
package com.torlavel.more.fixer.widght;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.util.Random;

/**
 * Slide-puzzle captcha over the shown picture: createCaptcha cuts a square piece out of the
 * picture (the gap is shaded), setCurrentSwipeValue moves the piece along its row, and
 * matchCaptcha tells the callback whether the piece sits on the gap.
 */
public class SwipeCaptchaView extends AppCompatImageView {

    public interface MatchCallback {
        void onMatchSuccess(SwipeCaptchaView swipeCaptchaView, int surplusSwipe, int maxSwipe);

        void onMatchFailed(SwipeCaptchaView swipeCaptchaView);
    }

    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final int pieceSize;
    private final int tolerance;
    private MatchCallback matchCallback;
    private int presetTop = -1;
    private int presetLeft = -1;
    private int gapTop;
    private int gapLeft;
    private int swipe = 0;
    private Bitmap piece;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Both sizes scale with screen density; at density 2 the piece is 100 px square and the
        // tolerance is 12 px.
        pieceSize = (int) (50 * density);
        tolerance = (int) (6 * density);
        gapPaint.setColor(Color.argb(160, 0, 0, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(Math.max(1f, 2 * density));
        borderPaint.setColor(Color.WHITE);
    }

    /**
     * Places the gap at this top, and at least this far from the left.
     */
    public void setTopAndLeft(int top, int left) {
        this.presetTop = top;
        this.presetLeft = left;
    }

    public void setMatchCallback(MatchCallback matchCallback) {
        this.matchCallback = matchCallback;
    }

    /**
     * Cuts a new piece out of the picture now shown.
     */
    public void createCaptcha() {
        int w = getWidth();
        int h = getHeight();
        Drawable drawable = getDrawable();
        // The width must exceed two pieces because the gap is kept at least one piece away from
        // the start position. When this check fails, the previous piece and gap stay as they were.
        if (w <= pieceSize * 2 || h <= pieceSize || drawable == null) {
            return;
        }
        Bitmap full = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(full);
        // Padding and the image matrix are applied as the ImageView applies them, so the bitmap's
        // pixels line up with what is on screen and the piece matches the picture under the gap.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        if (getImageMatrix() != null) {
            canvas.concat(getImageMatrix());
        }
        drawable.draw(canvas);
        // The preset top is used only if a whole piece fits below it; otherwise the top is random
        // in 0..h-pieceSize. For example, with h=300 and piece 100, the top falls in 0..200.
        gapTop = presetTop >= 0 && presetTop + pieceSize <= h ? presetTop : random.nextInt(h - pieceSize + 1);
        // With w=500, piece 100 and no preset, minLeft is 100, range is 300 and gapLeft is
        // 100..399. With presetLeft 450, range is clamped up to 1 so nextInt does not throw, and
        // the min() pulls gapLeft back to 400, keeping the gap inside the view.
        int minLeft = Math.max(pieceSize, presetLeft >= 0 ? presetLeft : 0);
        int range = Math.max(1, w - pieceSize - minLeft);
        gapLeft = Math.min(w - pieceSize, minLeft + random.nextInt(range));
        piece = Bitmap.createBitmap(full, gapLeft, gapTop, pieceSize, pieceSize);
        // A new puzzle always starts with the piece at the left edge.
        swipe = 0;
        invalidate();
    }

    public int getMaxSwipeValue() {
        // The piece's left edge may travel until its right edge meets the view's right edge.
        return Math.max(0, getWidth() - pieceSize);
    }

    public void setCurrentSwipeValue(int value) {
        // Out-of-range values are clamped, so callers can pass raw slider progress.
        swipe = Math.max(0, Math.min(getMaxSwipeValue(), value));
        invalidate();
    }

    /**
     * Checks whether the piece sits on the gap (within a few pixels).
     */
    public void matchCaptcha() {
        if (matchCallback == null || piece == null) {
            return;
        }
        // Piece and gap share the same row, so only the horizontal distance counts. For example,
        // swipe 205, gap 200 and tolerance 12 succeed with surplusSwipe 5.
        int distance = Math.abs(swipe - gapLeft);
        if (distance <= tolerance) {
            matchCallback.onMatchSuccess(this, distance, getMaxSwipeValue());
        } else {
            matchCallback.onMatchFailed(this);
        }
    }

    /**
     * Puts the piece back to the start.
     */
    public void resetCaptcha() {
        swipe = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (piece == null) {
            return;
        }
        // Drawing order matters: the gap shade first, then the piece over the image, then its
        // border on top.
        canvas.drawRect(gapLeft, gapTop, gapLeft + pieceSize, gapTop + pieceSize, gapPaint);
        canvas.drawBitmap(piece, swipe, gapTop, null);
        canvas.drawRect(swipe, gapTop, swipe + pieceSize, gapTop + pieceSize, borderPaint);
    }
}
