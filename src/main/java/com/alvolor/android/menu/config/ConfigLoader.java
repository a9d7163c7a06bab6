package com.alvolor.android.menu.config;

import com.alvolor.android.menu.TranslateApplication;
import com.raltevo.simple.AppContext;

/**
 * Loads, once the Application exists, what the app's stores and helpers read from the process
 * start: the application context behind AppContext and the PreferenceStore files.
 */
public final class ConfigLoader {
    private static final ConfigLoader INSTANCE = new ConfigLoader();

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    public void load() {
        AppContext.context = TranslateApplication.getContext();
    }
}
