/*
 * Returns PhoneLoginHelper.params.debug, read fresh on each call.
 */
package com.raltevo.simple

import com.jywell.phonelogin.PhoneLoginHelper

object PhoneParamsProvider : () -> Any? {
    override fun invoke(): Any? {
        return PhoneLoginHelper.params.debug
    }
}
