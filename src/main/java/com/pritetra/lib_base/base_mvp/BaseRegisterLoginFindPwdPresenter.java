/*
 * Base presenter for register, login and password-recovery screens that wires input validation and
 * a countdown timer to one view. The constructor builds a CheckingInputModel with this presenter
 * as its listener. Each check* call runs that model, which reports back through the is*Effected
 * callbacks here, and those are passed unchanged to the view. The timer likewise calls back into
 * the onCountDown* methods, which keep isTimerCountDowning in step and relay to the view. The
 * network model comes from the subclass through getNetModel(Class), not the no-argument variant.
 */
package com.pritetra.lib_base.base_mvp;

import com.pritetra.lib_base.base_mvp.listener.OnCheckingInputListener;
import com.pritetra.lib_base.base_mvp.model.CheckingInputModel;
import com.pritetra.lib_base.base_utils.CountDownTimer;

public abstract class BaseRegisterLoginFindPwdPresenter extends BaseNetPresenterImpl
        implements OnCheckingInputListener, CountDownTimer.OnCountDownListenerSupplement {
         private BaseRegisterLoginFindPwdView registerFindPWDView;
         private BaseCheckingInputModel checkingInputModel;//======检测输入数据======
         private CountDownTimer countDownTimer;
         /**
          * True from onCountDownStart until onCountDownFinish or onCountDownCancel. Only those
          * callbacks change it, so it follows what the timer reports, not what was requested.
          */
         private boolean isTimerCountDowning = false;//计时状态

         /**
          * =========构造方法=========
          */
         public BaseRegisterLoginFindPwdPresenter(BaseRegisterLoginFindPwdView registerFindPWDView, Class<? extends BaseNetModel> clz) {
                  super(registerFindPWDView);
                  this.registerFindPWDView = registerFindPWDView;
                  checkingInputModel = new CheckingInputModel(this);
                  countDownTimer = new CountDownTimer(60L, 1, this);

                  // This abstract call runs inside the constructor, before any subclass field
                  // initializers, so implementations must not rely on their own instance fields.
                  netModel = getNetModel(clz);
         }

         /**
          * 不使用，netModel 由 getNetModel(Class) 提供
          */
         @Override
         public BaseNetModel getNetModel() {
                  return null;
         }

         public abstract BaseNetModel getNetModel(Class<? extends BaseNetModel> clz);

         /**
          * =========开始计时=========
          */
         public void countDownStart() {
                  // A second start is ignored while the timer reports running. Once
                  // countDownDestroy has nulled the timer, starting does nothing at all.
                  if (!isTimerCountDowning) {
                           if (countDownTimer != null) {
                                    countDownTimer.start();
                           }
                  }

         }

         /**
          * =========停止计时=========
          */
         public void countDownStop() {
                  if (countDownTimer != null) {
                           countDownTimer.stop();
                  }
         }

         /**
          * =========计时销毁=========
          */
         public void countDownDestroy() {
                  if (countDownTimer != null) {
                           countDownTimer.stop();
                           // With the timer null, every later start, stop or destroy call does
                           // nothing, so a destroyed presenter cannot restart it.
                           countDownTimer = null;
                  }
         }

         /**
          * =========输入检测===================检测手机号===================
          *
          * @param phoneNumber 输入手机号
          */
         public boolean checkPhoneNumber(String phoneNumber) {
                  return checkingInputModel.checkingPhoneNumber(phoneNumber);
         }

         /**
          * =========检查邮箱账号======================================
          *
          * @param email 输入邮箱账号
          */
         public boolean checkEmail(String email) {
                  return checkingInputModel.checkingEmail(email);
         }

         /**
          * =========检查邮箱或者手机号======================================
          */
         public boolean checkPhoneNumberOrEmail(String account) {
                  return checkingInputModel.checkingPhoneNumberOrEmail(account);
         }

         public boolean checkPassworld(String password) {
                  return checkingInputModel.checkingPassworkd(password);
         }

         /**
          * Returns true only when the entered code passes the model's length check and, if a
          * received code is given, matches it.
          */
         public boolean checkVerificationCode(String code, String recVerificationCode) {
                  return checkingInputModel.checkingVerificationCode(code, recVerificationCode);
         }

         @Override
         public void isPhoneNumberEffected(boolean isOK, String hint) {
                  registerFindPWDView.isPhoneNumberEffected(isOK, hint);
         }

         @Override
         public void isPasswordEffected(boolean isOK, String hint) {
                  registerFindPWDView.isPasswordEffected(isOK, hint);
         }

         @Override
         public void isVerificationCodeEffected(boolean isEffected, String errorInfo) {
                  registerFindPWDView.isVerificationCodeEffected(isEffected, errorInfo);
         }

         @Override
         public void isEmailEffected(boolean isOK, String hint) {
                  registerFindPWDView.isEmailEffected(isOK, hint);
         }

         @Override
         public void isPhoneNumberOrEmailEffected(boolean isOK, String hint) {
                  // Only failures reach this callback. A successful combined check is reported
                  // through isPhoneNumberEffected or isEmailEffected instead.
                  registerFindPWDView.isPhonenumberOrEmailEffected(isOK, hint);
         }

         /**
          * 计时开始
          */
         @Override
         public void onCountDownStart() {
                  isTimerCountDowning = true;
                  registerFindPWDView.onCountDownStart();
         }

         /**
          * 计时进行中
          */
         @Override
         public void onCountDownTick(long millisUntilFinished) {
                  registerFindPWDView.onCountDownTick(millisUntilFinished);
         }

         /**
          * 计时结束
          */
         @Override
         public void onCountDownFinish() {
                  isTimerCountDowning = false;
                  registerFindPWDView.onCountDownFinish(null);
         }

         @Override
         public void onCountDownCancel() {
                  isTimerCountDowning = false;
                  registerFindPWDView.onCountDownCancel();
         }
}
