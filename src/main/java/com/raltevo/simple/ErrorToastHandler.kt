/*
 * Ignores the throwable and shows the network-check toast through ToastUtil.
 */
package com.raltevo.simple

import kotlin.Unit
import kotlin.jvm.functions.Function1

object ErrorToastHandler : Function1<Throwable, Unit> {
    override fun invoke(p0: Throwable) {
        ToastUtil.show(R.string.toast_check_network_error)
    }
}
