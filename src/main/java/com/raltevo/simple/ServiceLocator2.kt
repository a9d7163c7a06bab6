package com.raltevo.simple

import kotlin.Lazy
import kotlin.jvm.functions.Function0

object ServiceLocator2 {
    /**
     * Created on first access through ClientHub's retrofit, then reused.
     */
    val serviceLazy: Lazy<DocumentTransApi> = lazy(ServiceLocatorInit)

    private object ServiceLocatorInit : Function0<DocumentTransApi> {
        override fun invoke(): DocumentTransApi {
            return ApiClient.instance.getRetrofit().create(
                DocumentTransApi::class.java
            )
        }
    }
}
