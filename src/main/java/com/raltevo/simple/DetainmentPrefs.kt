package com.raltevo.simple

import android.content.Context
import android.content.SharedPreferences

/**
 * The detainment offer's stored state: its end time, whether to show it and its shown price.
 */
class DetainmentPrefs private constructor() {
    val preferences: SharedPreferences =
        AppContext.getContext().getSharedPreferences("detain_sp", Context.MODE_PRIVATE)

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, defValue: Boolean) = preferences.getBoolean(key, defValue)

    companion object {
        private val store by lazy { DetainmentPrefs() }

        @JvmStatic
        fun getInstance() = store
    }
}
