/*
 * Receives each form-field verdict as a flag plus hint text, and the countdown's stages: start,
 * each tick, then finish or cancel.
 */
package com.pritetra.lib_base.base_mvp;

/**
 * Screen side of a BaseRegisterLoginFindPwdPresenter.
 */
public interface BaseRegisterLoginFindPwdView {
    void isPhoneNumberEffected(boolean isOK, String hint);

    void isPasswordEffected(boolean isOK, String hint);

    void isVerificationCodeEffected(boolean isOK, String hint);

    void isEmailEffected(boolean isOK, String hint);

    void isPhonenumberOrEmailEffected(boolean isOK, String hint);

    void onCountDownStart();

    void onCountDownTick(long millisUntilFinished);

    void onCountDownFinish(String msg);

    void onCountDownCancel();
}
