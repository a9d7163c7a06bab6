package com.raltevo.simple

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

/**
 * The phone's advertising id (OAID) as the maker's id service offers it, read once and cached.
 * Unsupported when no such service is installed.
 */
object OaidHelper {
    lateinit var appContext: Context
    var isSupported = false
    var oaid: String? = null
    var observer: OaidObserver? = null
    val observerHandler = Handler(Looper.getMainLooper())
    private val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID")

    fun getInstance(context: Context): OaidHelper {
        if (!::appContext.isInitialized) {
            appContext = context.applicationContext
            isSupported = appContext.packageManager.resolveContentProvider("com.vivo.vms.IdProvider", 0) != null
        }
        return this
    }

    /**
     * Reads the id from the service; a failed read leaves the cached one.
     */
    fun load(type: Int, appId: String?) {
        try {
            appContext.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    oaid = cursor.getString(cursor.getColumnIndexOrThrow("value"))
                }
            }
        } catch (e: Exception) {
        }
    }
}
