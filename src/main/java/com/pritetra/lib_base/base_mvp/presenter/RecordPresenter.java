package com.pritetra.lib_base.base_mvp.presenter;

/**
 * Handed to RegisterLoginFindPwdView.onCountDownFinish; no presenter records anything yet, so it
 * is passed as null.
 */
public class RecordPresenter {
}
