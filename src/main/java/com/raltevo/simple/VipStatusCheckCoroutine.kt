/*
 * Adds VIP days through PaySdk with fixed arguments, then queries the stored user and shows a
 * toast when that user is already VIP.
 */
package com.raltevo.simple

import com.base.subscribe.bean.UserInfo
import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Returns a CoroutineScope block that runs vipStatusCheckCoroutine, for use with coroutine
 * launchers.
 */
fun VipStatusCheckCoroutine(completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = { vipStatusCheckCoroutine() }

suspend fun vipStatusCheckCoroutine() {
    PaySdk.addVipDay("13579", "02468")
    val userInfo: UserInfo? = UserRepository.queryUser()
    // No toast when the query returns null or the user is not VIP.
    if (userInfo != null && userInfo.isVip) {
        NonEmptyToastUtil.showText("已经是Vip")
    }
}
