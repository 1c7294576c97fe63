package com.pritetra.lib_base.base_ui;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.pritetra.lib_base.R;

/**
 * Base screen: screens open from the right by default, and these helpers open and close them
 * with the other transitions.
 */
public class BaseActivity extends AppCompatActivity {

    /** Opens the screen sliding in from the right. */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.vdo_in_from_right, R.anim.vdo_out_to_left);
    }

    /** Opens the screen sliding up from the bottom. */
    public void startActivityBottomAnim(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.vdo_in_from_bottom, R.anim.vdo_out_to_top);
    }

    public void startActivityForResultBottomAnim(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.vdo_in_from_bottom, R.anim.vdo_out_to_top);
    }

    public void startActivityForResultNoAnim(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(0, 0);
    }

    /** Closes the screen sliding out to the right (back to the screen on the left). */
    public void finishAndAnimation() {
        finish();
        overridePendingTransition(R.anim.vdo_in_from_left, R.anim.vdo_out_to_right);
    }

    /** Closes the screen sliding out to the left. */
    public void finishAndAnimationReverse() {
        finish();
        overridePendingTransition(R.anim.vdo_in_from_right, R.anim.vdo_out_to_left);
    }

    public void finishNoAnimation() {
        finish();
        overridePendingTransition(0, 0);
    }
}
