package com.raltevo.simple;

import android.content.SharedPreferences;

/**
 * Wraps one named SharedPreferences file; subclasses supply the name.
 */
public abstract class PreferenceStore {
    public SharedPreferences preferences;
    public abstract String getPreferenceName();

    public final SharedPreferences getPreferences() {
        // Opened lazily on first use and cached. AppContext.context must be set before
        // then. The name is read once, so it must not change afterwards.
        if (preferences == null) {
            // Mode 0 opens the file privately to this app.
            preferences = AppContext.context.getSharedPreferences(getPreferenceName(), 0);
        }
        return preferences;
    }

    public final void putBoolean(String key, boolean value) {
        // apply() writes to disk asynchronously, but later reads see the new value at once.
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public final void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public final void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public final boolean getBoolean(String key, boolean value) {
        return getPreferences().getBoolean(key, value);
    }

    public final String getString(String key, String def) {
        return getPreferences().getString(key, def);
    }
}
