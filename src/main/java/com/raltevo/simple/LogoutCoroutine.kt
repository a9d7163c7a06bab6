/*
 * Suspending function object that runs the pay SDK's logout and returns its result.
 */
package com.raltevo.simple

import com.tools.pay.PaySdk

class LogoutCoroutine {
    suspend operator fun invoke() = PaySdk.logout()
}
