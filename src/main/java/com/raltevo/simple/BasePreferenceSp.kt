package com.raltevo.simple

/**
 * The base of the app's preference files: a PreferenceStore, whose values the *2 accessors read
 * and write.
 */
abstract class BasePreferenceSp : PreferenceStore() {
    fun getString2(key: String, def: String): String = getString(key, def) ?: def

    fun putString2(key: String, value: String) = putString(key, value)

    fun getBoolean2(key: String, def: Boolean): Boolean = getBoolean(key, def)

    fun putBoolean2(key: String, value: Boolean) = putBoolean(key, value)

    fun putLong2(key: String, value: Long) = putLong(key, value)
}
