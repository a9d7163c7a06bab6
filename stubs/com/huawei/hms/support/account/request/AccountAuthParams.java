package com.huawei.hms.support.account.request;

/**
 * Stand-in for the Huawei ID sign-in parameters (HMS is not served by any registry); the
 * stand-in's sign-in takes the default set only.
 */
public final class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams();

    private AccountAuthParams() {
    }
}
