package com.raltevo.simple

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * The throwable is ignored; passes the network-check message to ToastUtil.d.
 */
object ErrorLogHandler : Function1<Throwable, Unit> {
    override fun invoke(p0: Throwable) {
        ToastUtils2.show(R.string.toast_check_network_error)
    }
}
