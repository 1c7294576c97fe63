/*
 * Describes the text, buttons and closing behaviour of a dialog. There are no setters, so each
 * getter returns whatever its field held after construction.
 */
package com.torlavel.more.fixer.bean;
public class LogoutAccountDialogBean {
    private String array_button;
    private String content;
    private String otherExtra;
    private String style_button;
    private String tip;
    private String title;
    /**
     * These three booleans default to false, so a missing value reads as false from
     * isBackTouchFinish, isNeedCloseImv and isOutSideTouchFinish.
     */
    private boolean backTouchFinish;
    private boolean needCloseImv;
    private boolean outSideTouchFinish;

    public String getArray_button() {
        return array_button;
    }

    public String getContent() {
        return content;
    }

    public String getOtherExtra() {
        return otherExtra;
    }

    public String getStyle_button() {
        return style_button;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBackTouchFinish() {
        return backTouchFinish;
    }

    public boolean isNeedCloseImv() {
        return needCloseImv;
    }

    public boolean isOutSideTouchFinish() {
        return outSideTouchFinish;
    }
}
