package com.raltevo.simple

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.reflect.KProperty

/**
 * A holder of one preferences DataStore whose entries are declared as delegated properties.
 */
interface PreferenceStoreProvider {
    fun getDataStore2(): DataStore<Preferences>

    /**
     * The entry named after the property, e.g. `val skuConfigJson by Delegate(...)` is the entry
     * "skuConfigJson".
     */
    class Delegate<T>(private val keyFactory: (String) -> Preferences.Key<T>, private val defaultValue: T? = null) {
        @Suppress("UNCHECKED_CAST")
        operator fun getValue(thisRef: Any?, property: KProperty<*>): PreferenceItem<T> =
            PreferenceItem(keyFactory(property.name), defaultValue as T)
    }
}
