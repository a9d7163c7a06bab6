package com.raltevo.simple

import com.base.subscribe.bean.UserInfo
import com.tools.pay.PaySdk

suspend fun vipStatusCheckCoroutine() {
    PaySdk.addVipDay("13579", "02468")
    val userInfo: UserInfo? = UserRepository.queryUser()
    if (userInfo != null && userInfo.isVip) {
        ToastUtils2.showText("已经是Vip")
    }
}
