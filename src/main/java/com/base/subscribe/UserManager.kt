package com.base.subscribe

import com.base.subscribe.bean.UserInfo
import com.base.subscribe.sp.UserInfoSp
import com.jy.nethelper.OkHttpClientHelper
import com.raltevo.simple.AppCoroutineScope
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.JsonObject
import java.io.IOException

/**
 * The signed-in user as the subscribe library keeps it: stored in UserInfoSp, refreshed from the
 * pay server.
 */
object UserManager {
    private val store get() = UserInfoSp.lazyHolder.value

    fun isLogin(): Boolean = !store.getUserInfo()?.id.isNullOrEmpty()

    fun isVip(): Boolean = store.getUserInfo()?.isVip == true

    fun isForeverVip(): Boolean = store.getUserInfo()?.isForeverVip == true

    /** The stored VIP end, in milliseconds; 0 when none is known. */
    fun vipExpireTimeTimestamp(): Long = store.getUserInfo()?.vipFinishAt?.toLongOrNull() ?: 0L

    /**
     * Asks the pay server for the signed-in user's state and stores it; null when nobody is signed
     * in or the server cannot be reached.
     */
    suspend fun queryUser(): UserInfo? {
        val stored = store.getUserInfo()
        val token = OkHttpClientHelper.params.token
        // A token other than the stored user's comes from a login just made: it names the user.
        val info = if (token.isNotEmpty() && token != stored?.token) signedIn(token) ?: return null else stored ?: return null
        if (info.id.isNullOrEmpty()) return null
        if (token.isEmpty()) OkHttpClientHelper.params.token = info.token.orEmpty()
        val user = try {
            PaySdk.get("/pay/user?userId=${info.id}")?.asJsonObject
        } catch (e: Exception) {
            null
        } ?: return null
        info.isVip = user.get("vip")?.asBoolean == true
        info.isForeverVip = user.get("foreverVip")?.asBoolean == true
        info.vipFinishAt = user.get("vipExpireTime")?.asString
        store.saveUserInfo(info)
        return info
    }

    /** The account a session token is signed in to, as the pay server answers it. */
    private suspend fun signedIn(token: String): UserInfo? {
        val account = try {
            PaySdk.get("/pay/user/info?token=$token")?.asJsonObject
        } catch (e: Exception) {
            null
        } ?: return null
        return UserInfo().apply {
            id = account.get("id").asString
            name = account.get("name")?.asString
            nickname = account.get("nickName")?.asString
            headerImgUrl = account.get("avatar")?.asString
            openId = account.get("openId")?.asString
            this.token = token
        }
    }

    /** queryUser, with the answer handed to the callback on the main thread. */
    fun fetchUserInfo(callback: (UserInfo?) -> Unit) {
        AppCoroutineScope.scope.launch(Dispatchers.Main) {
            callback(queryUser())
        }
    }

    /**
     * Keeps the user a login gave (WeChat, Huawei) with the session's token, and hands the stored
     * user to the callback; a null user leaves the stored one as it is.
     */
    fun updateUserInfo(user: User?, callback: (UserInfo?) -> Unit) {
        if (user != null) {
            store.saveUserInfo(UserInfo().apply {
                id = user.id
                name = user.name
                nickname = user.nickName
                headerImgUrl = user.avatar
                openId = user.openId
                isVip = user.isVip
                isForeverVip = user.isForeverVip
                token = OkHttpClientHelper.params.token
            })
        }
        callback(store.getUserInfo())
    }

    /**
     * Signs out on the pay server and forgets the stored user; false (the user kept) when the
     * server cannot be reached. A session the server has already ended counts as signed out.
     */
    suspend fun logout(): Boolean {
        val token = OkHttpClientHelper.params.token.ifEmpty { store.getUserInfo()?.token.orEmpty() }
        if (token.isNotEmpty()) {
            try {
                PaySdk.post("/pay/user/logout", JsonObject().apply { addProperty("token", token) })
            } catch (e: IOException) {
                return false
            } catch (e: IllegalStateException) {
                // ret 401: the session had already ended.
            }
        }
        store.saveUserInfo(null)
        return true
    }
}
