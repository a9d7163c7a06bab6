/*
 * Stores the OA ID in the "sub_sp" preferences file through one shared instance that is created
 * lazily.
 */
package com.base.subscribe.sp

import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * 订阅库sharepreference数据
 */
class SubSharePrefs : BaseSharePrefs() {


    companion object {
        private const val KEY_OAId = "setAppOaId"

        /**
         * Created on first access under a lock, so concurrent first callers all get the same
         * instance.
         */
        val shareSprefs by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SubSharePrefs() }
    }

    override fun getSPName(): String {
        return "sub_sp";
    }

    /**
     * 获取OA ID
     */
    fun getOAId(): String {
        return getString(KEY_OAId, "");
    }

    /**
     * 保存OA ID
     *
     * @param oaid oa id
     */
    fun saveOAId(oaid: String?) {
        // A null ID leaves any stored value untouched, while an empty string still overwrites it.
        if (oaid != null) {
            putString(KEY_OAId, oaid);
        }
    }
}
