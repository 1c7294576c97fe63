package com.pritetra.lib_base.base_mvp.listener;

/**
 * Verdicts of the form checks: valid, or invalid with the text to show.
 */
public interface OnCheckingInputListener {
    void isPhoneNumberEffected(boolean effected, String msg);

    void isPasswordEffected(boolean effected, String msg);

    void isVerificationCodeEffected(boolean effected, String msg);

    void isEmailEffected(boolean effected, String msg);

    void isPhoneNumberOrEmailEffected(boolean effected, String msg);
}
