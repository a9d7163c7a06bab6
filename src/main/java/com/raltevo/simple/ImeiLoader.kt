/*
 * Supplies the device IMEI by calling getImei on TelephonyManager through reflection below Android
 * Q, and returns an empty string on Q and later or on any exception.
 */
package com.raltevo.simple

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.jywell.phonelogin.PhoneLoginHelper

object ImeiLoader : () -> String {
    override fun invoke(): String {
        return try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val tm = PhoneLoginHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // A missing method, a denied permission or a null result throws, and the catch
                // turns that into an empty string.
                val getImei = tm.javaClass.getMethod("getImei").invoke(tm)
                getImei as String
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }
}
