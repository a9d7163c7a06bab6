package com.raltevo.simple

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The device's open id, which the server hands out once (OpenIdFetcher) and which is kept here.
 */
object DeviceIdProvider {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val pref: SharedPreferences
        get() = AppContext.context.getSharedPreferences("device_open_id", 0)

    /** "" until an open id has been fetched. */
    @JvmStatic
    fun getOpenId(): String = pref.getString("device_open_id", "") ?: ""

    @JvmStatic
    fun getDeviceOpenId(): String = getOpenId()
}
