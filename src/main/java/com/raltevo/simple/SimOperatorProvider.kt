/*
 * Returns the SIM operator code from the telephony service, or "0" if reading it throws. The
 * network monitor's lazy instance is touched first, so it is created before the lookup.
 */
package com.raltevo.simple

import android.content.Context
import android.telephony.TelephonyManager
import com.jywell.phonelogin.PhoneLoginHelper

object SimOperatorProvider : Function0<Any> {

    override fun invoke(): Any {
        NetworkMonitor.instanceLazy.value
        val systemService = PhoneLoginHelper.application.getSystemService(
            Context.TELEPHONY_SERVICE
        )
        val manager = systemService as TelephonyManager
        val simOperator: String = try {
            manager.simOperator
        } catch (e: Exception) {
            "0"
        }
        return simOperator
    }
}
