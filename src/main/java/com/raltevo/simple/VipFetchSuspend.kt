package com.raltevo.simple

import com.alvolor.android.menu.bean.TranslatorVipWrapper

class VipFetchSuspend {
    suspend operator fun invoke(): TranslatorVipWrapper<String>? {
        // Any Exception, including coroutine cancellation, becomes null for the caller.
        return try {
            ApiManager.mApi.fetchOpenId()
        } catch (e: Exception) {
            null
        }
    }
}
