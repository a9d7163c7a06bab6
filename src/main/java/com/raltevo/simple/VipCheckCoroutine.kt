package com.raltevo.simple

suspend fun VipCheck() {
    val uh = UserAuthHelper.queryUser()
    // No toast when no user is returned or the user is VIP.
    if (uh != null && !uh.isVip) ToastUtils2.showRes(2131755109)
}
