package com.huawei.hms.support.account.result;

/**
 * Stand-in for the Huawei account a Huawei ID sign-in gives (HMS is not served by any registry);
 * the app's code only passes it on, so it holds nothing yet.
 */
public final class AuthAccount {
}
