package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the carrier number-auth SDK's token listener (the SDK is not served by any
 * registry); nothing in the stand-ins produces tokens, so only the app's implementations exist.
 */
public interface TokenResultListener {
    void onTokenSuccess(String response);

    void onTokenFailed(String response);
}
