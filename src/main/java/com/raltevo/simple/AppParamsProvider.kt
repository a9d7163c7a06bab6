/*
 * Answers LanguageCallback with a string resource for the language and, by blocking on a user
 * lookup, a map holding a fixed version and a token.
 */
package com.raltevo.simple

import com.alvolor.android.menu.MyApplication
import kotlin.jvm.internal.Ref

class AppParamsProvider(private val application: Ref.ObjectRef<MyApplication>) :
    LanguageCallback {
    override fun getLanguage(): String =
        application.element.getString(R.string.mi_current_language)

    override fun getParams(): Map<String, String> {
        return runBlocking {
            val userInfo = UserRepository.queryUser()
            val map = LinkedHashMap<String, String>()
            map["appvn"] = "3.1.4"
            // When no user is stored or the user has no openId, the token falls back to the device
            // id.
            val uuid = userInfo?.openId ?: DeviceIdProvider.getDeviceOpenId()
            map["token"] = uuid
            map
        }
    }
}
