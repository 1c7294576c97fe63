package com.pritetra.lib_base.base_mvp;

/**
 * Checks of the account form fields; each reports its verdict to the listener and returns it.
 */
public interface BaseCheckingInputModel {
    boolean checkingPhoneNumber(String phoneNumber);

    boolean checkingPassworkd(String password);

    boolean checkingVerificationCode(String myVerificationCode, String recVerificationCode);

    boolean checkingEmail(String email);

    boolean checkingPhoneNumberOrEmail(String account);
}
