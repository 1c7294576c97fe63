/*
 * Shows the voice-start layout in a dialog that a touch outside the dialog cannot close.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;

import com.torlavel.more.fixer.R;

public class VoiceBeginDialog extends Dialog {
    /**
     * Without a theme argument, the CustomDialogTranslate style is used.
     */
    public VoiceBeginDialog(@NonNull Context context) {
        this(context, R.style.CustomDialogTranslate);
        initDialog(context);
    }

    public VoiceBeginDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initDialog(context);
    }

    protected VoiceBeginDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initDialog(context);
    }

    /**
     * Every constructor calls this, so the outside-touch rule and the layout apply whichever
     * constructor is used.
     */
    private void initDialog(Context context){
        setCanceledOnTouchOutside(false);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_voice_begin, null));
    }
}
