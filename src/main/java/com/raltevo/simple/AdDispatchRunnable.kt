package com.raltevo.simple

import com.tools.pay.entity.User

/**
 * Hands a login's user on to the callback that asked for the login, as its VIP flag; a null
 * callback is skipped and a null user counts as non-VIP.
 */
class AdDispatchRunnable(
    val target: ((Boolean) -> Unit)?,
    val argument: User?,
    val kind: Int,
) : Runnable {
    override fun run() {
        target?.invoke(argument != null && argument.isVip)
    }
}
