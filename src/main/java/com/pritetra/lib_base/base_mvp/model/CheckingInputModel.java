/*
 * Validates account, password, verification-code and email input. Every call both returns its
 * verdict and reports it once to the OnCheckingInputListener, with a hint string on failure and
 * null on success. Each check tests for empty input first, then length or format, and stops at the
 * first failure. The listener is used without a null check, so it must be non-null.
 */
package com.pritetra.lib_base.base_mvp.model;

import com.pritetra.lib_base.base_mvp.BaseCheckingInputModel;
import com.pritetra.lib_base.base_mvp.listener.OnCheckingInputListener;
import com.pritetra.lib_base.base_utils.EmailUtil;
import com.pritetra.lib_base.base_utils.PhoneNumberFixerUtil;
import com.vdolrm.lrmutils.LogUtils.MyLog;
import com.vdolrm.lrmutils.OtherUtils.StringUtils;

/**
 *           * @describe ======输入检查model======
 *           <p>
 */

public class CheckingInputModel implements BaseCheckingInputModel {
         private OnCheckingInputListener checkingInputListener;


         public CheckingInputModel(OnCheckingInputListener checkingInputListener) {
                  this.checkingInputListener = checkingInputListener;
         }

         @Override
         public boolean checkingPhoneNumber(String phoneNumber) {
                  if (StringUtils.isEmpty(phoneNumber)) {
                           checkingInputListener.isPhoneNumberEffected(false, "请输入手机号");
                           return false;
                  }
                  // The length test runs before the mobile-number pattern, so a 10-digit input
                  // such as 1380013800 fails here with the same hint as a malformed number.
                  if (phoneNumber.length() != 11) {
                           checkingInputListener.isPhoneNumberEffected(false, "请输入正确的手机号");
                           return false;
                  }
                  if (PhoneNumberFixerUtil.isMobileNum(phoneNumber)) {
                           checkingInputListener.isPhoneNumberEffected(true, null);
                           return true;
                  } else {
                           checkingInputListener.isPhoneNumberEffected(false, "请输入正确的手机号");
                           return false;
                  }
         }

         @Override
         public boolean checkingPassworkd(String password) {
                  if (StringUtils.isEmpty(password)) {
                           checkingInputListener.isPasswordEffected(false, "请输入密码");
                           return false;
                  }
                  // Bounds are inclusive: 5 characters fail, 6 and 16 pass, 17 fail. The
                  // characters of the password are not checked.
                  if (password.length() >= 6 && password.length() <= 16) {
                           checkingInputListener.isPasswordEffected(true, null);
                           return true;
                  }
                  checkingInputListener.isPasswordEffected(false, "请输入6-16位密码");
                  return false;
         }

         @Override
         public boolean checkingVerificationCode(String myVerificationCode, String recVerificationCode) {
                  if (StringUtils.isEmpty(myVerificationCode)) {
                           checkingInputListener.isVerificationCodeEffected(false, "请输入验证码");
                           return false;
                  }
                  // The entered code must be 4 to 10 characters long, inclusive, before any
                  // comparison.
                  if (myVerificationCode.length() >= 4 && myVerificationCode.length() <= 10) {
                           //已经获取到验证码
                           if (!StringUtils.isEmpty(recVerificationCode)) {
                                    MyLog.d("base_net", "checking verification code");
                                    //验证码匹配
                                    if (!myVerificationCode.equals(recVerificationCode)) {
                                             checkingInputListener.isVerificationCodeEffected(false, "验证码错误");
                                             return false;
                                    }
                           }

                           // Reached in two cases. If the received code is empty, any entry of 4
                           // to 10 characters passes without a comparison. Otherwise the entry has
                           // equalled the received code exactly, case included.
                           checkingInputListener.isVerificationCodeEffected(true, null);
                           return true;
                  }

                  checkingInputListener.isVerificationCodeEffected(false, "验证码长度不符");
                  return false;
         }

         /**
          * =========检验邮箱格式==============
          */
         @Override
         public boolean checkingEmail(String emailStr) {
                  if (StringUtils.isEmpty(emailStr)) {
                           checkingInputListener.isEmailEffected(false, "请输入常用邮箱");
                           return false;

                  }
                  // Empty input is reported separately, so its hint differs from the format hint.
                  if (EmailUtil.isEmail(emailStr)) {
                           checkingInputListener.isEmailEffected(true, null);
                           return true;
                  }
                  checkingInputListener.isEmailEffected(false, "邮箱格式不正确");
                  return false;
         }

         /**
          * =========检查邮箱或电话号号码======================================
          */
         @Override
         public boolean checkingPhoneNumberOrEmail(String account) {
                  if (StringUtils.isEmpty(account)) {
                           checkingInputListener.isPhoneNumberOrEmailEffected(false, "用户名为空");
                           return false;
                  } else {
                           // The mobile pattern is tried before email, and unlike
                           // checkingPhoneNumber there is no 11-character length test here.
                           if (PhoneNumberFixerUtil.isMobileNum(account)) {
                                    // Success is reported through the phone or email callback that
                                    // matches the detected kind, not isPhoneNumberOrEmailEffected,
                                    // which receives only failures.
                                    checkingInputListener.isPhoneNumberEffected(true, null);
                                    return true;
                           } else if (EmailUtil.isEmail(account)) {
                                    checkingInputListener.isEmailEffected(true, null);
                                    return true;
                           } else {
                                    checkingInputListener.isPhoneNumberOrEmailEffected(false, "用户名格式不正确,请输入手机号或邮箱");
                                    return false;
                           }
                  }
         }
}
