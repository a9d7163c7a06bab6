package com.raltevo.simple;

import android.content.Context;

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
}
