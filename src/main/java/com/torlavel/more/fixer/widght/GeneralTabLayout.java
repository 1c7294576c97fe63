/*
 * A TabLayout given a fixed look at construction: white background, 1 dp indicator in main_color,
 * grey and main_color tab text, centred scrollable tabs. Each constructor calls applyStyle, so XML
 * attributes are overridden. setTabPadding later resizes each tab to its text width and spaces
 * tabs with margins by reading a private field of the tab views through reflection.
 */
package com.torlavel.more.fixer.widght;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;

import java.lang.reflect.Field;

/**
 * 统一规格的TabLayout
 */
public class GeneralTabLayout extends TabLayout {
    public GeneralTabLayout(Context context) {
        super(context);
        applyStyle();
    }

    public GeneralTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public GeneralTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStyle();
    }

    /**
     * Runs after the superclass constructor, so these values replace any set by XML attributes.
     */
    private void applyStyle() {
        setBackgroundColor(Color.parseColor("#ffffff"));
        setSelectedTabIndicatorHeight(UIUtils.dip2px(1));
        setSelectedTabIndicatorColor(getResources().getColor(R.color.main_color));
        setTabTextColors(getResources().getColor(R.color.txt_color_2c2c2c),
                getResources().getColor(R.color.main_color));
        setFillViewport(false);
        setTabGravity(GRAVITY_CENTER);
        setTabMode(MODE_SCROLLABLE);
    }

    /**
     * 设置tab页左右间距
     */
    @Deprecated
    public void setTabPadding(final int padding) {
        // Posted so the tab strip and its tab views exist and may already be laid out when the
        // loop runs.
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Assumes the first child is the LinearLayout strip that holds one view per
                    // tab.
                    LinearLayout mTabStrip = (LinearLayout) getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //反射调用mTextView字段
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //根据文字宽度来定宽度
                        int width = mTextView.getWidth();
                        // Before layout the width is 0, so the text is measured unconstrained to
                        // get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距 注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        // Half the padding goes on each side with integer division; for example 40
                        // gives 20 and 20, and 41 also gives 20 and 20.
                        params.leftMargin = padding / 2;
                        params.rightMargin = padding / 2;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
