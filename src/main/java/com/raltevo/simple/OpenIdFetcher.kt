/*
 * Fetches an open id on the IO dispatcher, then stores it in the device-id preferences and reports
 * through the optional callbacks in the caller's context. Because VipFetchSuspend turns any
 * non-cancellation error into null, a failed call reaches onFailure.
 */
package com.raltevo.simple

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenIdFetcher(
    private val onSuccess: ((String) -> Unit)?,
    private val onFailure: (() -> Unit)?
) {
    suspend fun fetch() {
        val response = withContext(Dispatchers.IO) { VipFetchSuspend().invoke() }

        if (response != null) {
            val handled = if (response.isSuccessful) {
                val openId = response.result as String
                saveOpenId(openId)
                onSuccess?.invoke(openId)
            } else {
                onFailure?.invoke()
            }
            // handled is null only when the chosen callback is absent; a non-null Unit means a
            // callback ran.
            if (handled != null) return
        }

        // Also reached on success when no success callback is set
        onFailure?.invoke()
    }

    private fun saveOpenId(value: String) {
        DeviceIdProvider.pref.edit().apply {
            putString("device_open_id", value)
            apply()
        }
    }
}
