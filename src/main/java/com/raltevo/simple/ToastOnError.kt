/*
 * Every error gets the same no-network toast, whatever the throwable.
 */
package com.raltevo.simple

object ToastOnError : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        NonEmptyToastUtil.show(R.string.no_network)
    }
}
