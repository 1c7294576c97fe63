/*
 * Base for bottom sheets built around one live detail record. The constructor asks the subclass
 * for its content view, clears the sheet container's background, and sets the peek height and a
 * hide handler on the sheet behavior. Later, onCreate sizes the window to full width and
 * getExpandedHeight, pins it to the bottom, and then calls onContentReady. The constructor reads
 * the returned view's parent at once, so createContentView must already have attached it with
 * setContentView.
 */
package com.torlavel.more.fixer.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.pritetra.lib_base.base_ui.BaseActivity;
import com.vdolrm.lrmutils.UIUtils.UIUtils;
import com.torlavel.more.fixer.R;
import com.torlavel.more.fixer.bean.LiveDetailBean;

/**
 * 支持底部弹窗的各条目的基类
 */

public abstract class LiveBaseBottomSheetDialog extends BottomSheetDialog {

    protected BaseActivity activity;
    /**
     * Read during construction, after the Dialog constructor has run and the window exists.
     */
    private Window window = getWindow();

    protected LiveDetailBean.DataBean bean;

    public LiveBaseBottomSheetDialog(BaseActivity activity, LiveDetailBean.DataBean bean) {
        super(activity,R.style.Theme_Design_BottomSheetDialog);
        this.activity = activity;
        this.bean = bean;
        // This runs before the subclass constructor body and its field initializers. A subclass
        // field with an initializer that createContentView assigns is overwritten afterwards, and
        // fields set in the subclass constructor are still unset here.
        View view = createContentView();

        //去掉原BottomSheetDialog自带的背景
        try{
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The behavior belongs to the container the dialog placed the content into, not to the
        // content view itself.
        behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setPeekHeight(getPeekHeight());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Swiping the sheet away dismisses the dialog, then resets the state to collapsed
                // so the next show() opens at peek height instead of hidden.
                if(newState == BottomSheetBehavior.STATE_HIDDEN){
                    dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The height comes from the overridable getExpandedHeight. With a 2000-pixel screen the
        // default is 2000 / 5 * 4 = 1600.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, getExpandedHeight());
        window.setGravity(Gravity.BOTTOM);
        onContentReady();
    }

    /**
     * The division happens first: 1999 / 5 = 399, times 2 gives 798.
     */
    protected int getPeekHeight(){
        //默认折叠高度是屏幕高度2/5
        return UIUtils.getResources().getDisplayMetrics().heightPixels / 5 * 2;
    }

    protected int getExpandedHeight(){
        //默认展开高度是屏幕高度4/5
        return UIUtils.getResources().getDisplayMetrics().heightPixels / 5 * 4;
    }

    protected int getScreenHeight(){
        return UIUtils.getResources().getDisplayMetrics().heightPixels;
    }

    private BottomSheetBehavior behavior;

    protected abstract View createContentView();

    /**
     * Hook run at the end of onCreate, after the window is sized; it does nothing by default.
     */
    protected void onContentReady() {}
}
