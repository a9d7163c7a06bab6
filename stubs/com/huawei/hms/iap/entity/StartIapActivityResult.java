package com.huawei.hms.iap.entity;

/**
 * Stand-in for the result of opening Huawei's in-app purchase page (HMS is not served by any
 * registry); the app's code only passes it on, so it holds nothing yet.
 */
public final class StartIapActivityResult {
}
