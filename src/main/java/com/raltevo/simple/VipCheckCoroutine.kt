package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

fun VipCheckCoroutine(completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = { VipCheck() }

suspend fun VipCheck() {
    val uh = UserRepository.queryUser()
    // No toast when no user is returned or the user is VIP.
    if (uh != null && !uh.isVip) NonEmptyToastUtil.show(2131755109)
}
