package com.huawei.hms.support.account.result;

/**
 * Stand-in for the Huawei account a Huawei ID sign-in gives (HMS is not served by any registry):
 * the account's open id and display name.
 */
public final class AuthAccount {
    private final String openId;
    private final String displayName;

    public AuthAccount(String openId, String displayName) {
        this.openId = openId;
        this.displayName = displayName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
