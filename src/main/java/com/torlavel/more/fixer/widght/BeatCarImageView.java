/*
 * Draws a hammer bitmap while the view is pressed and animates it in a short strike from above and
 * to the right of the touch point down onto it. onTouchEvent records the touch point and the
 * released flag, then invalidates. onDraw places and draws the hammer, and its first draw after a
 * press starts the animation. Each animation frame moves the hammer and redraws; the end of the
 * animation resets all state and hides the hammer. An optional listener is told of each press and
 * each release or cancel.
 */
package com.torlavel.more.fixer.widght;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.torlavel.more.fixer.R;

public class BeatCarImageView extends AppCompatImageView {
    /**
     * Pixel offsets for the start of the strike, 300 px right of and 150 px above the touch point;
     * a touch at (100, 400) starts the hammer at (400, 250).
     */
    private static final int HAMMER_OFFSET_X = 300;
    private static final int HAMMER_OFFSET_Y = 150;
    /**
     * Current hammer draw position; (0, 0) marks "not placed yet" and is restored when the
     * animation ends.
     */
    private float hammerX = 0;
    private float hammerY = 0;

    private float touchX = 0;
    private float touchY = 0;

    /**
     * True while no press is active; the hammer is drawn only while this is false.
     */
    private boolean released = true;

    private Bitmap hammerBitmap = null;
    private int hammerWidth = 0;
    private int hammerHeight = 0;

    /**
     * Keeps onDraw from starting a second animation, since every animation frame calls invalidate
     * and so runs onDraw again.
     */
    private boolean animating = false;

    private Paint paint = new Paint();

    private OnPosListener posListener;

    public BeatCarImageView(Context context) {
        this(context, null);
    }

    public BeatCarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeatCarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadBitmap();
    }

    /**
     * Decodes the hammer once at construction so onDraw only has to draw it.
     */
    private void loadBitmap() {
        hammerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.beatcar_hammer);
        hammerWidth = hammerBitmap.getWidth();
        hammerHeight = hammerBitmap.getHeight();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!released) {

            // On the first draw after a press, the hammer is placed at the strike's start point,
            // the same point the animation starts from.
            if (hammerX == 0 && hammerY == 0) {
                hammerX = touchX + HAMMER_OFFSET_X;
                hammerY = touchY - HAMMER_OFFSET_Y;
            }

            MyLogV2.d_general("绘制锤子");
            canvas.drawBitmap(hammerBitmap, hammerX, hammerY, paint);
            // onDraw is what starts the animation, so it begins only once the view has actually
            // been drawn after a press.
            if (!animating) {
                MyLogV2.d_general("开始动画");
                startAnimation();
            }
        }
    }

    private void startAnimation() {
        animating = true;
        // The strike runs in a straight line from the offset point to the touch point, for example
        // from (400, 250) to (100, 400).
        BeatPosition start = new BeatPosition(touchX + HAMMER_OFFSET_X, touchY - HAMMER_OFFSET_Y);
        BeatPosition end = new BeatPosition(touchX, touchY);
        ValueAnimator beatAnim = ValueAnimator.ofObject(new BeatPositionEvaluator(), start, end);
        beatAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame copies the interpolated point into the draw position and redraws.
                BeatPosition p = (BeatPosition) animation.getAnimatedValue();
                hammerX = p.getX();
                hammerY = p.getY();
                invalidate();
            }
        });
        beatAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                MyLogV2.d_general("动画结束");
                // Setting released to true hides the hammer on the next draw even if the finger is
                // still down, and zeroing the position makes the next press place it afresh.
                animating = false;
                released = true;
                hammerX = 0;
                hammerY = 0;
                invalidate();
            }
        });
        // The whole strike lasts 100 ms.
        beatAnim.setDuration(100);
        beatAnim.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MyLogV2.d_general("ev=" + ev.getAction());
        // Returning true on ACTION_DOWN keeps this view receiving the UP or CANCEL that follows.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            MyLogV2.d_general("按下");
            released = false;
            touchX = ev.getX();
            touchY = ev.getY();
            invalidate();
            if (posListener != null) {
                posListener.onPosChanged(released, touchX, touchY);
            }
            return true;
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            released = true;
            invalidate();
            if (posListener != null) {
                posListener.onPosChanged(released, touchX, touchY);
            }
            return true;
        }

        // Other actions, such as ACTION_MOVE, go to the default handling.
        return super.onTouchEvent(ev);
    }

    public void setOnPosListener(OnPosListener listener) {
        this.posListener = listener;
    }


    /**
     * Value type that the animator interpolates between the start and end points.
     */
    class BeatPosition {
        private float posX, posY;

        public BeatPosition(float x, float y) {
            posX = x;
            posY = y;
        }

        public float getX() {
            return posX;
        }

        public float getY() {
            return posY;
        }
    }

    class BeatPositionEvaluator implements TypeEvaluator {

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            BeatPosition start = (BeatPosition) startValue;
            BeatPosition end = (BeatPosition) endValue;
            float x = start.getX() + ((end.getX() - start.getX()) * fraction);
            float y = start.getY() + (end.getY() - start.getY()) * fraction;
            return new BeatPosition(x, y);
        }
    }

    /**
     * Called with the released flag and the press coordinates, on press and again on release or
     * cancel.
     */
    public interface OnPosListener {
        void onPosChanged(boolean release, float x, float y);
    }
}
