/*
 * The constructor wires two listeners to the view. CheckingInputModel gets the view, so every
 * field check reports straight to the screen while also returning its verdict here. The presenter
 * is itself the listener of the countdown timer. It follows the timer's start, finish and cancel
 * callbacks to know whether a countdown is running, and it forwards each stage to the view.
 */
package com.pritetra.lib_base.base_mvp.presenter;

import com.pritetra.lib_base.base_mvp.BaseCheckingInputModel;
import com.pritetra.lib_base.base_mvp.BaseNetModelImpl;
import com.pritetra.lib_base.base_mvp.model.CheckingInputModel;
import com.pritetra.lib_base.base_mvp.view.RegisterLoginFindPwdView;
import com.pritetra.lib_base.base_utils.CountDownTimer;

/**
 * UniversalPresenter for the account screens: besides the request it checks the form fields
 * (verdicts go to the view) and runs the 60-second verification-code countdown.
 */
public class RegisterLoginFindPwdPresenter extends UniversalPresenter implements CountDownTimer.OnCountDownListenerSupplement {

    private final RegisterLoginFindPwdView view;
    private final BaseCheckingInputModel checkingInputModel;
    private CountDownTimer countDownTimer;
    private boolean isTimerCountDowning = false;

    public RegisterLoginFindPwdPresenter(RegisterLoginFindPwdView view, Class<? extends BaseNetModelImpl> modelClass) {
        super(view, modelClass);
        this.view = view;
        this.checkingInputModel = new CheckingInputModel(view);
        // Passing this routes every timer stage back through the four on-methods below.
        this.countDownTimer = new CountDownTimer(60L, 1, this);
    }

    /** Starts the countdown unless one is running. */
    public void countDownStart() {
        // The flag is set only by the onCountDownStart callback, so a second tap while the timer
        // runs does nothing; after countDownDestroy the null timer makes this a no-op.
        if (!isTimerCountDowning && countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public void countDownStop() {
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

    /** Stops the countdown for good (the screen is closing). */
    public void countDownDestroy() {
        if (countDownTimer != null) {
            // Nulling the timer makes every later start or stop call do nothing, so the countdown
            // cannot be restarted.
            countDownTimer.stop();
            countDownTimer = null;
        }
    }

    public boolean checkPhoneNumber(String phoneNumber) {
        return checkingInputModel.checkingPhoneNumber(phoneNumber);
    }

    public boolean checkPassworld(String password) {
        return checkingInputModel.checkingPassworkd(password);
    }

    public boolean checkVerificationCode(String code, String recVerificationCode) {
        return checkingInputModel.checkingVerificationCode(code, recVerificationCode);
    }

    @Override
    public void onCountDownStart() {
        isTimerCountDowning = true;
        view.onCountDownStart();
    }

    @Override
    public void onCountDownTick(long millisUntilFinished) {
        view.onCountDownTick(millisUntilFinished);
    }

    @Override
    public void onCountDownFinish() {
        // Clearing the flag here is what lets countDownStart run the timer again.
        isTimerCountDowning = false;
        view.onCountDownFinish(null);
    }

    @Override
    public void onCountDownCancel() {
        isTimerCountDowning = false;
        view.onCountDownCancel();
    }
}
