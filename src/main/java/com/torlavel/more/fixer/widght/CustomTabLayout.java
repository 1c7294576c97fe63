/*
 * Sets up a tab strip with a fixed look at construction: indicator color and size, normal and
 * selected text colors, and scrollable mode. Selection changes are handled by a listener that
 * gives each affected tab a custom text view and restyles it. The ctl_scaleText attribute picks
 * which listener is installed. With scaling, selected text is 18 sp and bold and unselected text
 * is 14 sp and regular; without it, only the bold state changes. Tabs are restyled only when their
 * selection changes, so a tab that has never been selected or unselected keeps its default look.
 */
package com.torlavel.more.fixer.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTabLayout);
        // When ctl_scaleText is absent, scaling defaults to on.
        boolean scaleText = ta.getBoolean(R.styleable.CustomTabLayout_ctl_scaleText, true);
        // Only one attribute is needed, so the array is released at once and the value is passed
        // on as a plain boolean.
        ta.recycle();
        initTabs(scaleText);
    }

    private void initTabs(boolean scaleText) {
        // The indicator is 4 dp high and 16 dp wide, converted to pixels by the helper.
        setSelectedTabIndicatorColor(getResources().getColor(R.color.main_color));
        setSelectedTabIndicatorHeight(UIUtils.dip2px(4));
        setSelectedTabIndicatorWidth(UIUtils.dip2px(16));

        // The first color is used for normal tabs and the second for the selected tab.
        setTabTextColors(getResources().getColor(R.color.txt_color_666666), getResources().getColor(R.color.txt_color_000000));
        setTabMode(MODE_SCROLLABLE);

        // the selected tab gets a larger bold text, the others fall back to the normal size
        if (scaleText) {
            addOnTabSelectedListener(new OnTabSelectedListener() {
                @Override
                public void onTabSelected(Tab tab) {
                    // The text layout is inflated on the first selection change; it must contain a
                    // view with id text1, or the lines after it fail.
                    if (tab.getCustomView() == null)
                        tab.setCustomView(R.layout.tablayout_text);
                    TextView text = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                    try {
                        // Reapplying the tab text appearance first means the color, size and bold
                        // set below win over it; a failure here is logged and styling goes on.
                        TextViewCompat.setTextAppearance(text, tabTextAppearance);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    // The full color state list is applied, so the text picks the selected or
                    // normal color from the tab's state.
                    text.setTextColor(getTabTextColors());
                    // 18 sp for the selected tab against 14 sp for unselected ones gives the
                    // enlarged effect.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    text.getPaint().setFakeBoldText(true);
                }

                @Override
                public void onTabUnselected(Tab tab) {
                    if (tab.getCustomView() == null)
                        tab.setCustomView(R.layout.tablayout_text);
                    TextView text = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                    try {
                        TextViewCompat.setTextAppearance(text, tabTextAppearance);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    text.setTextColor(getTabTextColors());
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    text.getPaint().setFakeBoldText(false);
                }

                // Tapping the selected tab again leaves its style unchanged.
                @Override
                public void onTabReselected(Tab tab) {

                }
            });
        } else {
            // Same steps as the scaling listener but without setting a size, so the text keeps the
            // size from the text appearance and only its bold state changes.
            addOnTabSelectedListener(new OnTabSelectedListener() {

                @Override
                public void onTabSelected(Tab tab) {
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.tablayout_text);
                    }
                    TextView text = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                    try {
                        TextViewCompat.setTextAppearance(text, tabTextAppearance);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    text.setTextColor(getTabTextColors());
                    text.getPaint().setFakeBoldText(true);
                }

                @Override
                public void onTabUnselected(Tab tab) {
                    if (tab.getCustomView() == null)
                        tab.setCustomView(R.layout.tablayout_text);
                    TextView text = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                    try {
                        TextViewCompat.setTextAppearance(text, tabTextAppearance);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    text.setTextColor(getTabTextColors());
                    text.getPaint().setFakeBoldText(false);
                }

                @Override
                public void onTabReselected(Tab tab) {

                }
            });
        }
    }
}
