/*
 * Function object returning the config held in PhoneLoginHelper's params.
 */
package com.raltevo.simple

import com.jywell.phonelogin.PhoneLoginHelper

object LoginConfigGetter : () -> Any? {
    override fun invoke(): Any? = PhoneLoginHelper.params.config
}
