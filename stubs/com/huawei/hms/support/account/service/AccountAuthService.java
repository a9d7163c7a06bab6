package com.huawei.hms.support.account.service;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.result.AuthAccount;

/**
 * Stand-in for the Huawei ID sign-in service (HMS is not served by any registry).
 */
public interface AccountAuthService {
    Task<AuthAccount> silentSignIn();
}
