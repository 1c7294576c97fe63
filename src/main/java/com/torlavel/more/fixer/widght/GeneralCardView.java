/*
 * A CardView whose corner radius comes from the cardview_corner_radius dimension; the shorter
 * constructors chain to the three-argument one, so the radius is applied once per instance.
 */
package com.torlavel.more.fixer.widght;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;

public class GeneralCardView extends CardView {
    public GeneralCardView(Context context) {
        this(context, null);
    }

    public GeneralCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCornerRadius();
    }

    private void applyCornerRadius() {
        setRadius(UIUtils.getDimens(R.dimen.cardview_corner_radius));
    }
}
