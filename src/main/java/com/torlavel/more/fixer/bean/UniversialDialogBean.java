/*
 * Collects the settings for a general-purpose dialog: title, content and tip text, whether a close
 * icon shows, how touches outside or the back key dismiss it, an extra Bundle, and the button
 * labels with their colour styles. Every setter returns this, so calls chain, as in new
 * UniversialDialogBean().setTitle(t).setContent(c).
 */
package com.torlavel.more.fixer.bean;

import android.os.Bundle;

/**
 * dialog 通用弹窗功能
 */

public class UniversialDialogBean {

    //按钮风格
    /**
     * 确定按钮的配色问题:背景白色/字体灰色
     */
    public static final int STYLE_BGWHITE_TXTGRAY = 3;
    //确定按钮的配色问题:背景白色/ 字体主题色
    public static final int STYLE_BGWHITE_TXTMAIN = 2;
    //确定按钮的配色问题:背景主题色/ 字体白色
    public static final int STYLE_BGMAIN_TXTWHITE = 1;
    //确定按钮的配色问题:背景红色/ 字体白色
    public static final int STYLE_BGRED_TXTWHITE = 4;

    private String title = "";
    private String content = "";
    private String tip = "";
    /**
     * By default the close icon shows, an outside touch leaves the dialog open and the back key
     * dismisses it.
     */
    private boolean needCloseImv = true;
    private boolean outSideTouchFinish = false;
    private boolean backTouchFinish = true;
    //额外的值传递 Bundle统一
    private Bundle otherExtra;
    /**
     * The default labels are Cancel then OK, and style_button pairs with them by position: Cancel
     * gets STYLE_BGWHITE_TXTMAIN and OK gets STYLE_BGMAIN_TXTWHITE.
     */
    private String[] array_button = new String[]{"取消", "确定"};
    private int[] style_button = new int[]{STYLE_BGWHITE_TXTMAIN, STYLE_BGMAIN_TXTWHITE};

    public String getTitle() {
        return title;
    }

    public UniversialDialogBean setTitle(String title) {
        this.title = title;
        return this;

    }

    public String getContent() {
        return content;
    }

    public UniversialDialogBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getTip() {
        return tip;
    }

    public UniversialDialogBean setTip(String tip) {
        this.tip = tip;
        return this;

    }

    public boolean isNeedCloseImv() {
        return needCloseImv;
    }

    public UniversialDialogBean setNeedCloseImv(boolean needCloseImv) {
        this.needCloseImv = needCloseImv;
        return this;
    }

    public boolean isOutSideTouchFinish() {
        return outSideTouchFinish;
    }

    public UniversialDialogBean setOutSideTouchFinish(boolean outSideTouchFinish) {
        this.outSideTouchFinish = outSideTouchFinish;
        return this;
    }

    public boolean isBackTouchFinish() {
        return backTouchFinish;
    }

    public UniversialDialogBean setBackTouchFinish(boolean backTouchFinish) {
        this.backTouchFinish = backTouchFinish;
        return this;
    }

    /**
     * otherExtra has no default and stays null until setOtherExtra is called.
     */
    public Bundle getOtherExtra() {
        return otherExtra;
    }

    public UniversialDialogBean setOtherExtra(Bundle otherExtra) {
        this.otherExtra = otherExtra;
        return this;
    }

    public String[] getArray_button() {
        return array_button;
    }

    /**
     * Stores the given array itself rather than a copy, so later edits by the caller show through;
     * passing new labels does not touch style_button.
     */
    public UniversialDialogBean setArray_button(String[] array_button) {
        this.array_button = array_button;
        return this;
    }

    public int[] getStyle_button() {
        return style_button;
    }

    public UniversialDialogBean setStyle_button(int[] style_button) {
        this.style_button = style_button;
        return this;
    }
}
