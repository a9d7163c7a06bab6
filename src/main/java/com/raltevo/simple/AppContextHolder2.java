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
}
