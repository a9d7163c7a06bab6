package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AppLog analytics SDK (not served by any registry): it logs how it was started
 * and sends nothing anywhere.
 */
public final class AppLog {
    private static boolean encryptAndCompress;

    private AppLog() {
    }

    public static void setEncryptAndCompress(boolean enabled) {
        encryptAndCompress = enabled;
    }

    public static void init(Context context, InitConfig config) {
        Log.i("AppLog", "started for " + context.getPackageName() + ": " + config + " encrypt="
                + encryptAndCompress + " (nothing is sent)");
    }
}
