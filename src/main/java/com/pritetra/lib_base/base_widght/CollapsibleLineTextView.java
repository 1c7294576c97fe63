package com.pritetra.lib_base.base_widght;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Text shown in at most three lines; a tap on it shows the whole text. The listener hears
 * onCllapse(true) when the whole text is shown (so a "collapse" control can be offered) and
 * onCllapse(false) when it is folded again.
 */
public class CollapsibleLineTextView extends TextView {

    private static final int COLLAPSED_LINES = 3;

    private OnCollapseListener onCollapseListener;
    private boolean expanded;

    public CollapsibleLineTextView(Context context) {
        this(context, null);
    }

    public CollapsibleLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsibleLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!expanded && getLayout() != null && getLayout().getEllipsisCount(getLineCount() - 1) > 0) {
                    setExpanded(true);
                }
            }
        });
    }

    public interface OnCollapseListener {
        void onCllapse(boolean isCollapse);
    }

    public void setOnCollapseListener(OnCollapseListener onCollapseListener) {
        this.onCollapseListener = onCollapseListener;
    }

    /** Sets the text, folded. */
    public void setFullString(String text) {
        setText(text);
        setExpanded(false);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        if (onCollapseListener != null) {
            onCollapseListener.onCllapse(expanded);
        }
    }
}
