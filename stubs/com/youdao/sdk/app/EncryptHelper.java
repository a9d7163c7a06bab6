package com.youdao.sdk.app;

import android.util.Base64;

/**
 * Stand-in for the Youdao translate SDK's encoding helper (the SDK is not served by any registry).
 */
public final class EncryptHelper {
    private EncryptHelper() {
    }

    public static String getBase64(byte[] bytes) {
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
