package com.raltevo.simple


object ServiceLocator2 {
    /**
     * Created on first access through ApiClient's retrofit, then reused.
     */
    val serviceLazy: Lazy<DocumentTransApi> = lazy(ServiceLocatorInit)

    private object ServiceLocatorInit : () -> DocumentTransApi {
        override fun invoke(): DocumentTransApi {
            return ApiClient.instance.getRetrofit().create(
                DocumentTransApi::class.java
            )
        }
    }
}
