package com.jywell.phonelogin;

/**
 * Stand-in for the phone-login SDK's result callback (the SDK is not served by any registry). The
 * type names the way the login went ("one_key_login"); each method does nothing unless overridden.
 */
public interface PhoneLoginCallback {
    default void onLoginSuccess(String type) {
    }

    default void onLoginFailed(String type, String code, String reason, String msg) {
    }

    default void onCancel(String type) {
    }

    default void onWeChatLogin(String type) {
    }

    default void onHuaweiLogin(String type) {
    }
}
