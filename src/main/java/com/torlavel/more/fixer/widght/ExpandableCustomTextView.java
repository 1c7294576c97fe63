/*
 * Wraps a TextView (id expandable_text) and an ImageView indicator (id expand_collapse) in a
 * vertical layout, and toggles the text between a height clipped to maxCollapsedLines and its full
 * height. setText marks the view for measuring. onMeasure then records the full text height, the
 * clipped height and, after layout, the space around the text. A click on either child flips the
 * expanded flag, stores it in an optional per-position SparseBooleanArray and animates the
 * container height with HeightAnimation. finishAnimation ends the run from whichever comes first:
 * the animation listener or a delayed callback.
 */
package com.torlavel.more.fixer.widght;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritetra.lib_base.base_utils.MyLogV2;
import com.pritetra.lib_base.base_utils.OpenSourceUtils.RxJavaUtil;
import com.torlavel.more.fixer.R;

public class ExpandableCustomTextView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = ExpandableCustomTextView.class.getSimpleName();
    /**
     * Listener for callbacks
     */
    private ExpandListener listener;
    /**
     * The {@link android.widget.TextView} holding the text
     */
    protected TextView textView;
    /**
     * Height of the text with no line limit plus its compound padding, from getTextHeight; updated
     * in onMeasure only when the text has more than maxCollapsedLines lines.
     */
    private int fullTextHeight;
    /**
     * Measured height of the whole view with the text clipped and the indicator shown; the
     * animation target when returning to the clipped state.
     */
    private int collapsedHeight;
    /**
     * Container height minus text view height, read after layout; subtracted from each animated
     * container height so the text view's max height leaves room for the indicator and padding.
     */
    private int offsetHeight;
    /**
     * Line limit of the clipped state; text with this many lines or fewer is never clipped and
     * gets no indicator.
     */
    private int maxCollapsedLines;
    /**
     * The duration of the expand/collapse animation
     */
    private int animDuration;
    /**
     * The starting alpha of the text during the animation
     */
    private float alpha;
    /**
     * True is the clipped state set by maxCollapsedLines, false is full text; the listener
     * receives !expanded as isExpanded and isCollapsed returns !expanded.
     */
    private boolean expanded = true;
    /**
     * Set when a toggle starts and cleared by finishAnimation; while set, touches are intercepted
     * and the delayed callback applies the final frame.
     */
    private boolean animating = false;
    /**
     * When true, once the full text shows, clicks are ignored and all touches are intercepted, so
     * the text cannot be clipped again.
     */
    private boolean onlyAllowExpand = false;
    /**
     * When false, updateIndicator does nothing and the indicator's visibility stops blocking
     * clicks, but onMeasure still leaves the indicator GONE.
     */
    private boolean useCollapsedDrawable = true;
    /**
     * Set by setText and cleared by the next onMeasure while visible, so heights are recomputed
     * once per new text, not on every layout pass.
     */
    private boolean needsMeasure;
    private static final int DEFAULT_MAX_LINES = 8;
    private static final int DEFAULT_ANIM_DURATION = 300;
    private static final float DEFAULT_ALPHA = 0.7f;
    /**
     * Shared store keyed by position for views reused across list rows; null unless the
     * three-argument setText was called.
     */
    private SparseBooleanArray expandStates;
    private int position;


    public ExpandableCustomTextView(Context context) {
        this(context, null);
    }

    public ExpandableCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    @TargetApi(11)
    public ExpandableCustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }


    @Override
    public void setOrientation(int orientation) {
        // HORIZONTAL throws IllegalArgumentException; every other value reaches LinearLayout.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableCustomTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    @Override
    public void onClick(final View v) {
        onClick();
    }

    public void onClick() {
        // Ignores the click when the indicator is in use but not visible (short text, or full text
        // with no collapse drawable), or when only expanding is allowed and the text is already
        // full.
        if (useCollapsedDrawable && View.VISIBLE != indicatorView.getVisibility() || onlyAllowExpand && !expanded) {
            return;
        }
        // The state flips first, so the indicator, listener and store all see the new value.
        expanded = !expanded;
        updateIndicator();

        // Notify Listener
        if (listener != null) {
            listener.onExpandToggled();
        }

        // Save changes
        if (expandStates != null) {
            expandStates.put(position, expanded);
        }

        // Animate
        animating = true;
        // The target is the cached clipped height when going to the clipped state, otherwise the
        // current height plus the hidden part of the text. Example: container 200, text view 160,
        // full text 400 gives 200 + 400 - 160 = 440.
        final int targetHeight = expanded ?
                collapsedHeight
                : getHeight() + fullTextHeight - textView.getHeight();
        Animation animation = new HeightAnimation(this, getHeight(), targetHeight);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(final Animation animation) {
                MyLogV2.d_general("准备结束动画 onAnimationEnd");
                finishAnimation();
            }

            public void onAnimationRepeat(final Animation animation) {
                // Do Nothing
            }

            public void onAnimationStart(final Animation animation) {
                // Text starts at the configured alpha, and HeightAnimation fades it back to 1.
                setViewAlpha(textView, alpha);
            }
        });
        // Stops any toggle still running before the new animation starts from the current height.
        clearAnimation();
        startAnimation(animation);

        // Backup for onAnimationEnd, armed only for a positive duration; because finishAnimation
        // checks animating, only the first of the two callbacks does any work.
        if (animDuration > 0) {
            //新增一个监听,用以延时
            RxJavaUtil.delayLoad(animDuration, new RxJavaUtil.RxCallBack() {
                @Override
                public void loadOver() {
                    if (animating) {
                        // Apply the final frame in case the animation has not reached it yet.
                        textView.setMaxHeight(targetHeight - offsetHeight);
                        if (Float.compare(alpha, 1f) != 0) {
                            setViewAlpha(textView, 1f);
                        }
                        // This fixed pixel height stays until the three-argument setText resets it
                        // to WRAP_CONTENT.
                        ExpandableCustomTextView.this.getLayoutParams().height = targetHeight;
                        ExpandableCustomTextView.this.requestLayout();
                    }
                    finishAnimation();
                }
            });
        }
    }

    /**
     * Finalizes the expand/collapse animation if running.
     */
    private void finishAnimation() {
        // Runs once per toggle because it clears animating. In the clipped state it reapplies the
        // line limit and end ellipsis, since the animation only capped the max height.
        if (animating) {
            try {
                clearAnimation();
                animating = false;
                if (expanded) {
                    textView.setMaxLines(maxCollapsedLines);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                }
                if (listener != null) {
                    listener.onExpandStateChanged(textView, !expanded);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Returning true keeps touches from the children, so no click reaches onClick during an
        // animation or after a one-way expansion.
        return animating || onlyAllowExpand && !expanded;
    }

    /**
     * Interface definition for a callback to be invoked when the collapsed or expanded
     * state has been changed.
     */
    public interface ExpandListener {

        /**
         * Called after the collapsed or expanded state has changed.
         *
         * @param textView   The {@link android.widget.TextView} whose state has changed
         * @param isExpanded <code>true</code> the collapsed state was changed to expanded,
         *                   <code>false</code> the expanded state was changed to collapsed
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);

        /**
         * Called when a click toggles the state, before the animation starts.
         */
        void onExpandToggled();
    }

    /**
     * Each frame interpolates the container height, caps the text view at that height less
     * offsetHeight, and raises alpha toward 1. Example: start 200, end 440, time 0.5 gives 320;
     * with alpha 0.7 the text gets 0.7 + 0.5 × 0.3 = 0.85.
     */
    class HeightAnimation extends Animation {
        private final View target;
        private final int startHeight;
        private final int endHeight;

        public HeightAnimation(final View target, final int startHeight, final int endHeight) {
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            // Copies animDuration from the outer view when constructed.
            setDuration(animDuration);
        }

        @Override
        protected void applyTransformation(final float interpolatedTime, final Transformation t) {
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            textView.setMaxHeight(newHeight - offsetHeight);
            if (Float.compare(alpha, 1f) != 0) {
                setViewAlpha(textView, alpha + interpolatedTime * (1f - alpha));
            }
            target.getLayoutParams().height = newHeight;
            target.requestLayout();
        }

        @Override
        public void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Declares to the framework that this animation changes the view's bounds.
            return true;
        }
    }

    private static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * On API 11 and above sets the alpha property; below that, a zero-length AlphaAnimation with
     * fill-after holds the value and replaces any animation already on the view.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setViewAlpha(final View v, final float alpha) {
        if (hasHoneycomb()) {
            v.setAlpha(alpha);
        } else {
            AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
            // make it instant
            alphaAnimation.setDuration(0);
            alphaAnimation.setFillAfter(true);
            v.startAnimation(alphaAnimation);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable loadDrawable(@NonNull Context context, @DrawableRes int drawableResId) {
        Resources res = context.getResources();
        if (hasLollipop()) {
            return res.getDrawable(drawableResId, context.getTheme());
        }
        return res.getDrawable(drawableResId);
    }

    /**
     * The line top at index lineCount is the bottom of the last line, so this is the laid-out text
     * height; the text view needs a layout, so call this only after measuring.
     */
    private static int getTextHeight(@NonNull TextView textView) {
        return textView.getLayout().getLineTop(textView.getLineCount())
                + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
    }

    private void initAttrs(AttributeSet attrs) {
        // Defaults are 8 lines, 300 ms and alpha 0.7; when no expand drawable is given, a built-in
        // one is loaded.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableCustomTextView);

        maxCollapsedLines = attributes.getInt(R.styleable.ExpandableCustomTextView_ectv_maxCollapsedLines, DEFAULT_MAX_LINES);
        animDuration = attributes.getInt(R.styleable.ExpandableCustomTextView_ectv_animDuration, DEFAULT_ANIM_DURATION);
        alpha = attributes.getFloat(R.styleable.ExpandableCustomTextView_ectv_alpha, DEFAULT_ALPHA);
        expandDrawable = attributes.getDrawable(R.styleable.ExpandableCustomTextView_ectv_expandDrawable);
        collapseDrawable = attributes.getDrawable(R.styleable.ExpandableCustomTextView_ectv_collapseDrawable);
        onlyAllowExpand = attributes.getBoolean(R.styleable.ExpandableCustomTextView_ectv_onlyAllowExpand, false);
        boolean setCollapsedDrawable = attributes.getBoolean(R.styleable.ExpandableCustomTextView_ectv_needCollapseDrawable, false);

        if (null == expandDrawable) {
            expandDrawable = loadDrawable(getContext(), R.drawable.text_zhankai);
        }
        // A collapse drawable is loaded only when ectv_needCollapseDrawable is true. Otherwise
        // updateIndicator hides the indicator in the full-text state.
        if (null == collapseDrawable && setCollapsedDrawable) {
            setCollapsedDrawable();
        }

        attributes.recycle();

        setOrientation(LinearLayout.VERTICAL);
        // Stays hidden until setText gets non-empty text.
        setVisibility(View.GONE);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    /**
     * The inflated children must include ids expandable_text and expand_collapse, or the casts and
     * listener calls fail; both children share this view's onClick.
     */
    private void initViews() {
        textView = (TextView) findViewById(R.id.expandable_text);
        textView.setOnClickListener(this);

        indicatorView = (ImageView) findViewById(R.id.expand_collapse);
        updateIndicator();
        indicatorView.setOnClickListener(this);
    }

    /**
     * In the clipped state it shows the expand drawable; in the full state it shows the collapse
     * drawable, or hides the indicator when there is none.
     */
    private void updateIndicator() {
        if (!useCollapsedDrawable) return;
        if (expanded) {
            indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setImageDrawable(expandDrawable);
        } else if (collapseDrawable == null) {
            indicatorView.setVisibility(View.GONE);
            indicatorView.setImageDrawable(null);
        } else {
            indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setImageDrawable(collapseDrawable);
        }
    }

    private Drawable expandDrawable;
    private Drawable collapseDrawable;
    protected ImageView indicatorView;

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The first pass hides the indicator and removes the line limit to learn the real line
        // count.
        if (needsMeasure && getVisibility() != View.GONE) {
            needsMeasure = false;
            indicatorView.setVisibility(View.GONE);
            textView.setMaxLines(Integer.MAX_VALUE);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Short text returns after one pass with the indicator left GONE, which also blocks
            // clicks through onClick's guard when the indicator is in use.
            if (textView.getLineCount() <= maxCollapsedLines) {
                return;
            }

            fullTextHeight = getTextHeight(textView);

            // Force the text view to show the max collapsed lines so we can calculate how much padding
            // we need above and below the text view.
            if (expanded) {
                // The second pass measures the clipped layout with the indicator shown; in the
                // full state the text keeps no line limit.
                textView.setMaxLines(maxCollapsedLines);
            }

            if (useCollapsedDrawable) {
                indicatorView.setVisibility(View.VISIBLE);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            //展开状态才会执行
            if (expanded) {
                // Posted so both heights are read after layout; until then offsetHeight keeps its
                // previous value, which starts at 0.
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        offsetHeight = ExpandableCustomTextView.this.getHeight() - textView.getHeight();
                    }
                });

                // Cache the collapsed view height
                collapsedHeight = getMeasuredHeight();
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Sets the listener to be called when the text is expanded or collapsed
     *
     * @param listener The {@link ExpandListener}
     */
    public void setOnExpandStateChangeListener(@Nullable ExpandListener listener) {
        this.listener = listener;
    }

    /**
     * Set the text to be shown
     *
     * @param text to show
     */
    public void setText(@Nullable CharSequence text) {
        // Set before the text changes, so the next measure recomputes every height.
        needsMeasure = true;
        textView.setText(text);
        // Null or empty text hides the whole view.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Set the text to be shown
     *
     * @param text       to show
     * @param expandStates SparseBooleanArray to save the expanded/collapsed position of the textView
     * @param position   position of the textView
     */
    public void setText(@Nullable CharSequence text, @NonNull SparseBooleanArray expandStates, int position) {

        // Save the passed in array
        this.expandStates = expandStates;
        this.position = position;

        // Positions never stored default to true, the clipped state.
        boolean isExpanded = expandStates.get(position, true);

        // Make sure animations are completed
        clearAnimation();
        // Save the new expanded state
        expanded = isExpanded;

        updateIndicator();

        setText(text);
        // Clears a fixed height left by an earlier toggle, since a reused view may now show
        // another position; layout params must already exist.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * @return The text of the text view in this LinearLayout
     */
    public @Nullable CharSequence getText() {
        // Before inflation finishes there is no text view, so an empty string is returned.
        if (textView == null) {
            return "";
        }
        return textView.getText();
    }

    /**
     * 设置折叠的时候是否使用展开图标
     */
    public void setUseCollapsedDrawable(boolean useCollapsedDrawable) {
        // Does not change the current indicator; it takes effect on the next updateIndicator call
        // or measure.
        this.useCollapsedDrawable = useCollapsedDrawable;
    }

    /**
     * 是否只允许展开
     */
    public void setOnlyAllowExpand(boolean flag){
        this.onlyAllowExpand=flag;
    }

    /**
     * 设置折叠状态图标
     */
    public void setCollapsedDrawable() {
        // Without this drawable, the indicator is hidden in the full-text state and clicks there
        // are ignored.
        collapseDrawable = loadDrawable(this.getContext(), R.drawable.text_zhedie);
    }

    /**
     * 最大折叠行数(必须小于当前TextView的最大行数,否则无效果)
     */
    public void setMaxCollapsedLines(int num) {
        // Read by onMeasure and finishAnimation, so a new limit fully applies only after the next
        // setText triggers a measure.
        this.maxCollapsedLines = num;
    }

    /**
     * 当前是否是折叠状态
     */
    public boolean isCollapsed() {
        return !expanded;
    }
}
