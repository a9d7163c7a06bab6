package com.raltevo.simple

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferenceUpdateLambda<T>(
    private val transform: suspend (T, Preferences) -> T?,
    private val item: PreferenceItem<T>
) {

    // Stores the transformed value, or removes the key when the transform returns null
    suspend operator fun invoke(preferences: MutablePreferences) {
        // An absent key reaches transform as the item's default value rather than as a missing
        // entry.
        val current = preferences[item.key] ?: item.defaultValue
        val updated = transform(current, preferences)
        if (updated == null) {
            preferences.remove(item.key)
        } else {
            preferences[item.key] = updated
        }
    }
}
