package com.raltevo.simple

import com.alvolor.android.menu.bean.TranslatorVipWrapper
import kotlin.coroutines.cancellation.CancellationException

class VipFetchSuspend {
    suspend operator fun invoke(): TranslatorVipWrapper<String>? {
        // Coroutine cancellation propagates; any other Exception becomes null for the caller.
        return try {
            ApiManager.mApi.fetchOpenId()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
