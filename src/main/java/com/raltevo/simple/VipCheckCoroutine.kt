/*
 * Shows a toast when a queried user exists but is not VIP; no toast appears when there is no user.
 */
package com.raltevo.simple

import com.alvolor.android.menu.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * completion is ignored; the returned lambda only calls VipCheck.
 */
fun VipCheckCoroutine(completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = { VipCheck() }

suspend fun VipCheck() {
    val uh = UserRepository.queryUser()
    if (uh != null && !uh.isVip) NonEmptyToastUtil.show(R.string.test_vip_cleared)
}
