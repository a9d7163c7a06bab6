/*
 * Callback contract through which the phone-login flow reports its events: submitted numbers, sent
 * codes, one-tap and verification results, errors, page changes, back presses and closing.
 */
package com.raltevo.simple;

public interface LoginCallback {
    void onPhoneSubmitted(String phone, String agreement);

    void onAgreementChanged(String agreement);

    void onCodeSent(String phone);

    void onError(String errorMsg);

    void onOneTapResult(String code, String message, String accessToken, String token);

    /**
     * PhoneNoSmsBackCallback calls this with "sms_login" before finishing its activity.
     */
    void switchLoginType(String type);

    void onLoginFailed(String code);

    void onBackPressed();

    void onLoginSucceeded(String token);

    void onPageChanged(String page);

    void onCancel();

    void onVerifyResult(String code, String message, String token);

    void onClose();
}
