package com.raltevo.simple


/**
 * The throwable is ignored; shows the network-check message.
 */
object ErrorLogHandler : (Throwable) -> Unit {
    override fun invoke(p0: Throwable) {
        NonEmptyToastUtil.show(R.string.toast_check_network_error)
    }
}
