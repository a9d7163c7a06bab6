package com.huawei.hms.support.account;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

/**
 * Stand-in for the Huawei ID sign-in entry (HMS is not served by any registry). The device has
 * no HMS Core: a sign-in fails as on a phone without a Huawei ID, unless a test's own call to
 * setDeviceAccount puts a Huawei ID on the device.
 */
public final class AccountAuthManager {
    private static AuthAccount deviceAccount;

    private AccountAuthManager() {
    }

    public static void setDeviceAccount(AuthAccount account) {
        deviceAccount = account;
    }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return () -> deviceAccount != null ? Task.succeeded(deviceAccount)
                : Task.<AuthAccount>failed(new IllegalStateException("No Huawei ID signed in on this device"));
    }
}
