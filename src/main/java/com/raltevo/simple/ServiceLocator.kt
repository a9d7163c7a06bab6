/*
 * Abstract lookup that resolves a class to a Supplier2 provider. getService and getSetService call
 * the matching find method, then get(). The companion builds a device id from a prefix and an id,
 * stores it in udid, and saves it to SharedPreferences.
 */
package com.raltevo.simple

import android.content.SharedPreferences
import java.util.UUID

/**
 * 服务定位容器
 */
abstract class ServiceLocator {
    
    /**
     * 查找服务
     */
    abstract fun findProvider(type: Class<*>): Supplier2?

    /**
     * 获取服务
     */
    open fun getService(type: Class<*>): Any? {
        // When no provider is found, the result is null. A set provider, by contrast, is required,
        // and its value is cast to MutableSet, which throws if it is anything else.
        return findProvider(type)?.get()
    }

    /**
     * 查找服务集合
     */
    abstract fun findSetProvider(type: Class<*>): Supplier2

    /**
     * 获取服务集合
     */
    open fun getSetService(type: Class<*>): MutableSet<*> {
        val supplier = findSetProvider(type)
        return supplier.get() as MutableSet<*>
    }   
    
    companion object {

        // 唯一设备id
        @JvmStatic
        var udid: String = ""

        @JvmStatic
        fun generateUdid(oid: String, id: String): String {
            // A blank id gives a new random suffix on each call. A non-blank id gives a name-based
            // UUID (version 3, MD5), so the same id always produces the same udid. With dashes
            // removed, the suffix is 32 hex characters after oid.
            udid = if (id.isBlank()) {
                oid + UUID.randomUUID().toString().replace("-", "")
            } else {
                oid + UUID.nameUUIDFromBytes(id.toByteArray())
                    .toString()
                    .replace("-", "")
            }
            // 把udid保存在SharedPreferences
            (LazyHolder.lazyInstance.value.sharedPreferences as SharedPreferences).edit()
                .putString("key_udid", udid)
                .apply()
            return udid
        }
    } 
}
