/*
 * Returns PhoneLoginHelper.isLogPrint on each call, which may be null.
 */
package com.raltevo.simple

import com.jywell.phonelogin.PhoneLoginHelper
import kotlin.jvm.functions.Function0

object LogPrintFlagGetter : Function0<Boolean?> {
    override fun invoke(): Boolean? = PhoneLoginHelper.isLogPrint
}
