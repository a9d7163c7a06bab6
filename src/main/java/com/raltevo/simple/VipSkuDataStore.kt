/*
 * Supplies a Preferences DataStore stored under the name "vip_sku_json" through the app context.
 */
package com.raltevo.simple

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

open class VipSkuDataStore : PreferenceStoreProvider {
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("vip_sku_json")
    /**
     * The delegate caches its store, so repeat calls on one instance share it.
     */
    override fun getDataStore2(): DataStore<Preferences> {
       return  AppContext.getContext().dataStore
    }
}
