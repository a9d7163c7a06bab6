package com.raltevo.simple

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesKeys

class StringKeyFactory : (String) -> Preferences.Key<String> {
    /**
     * Keys built from the same name are equal, so they address the same preference.
     */
    override fun invoke(name: String): Preferences.Key<String> =
        PreferencesKeys.stringKey(name)

    companion object {
        val instance by lazy { StringKeyFactory() }
    }
}
