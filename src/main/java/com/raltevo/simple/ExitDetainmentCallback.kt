/*
 * Callback whose argument is ignored: kind 0 calls the target function with false, and any other
 * kind triggers the ad button click on the target dialog's ad callback.
 */
package com.raltevo.simple

import com.base.subscribe.AdCallback
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class ExitDetainmentCallback(
    val target: Any?,
    val kind: Int
): Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val function: Function1<Boolean, Unit>? = target as Function1<Boolean, Unit>?
                function?.invoke(false)
            }
            else -> {
                val callback: AdCallback? = (target as VipExitDetainmentDialog).adCallback
                callback?.onAdButtonClick()
            }
        }
    }
}
