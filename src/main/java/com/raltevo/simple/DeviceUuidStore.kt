/*
 * Gives subclasses the private "sp_device_uuid" SharedPreferences, opened from
 * OkHttpClientHelper.application once per instance.
 */
package com.raltevo.simple

import android.content.Context
import android.content.SharedPreferences
import com.jy.nethelper.OkHttpClientHelper

abstract class DeviceUuidStore {
    val prefs: SharedPreferences = OkHttpClientHelper.application
        .getSharedPreferences("sp_device_uuid", Context.MODE_PRIVATE)
}
