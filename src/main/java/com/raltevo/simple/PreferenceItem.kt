package com.raltevo.simple

import androidx.datastore.preferences.core.Preferences

/**
 * One entry of a preferences DataStore: its key and the value read when it is absent.
 */
class PreferenceItem<T>(val key: Preferences.Key<T>, val defaultValue: T)
