/*
 * Shows the voice-error layout as a dialog that closes itself one second after show, or earlier on
 * an outside touch.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.torlavel.more.fixer.R;

public class VoiceErrorDialog extends Dialog {
    public VoiceErrorDialog(@NonNull Context context) {
        this(context, R.style.CustomDialogTranslate);
        initDialog(context);
    }

    public VoiceErrorDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initDialog(context);
    }

    protected VoiceErrorDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initDialog(context);
    }

    private void initDialog(Context context){
        setCanceledOnTouchOutside(true);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_voice_error, null));
    }

    @Override
    public void show() {
        super.show();
        // The Handler binds to the looper of the thread calling show and runs dismiss 1000 ms
        // later. Calling show again posts a further delayed dismiss.
        new Handler().postDelayed(()->{
            // If the host window is gone by then, dismiss can throw; the exception is printed
            // instead of crashing the app.
            try {
                dismiss();
            }catch (RuntimeException exception){
                ThrowableExtension.printStackTrace(exception);
            }
        }, 1000);
    }
}
