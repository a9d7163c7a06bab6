package com.raltevo.simple;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Holds the application context for code that has none at hand. ConfigLoader sets it when the
 * Application starts.
 */
public final class AppContextHolder2 {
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

    /** Offers the text to other apps through the system share sheet. */
    public static void shareText(Context from, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        from.startActivity(Intent.createChooser(send, null));
    }

    /** Opens this app's page in the system settings, where a refused permission can be granted. */
    public static void start(Context from) {
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", from.getPackageName(), null));
        from.startActivity(settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
