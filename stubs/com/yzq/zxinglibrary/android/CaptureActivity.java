// Replacement for the yzq zxing scan screen: there is no camera to scan with, so it shows an empty scan frame and going back answers "cancelled".
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yzq.zxinglibrary.bean.ZxingConfig;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        int frameColor = Color.GREEN;
        Object config = getIntent().getSerializableExtra("zxingConfig");
        if (config instanceof ZxingConfig && ((ZxingConfig) config).getFrameLineColor() != 0) {
            try {
                frameColor = getResources().getColor(((ZxingConfig) config).getFrameLineColor());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TextView frame = new TextView(this);
        frame.setGravity(Gravity.CENTER);
        frame.setTextColor(Color.WHITE);
        frame.setText("No camera");
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * getResources().getDisplayMetrics().density), frameColor);
        frame.setBackground(border);
        int side = (int) (240 * getResources().getDisplayMetrics().density);
        root.addView(frame, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        setContentView(root);
    }
}
