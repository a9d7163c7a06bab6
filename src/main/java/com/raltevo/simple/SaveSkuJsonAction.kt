package com.raltevo.simple

import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/**
 * The update that PreferenceUpdateLambda applies to the SKU JSON entry: the new JSON replaces it.
 */
class SaveSkuJsonAction<T>(private val json: T, completion: Continuation<Unit>?) :
    suspend (T, Preferences) -> T? {
    override suspend fun invoke(current: T, preferences: Preferences): T? = json
}
