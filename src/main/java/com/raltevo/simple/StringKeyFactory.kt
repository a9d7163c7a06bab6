/*
 * Shared, lazily created function object that turns a name into a DataStore string preferences
 * key. Keys with equal names are equal, so repeated calls with one name address the same stored
 * value.
 */
package com.raltevo.simple

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

class StringKeyFactory : (String) -> Preferences.Key<String> {
    override fun invoke(name: String): Preferences.Key<String> =
        stringPreferencesKey(name)

    companion object {
        val instance by lazy { StringKeyFactory() }
    }
}
