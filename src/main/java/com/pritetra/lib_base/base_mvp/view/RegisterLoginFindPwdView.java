/*
 * Gives screens no-op countdown handlers to override. All five form checks go through hint, which
 * shows a toast only for a failed verdict that carries text. A valid field, or a failed one with
 * empty text, shows nothing.
 */
package com.pritetra.lib_base.base_mvp.view;

import com.pritetra.lib_base.base_mvp.listener.OnCheckingInputListener;
import com.pritetra.lib_base.base_mvp.presenter.RecordPresenter;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;
import com.vdolrm.lrmutils.UIUtils.UIUtils;

/**
 * Screen side of a RegisterLoginFindPwdPresenter: request results, the verification-code
 * countdown and the form checks (an invalid field shows its hint as a toast).
 */
public class RegisterLoginFindPwdView extends UniversalViewImpl implements OnCheckingInputListener {

    public void onCountDownStart() {
    }

    /** Seconds left. */
    public void onCountDownTick(long millisUntilFinished) {
    }

    /**
     * The presenter always passes null here, so an override must not dereference it.
     */
    public void onCountDownFinish(RecordPresenter presenter) {
    }

    public void onCountDownCancel() {
    }

    /**
     * Example: (false, "too short") toasts "too short"; (true, "too short") and (false, "") show
     * nothing.
     */
    private void hint(boolean ok, String msg) {
        if (!ok && StringUtils.isNotEmpty(msg)) {
            UIUtils.showToastSafe(msg);
        }
    }

    @Override
    public void isPhoneNumberEffected(boolean effected, String msg) {
        hint(effected, msg);
    }

    @Override
    public void isPasswordEffected(boolean effected, String msg) {
        hint(effected, msg);
    }

    @Override
    public void isVerificationCodeEffected(boolean effected, String msg) {
        hint(effected, msg);
    }

    @Override
    public void isEmailEffected(boolean effected, String msg) {
        hint(effected, msg);
    }

    @Override
    public void isPhoneNumberOrEmailEffected(boolean effected, String msg) {
        hint(effected, msg);
    }
}
