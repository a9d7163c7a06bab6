/*
 * Wraps the subscription SDK's user calls. It covers one-key phone login, subscription checks on
 * the main dispatcher, a logout that clears payment data, and pass-through user queries.
 */
package com.raltevo.simple

import androidx.fragment.app.FragmentActivity
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.jywell.phonelogin.PhoneLoginHelper
import com.tools.pay.PaySdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object UserRepository {

    val TAG: String = UserRepository::class.java.simpleName

    val logger = TagLogger(TAG)

    /**
     * 登录
     */
    fun loginWithOneKey(
        activity: FragmentActivity
    ) {
        // The Huawei-pay flag picks which bottom button pair is shown and whether the Huawei
        // privacy dialog appears.
        val isHuawei = PaySdkManager.isSupportHuaweiPay()
        PhoneLoginHelper.apply {
            setBottomBtnShow(
                Pair(isHuawei, isHuawei),
                null,
                Pair(!isHuawei, !isHuawei),
                null
            )
            setShowPrivateDialogForHuawei(isHuawei)
            setLoginCallBack(LoginToastCallback(activity, null))
            // All options and the callback are set before the login flow starts.
            startOneKeyLogin(activity)
        }
    }

    /**
     * 查询订阅状态
     */
    fun checkSubscribeStatus(onRes: (isSubscribe: Boolean?) -> Unit) {
        AppCoroutineScope.scope.launch(Dispatchers.Main) {
            // When the user is logged out, onRes is never called.
            if (isLoggedIn()) {
                onRes.invoke(PaySdk.isOnSubscribe())
            }
        }
    }

    /**
     * 退登出账号信息，释放所有数据
     */
    suspend fun logoutUser(): Boolean {
        val result = UserManager.logout()
        // Payment data is cleared only after a successful logout. A failed logout returns false
        // and leaves that data in place.
        if (result) {
            PaySdk.clearAll()
        }
        return result
    }

    fun fetchUserInfo(onResult: ((UserInfo?) -> Unit)?) {
        // A null onResult discards the fetched info.
        UserManager.fetchUserInfo { info -> onResult?.invoke(info) }
    }
    fun isLoggedIn() = UserManager.isLogin()
    fun isVip() = UserManager.isVip()
    suspend fun queryUser() = UserManager.queryUser()
}
