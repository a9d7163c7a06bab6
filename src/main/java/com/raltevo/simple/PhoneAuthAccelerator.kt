/*
 * Pre-loads the login page through the shared auth helper, and throws if that helper is null.
 */
package com.raltevo.simple

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

class PhoneAuthAccelerator {

    fun accelerate() {
        val helper: PhoneNumberAuthHelper = PhoneAuthHelperHolder.authHelper!!
        helper.accelerateLoginPage(5000, PriceFormatter())
    }
}
