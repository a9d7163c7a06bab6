/*
 * Keeps the payment platform user id and the current UserInfo in the "user_sp" preferences file,
 * with the UserInfo stored as a Gson JSON string. saveUserInfo writes that string and getUserInfo
 * parses it back, using an empty string to mean no user.
 */
package com.base.subscribe.sp

import com.base.subscribe.bean.UserInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.raltevo.simple.LogcatLogger

/**
 * 用户数据
 */
class UserInfoSp : BaseSharePrefs() {
    companion object {
        private const val THIRD_PLATFORM_USER_ID = "paymentThirdPlatformUserId"
        private val KEY_USER_INFO = "key_user_info"

        /**
         * Holds a Lazy rather than the instance itself, so callers read .value; the default lazy
         * mode synchronizes the first creation.
         */
        val lazyHolder =
            lazy { UserInfoSp() }
    }

    override fun getSPName(): String {
        return "user_sp";
    }

    /**
     * 第三方支付平台绑定的用户id
     */
    fun getPaymentThirdPlatformUserId(): String {
        return getString(THIRD_PLATFORM_USER_ID, "")
    }

    fun savePaymentThirdPlatformUserId(id: String){
        putString(THIRD_PLATFORM_USER_ID,id)
    }

    /**
     * 保存用户信息
     */
    fun saveUserInfo(userInfo: UserInfo?) {
        // A null user is stored as an empty string, which getUserInfo later reads back as null.
        val json = if (userInfo != null) Gson().toJson(userInfo) else ""
        LogcatLogger.d("UserInfoSp", "sp-user:$json")
        putString(KEY_USER_INFO, json);
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): UserInfo? {
        val json = getString(KEY_USER_INFO, "")
        // Empty means never saved or cleared by saving null; any other content is parsed into a
        // UserInfo.
        return if (json.isNotEmpty()) Gson().fromJson<UserInfo>(json, TypeToken.get(UserInfo::class.java).type) else null;
    }

}
