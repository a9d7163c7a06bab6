package com.raltevo.simple

import android.content.Context
import android.content.SharedPreferences

/**
 * The detainment offer's stored state: its end time, whether to show it and its shown price.
 */
class DetainmentManager2 private constructor() {
    val preferences: SharedPreferences =
        AppContextHolder2.getContext().getSharedPreferences("detain_sp", Context.MODE_PRIVATE)

    fun putLong2(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun putBoolean2(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getBoolean2(key: String, defValue: Boolean) = preferences.getBoolean(key, defValue)

    companion object {
        private val store by lazy { DetainmentManager2() }

        @JvmStatic
        fun getInstance() = store
    }
}
