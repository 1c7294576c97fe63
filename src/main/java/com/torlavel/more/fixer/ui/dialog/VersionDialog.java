/*
 * Shows the version-update layout as a plain dialog whose back key can be disabled through
 * setBackBlocked.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.torlavel.more.fixer.R;

/**
 * description : 版本更新提示框
 */
public class VersionDialog extends Dialog {
    /**
     * False by default, so back closes the dialog as usual until setBackBlocked(true) is called.
     */
    private boolean backBlocked = false;

    public VersionDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public VersionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected VersionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with a null parent drops the root view's own layout params from the layout
        // file.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_version, null);
        setContentView(layoutView);
    }

    public void setBackBlocked(boolean backBlocked){
        this.backBlocked = backBlocked;
    }

    @Override
    public void onBackPressed() {
        // When blocked, the back press is dropped and the dialog stays open.
        if(!backBlocked){super.onBackPressed();}
    }
}
