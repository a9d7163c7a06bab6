/*
 * Supplier that returns the extra field of the phone login helper's params.
 */
package com.raltevo.simple

import com.jywell.phonelogin.PhoneLoginHelper

object ParamsGetter : () -> Any? {
    override fun invoke(): Any? {
        return PhoneLoginHelper.params.extra
    }
}
