package com.raltevo.simple;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Holds the application context for code that has none at hand. ConfigLoader sets it when the
 * Application starts.
 */
public final class AppContext {
    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * The toast after a free translation: how many free uses are left.
     */
    public static String getQuantityString(int count) {
        return context.getResources().getQuantityString(R.plurals.ts_free_count_left, count, count);
    }

    /**
     * Opens the system share sheet for a piece of text.
     */
    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Opens this app's page in the system settings, where a denied permission can be allowed.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }
}
