// Replacement for the zyyoona7 OptionsPickerView: two linked NumberPicker wheels that show their items (as text) and report the selection.
package com.zyyoona7.picker;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zyyoona7.picker.a.b;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends LinearLayout {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final List<T> options1 = new ArrayList<>();
    private final List<List<T>> options2 = new ArrayList<>();
    private b<T> listener;
    private boolean showDivider = true;
    private int dividerColor = 0xFFDDDDDD;
    private int dividerHeight = 1;

    public OptionsPickerView(Context context) {
        this(context, null);
    }

    public OptionsPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        wheel1 = makeWheel(context, "wheel_option1");
        wheel2 = makeWheel(context, "wheel_option2");
        addView(wheel1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(wheel2, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel2, newVal < options2.size() ? options2.get(newVal) : null);
                notifySelected();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                notifySelected();
            }
        });
    }

    /** Each wheel has the id of that name, so that a finger (the host) can tell them apart. */
    private static NumberPicker makeWheel(Context context, String idName) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setId(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        return wheel;
    }

    public void setTextSize(float size, boolean isSp) {
        // NumberPicker takes a text size only from API 29, so below it this stub ignores the size,
        // unlike the library's wheels.
        if (Build.VERSION.SDK_INT >= 29) {
            float px = isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getResources().getDisplayMetrics()) : size;
            wheel1.setTextSize(px);
            wheel2.setTextSize(px);
        }
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        applyDivider();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        applyDivider();
    }

    public void setDividerHeight(float height, boolean isDp) {
        this.dividerHeight = Math.max(1, Math.round(isDp ? TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics()) : height));
        applyDivider();
    }

    public void setTextBoundaryMargin(float margin, boolean isDp) {
        int px = Math.round(isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin,
                getResources().getDisplayMetrics()) : margin);
        setPadding(px, getPaddingTop(), px, getPaddingBottom());
    }

    /** NumberPicker keeps its own line spacing. */
    public void setLineSpacing(float spacing, boolean isDp) {
    }

    /** NumberPicker draws flat, so there is no curvature to refract. */
    public void setRefractRatio(float ratio) {
    }

    public void setOnOptionsSelectedListener(b<T> listener) {
        this.listener = listener;
    }

    /** Shows the first list on the left wheel and, on the right wheel, the sub-list of the item chosen on the left. */
    public void setLinkageData(List<T> first, List<List<T>> second) {
        options1.clear();
        options2.clear();
        if (first != null) {
            options1.addAll(first);
        }
        if (second != null) {
            options2.addAll(second);
        }
        fill(wheel1, options1);
        fill(wheel2, options2.isEmpty() ? null : options2.get(0));
    }

    private void fill(NumberPicker wheel, List<T> items) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        if (items == null || items.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
        } else {
            String[] texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = String.valueOf(items.get(i));
            }
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
        }
        wheel.setValue(0);
    }

    private void notifySelected() {
        if (listener == null) {
            return;
        }
        int pos1 = wheel1.getValue();
        int pos2 = wheel2.getValue();
        T data1 = pos1 < options1.size() ? options1.get(pos1) : null;
        List<T> sub = pos1 < options2.size() ? options2.get(pos1) : null;
        T data2 = sub != null && pos2 < sub.size() ? sub.get(pos2) : null;
        listener.a(pos1, data1, pos2, data2, -1, null);
    }

    /** NumberPicker takes a divider height but no divider colour; the colour is kept only. */
    private void applyDivider() {
        // The selection divider height exists only from API 29, so on older systems the divider
        // can be neither hidden nor resized here.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel1.setSelectionDividerHeight(showDivider ? dividerHeight : 0);
            wheel2.setSelectionDividerHeight(showDivider ? dividerHeight : 0);
        }
    }
}
