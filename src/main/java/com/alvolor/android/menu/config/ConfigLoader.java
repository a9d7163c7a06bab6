package com.alvolor.android.menu.config;

import com.alvolor.android.menu.TranslateApplication;
import com.raltevo.simple.AppContextHolder2;

/**
 * Loads, once the Application exists, what the app's stores and helpers read from the process
 * start: the application context behind AppContextHolder2 and the PreferenceStore files.
 */
public final class ConfigLoader {
    private static final ConfigLoader INSTANCE = new ConfigLoader();

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    public void load() {
        AppContextHolder2.context = TranslateApplication.getContext();
    }
}
