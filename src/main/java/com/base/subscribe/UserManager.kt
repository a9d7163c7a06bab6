package com.base.subscribe

import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import com.raltevo.simple.AppCoroutineScope
import com.tools.pay.PaySdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The signed-in user as the subscribe library keeps it: stored in UserInfoSp, refreshed from the
 * pay server.
 */
object UserManager {
    private val store get() = UserInfoSp.lazyHolder.value

    fun isLogin(): Boolean = !store.getUserInfo()?.id.isNullOrEmpty()

    fun isVip(): Boolean = store.getUserInfo()?.isVip == true

    /**
     * Asks the pay server for the signed-in user's state and stores it; null when nobody is signed
     * in or the server cannot be reached.
     */
    suspend fun queryUser(): UserInfo? {
        val info = store.getUserInfo() ?: return null
        if (info.id.isNullOrEmpty()) return null
        val user = try {
            PaySdk.get("/pay/user?userId=${info.id}")?.asJsonObject
        } catch (e: Exception) {
            null
        } ?: return null
        info.isVip = user.get("vip")?.asBoolean == true
        info.isForeverVip = user.get("foreverVip")?.asBoolean == true
        store.saveUserInfo(info)
        return info
    }

    /** queryUser, with the answer handed to the callback on the main thread. */
    fun fetchUserInfo(callback: (UserInfo?) -> Unit) {
        AppCoroutineScope.scope.launch(Dispatchers.Main) {
            callback(queryUser())
        }
    }
}
