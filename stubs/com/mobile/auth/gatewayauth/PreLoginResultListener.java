package com.mobile.auth.gatewayauth;

/**
 * Stand-in for the carrier number-auth SDK's pre-login listener (the SDK is not served by any
 * registry); nothing in the stand-ins pre-fetches numbers, so only the app's implementations exist.
 */
public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String message);
}
