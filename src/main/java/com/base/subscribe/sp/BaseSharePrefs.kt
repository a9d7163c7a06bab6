/*
 * Wraps one private SharedPreferences file, whose name each subclass supplies, in typed read,
 * write and remove helpers. The file is opened when the instance is constructed, using the
 * application context from SubInitManager, so that context must be set before any subclass is
 * created. Each write opens its own editor and saves asynchronously with apply(), while the vararg
 * remove gathers all its removals into a single editor.
 */
package com.base.subscribe.sp

import android.content.Context
import android.content.SharedPreferences
import com.base.subscribe.SubInitManager

abstract class BaseSharePrefs {

    /**
     * This initializer runs inside the base constructor, so getSPName() is called before any
     * subclass property is initialized; overrides must return a value that does not depend on
     * subclass state.
     */
    var mSharedPrefs: SharedPreferences = createSharedPrefs();
    abstract fun getSPName(): String;
    /**
     * 清除所有
     */
    fun clearAll() {
        mSharedPrefs.edit().clear().apply()
    }

    fun contains(key: String?): Boolean {
        return mSharedPrefs.contains(key)
    }

    val all: MutableMap<String, *>
        get() = mSharedPrefs.all

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return mSharedPrefs.getBoolean(key, defValue)
    }

    fun getFloat(key: String?, defValue: Float): Float {
        return mSharedPrefs.getFloat(key, defValue)
    }

    fun getInt(key: String?, defValue: Int): Int {
        return mSharedPrefs.getInt(key, defValue)
    }

    fun getLong(key: String?, defValue: Long): Long {
        return mSharedPrefs.getLong(key, defValue)
    }

    fun getString(key: String?, defValue: String?): String {
        // A missing key read with a null default yields null from SharedPreferences, which is
        // turned into an empty string, so getString("x", null) on an absent key returns "" and
        // callers never see null.
        return mSharedPrefs.getString(key, defValue) ?: ""
    }

    fun getStringSet(key: String?, defValue: MutableSet<String>?): MutableSet<String>? {
        return mSharedPrefs.getStringSet(key, defValue)
    }

    fun putBoolean(key: String?, value: Boolean) {
        mSharedPrefs.edit().putBoolean(key, value).apply()
    }

    fun putFloat(key: String?, value: Float) {
        mSharedPrefs.edit().putFloat(key, value).apply()
    }

    fun putInt(key: String?, value: Int) {
        mSharedPrefs.edit().putInt(key, value).apply()
    }

    fun putLong(key: String?, value: Long) {
        mSharedPrefs.edit().putLong(key, value).apply()
    }

    fun putString(key: String?, value: String?) {
        mSharedPrefs.edit().putString(key, value).apply()
    }

    fun putStringSet(key: String?, value: MutableSet<String?>?) {
        var value = value
        // A null set is replaced by an empty one, so passing null stores an empty set under the
        // key instead of removing it.
        if (value == null) {
            value = HashSet()
        }
        mSharedPrefs.edit().putStringSet(key, value).apply()
    }

    /**
     * 移除指定数据
     */
    fun remove(key: String?) {
        mSharedPrefs.edit().remove(key).apply()
    }

    /**
     * 批量移除指定数据
     */
    fun remove(vararg keys: String) {
        // One editor collects every removal so that all keys are dropped together in a single
        // apply() instead of one write per key.
        val editor = mSharedPrefs.edit()
        for (key in keys) {
            editor.remove(key)
        }
        editor.apply()
    }

    /**
     * 创建SharedPreferences
     */
    fun createSharedPrefs(): SharedPreferences {
        return SubInitManager.appContext.getSharedPreferences(getSPName(), Context.MODE_PRIVATE)
    }


}
