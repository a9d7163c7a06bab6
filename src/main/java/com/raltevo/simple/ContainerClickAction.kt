package com.raltevo.simple

import android.view.View
import com.base.subscribe.PaySdkManager
import com.jywell.phonelogin.PhoneLoginHelper
import com.alvolor.android.menu.module.multiple.VipStatusActivity

/**
 * The VIP status screen's user card: a signed-out user is sent to login, after which the screen
 * reloads through VipStatusPayCallback.
 */
class ContainerClickAction(private val activity: VipStatusActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (UserRepository.isLoggedIn()) return
        val isHuawei = PaySdkManager.isSupportHuaweiPay()
        PhoneLoginHelper.apply {
            setBottomBtnShow(Pair(isHuawei, isHuawei), null, Pair(!isHuawei, !isHuawei), null)
            setShowPrivateDialogForHuawei(isHuawei)
            setLoginCallBack(VipStatusPayCallback(activity))
            startOneKeyLogin(activity)
        }
    }
}
