package com.pritetra.lib_base.base_ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * Shows the app's simple dialogs.
 */
public class UIDialog {

    /**
     * Shows view as a dialog without a frame.
     *
     * @param touchOutsideCancels 1: a touch outside closes it; 0: it stays
     * @param dismissListener     called when it closes; may be null
     */
    public static Dialog dialogFromView(Context context, View view, int touchOutsideCancels, DialogInterface.OnDismissListener dismissListener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(touchOutsideCancels == 1);
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.show();
        return dialog;
    }

    /** Shows a spinning progress dialog with a title and a message; the back key closes it. */
    public static Dialog dialogProgress(Context context, String title, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
