package com.raltevo.simple


object DocumentTransApiHolder {
    /**
     * Created on first access through ApiClient's retrofit, then reused.
     */
    val serviceLazy: Lazy<DocumentTransApi> = lazy(DocumentTransApiFactory)

    private object DocumentTransApiFactory : () -> DocumentTransApi {
        override fun invoke(): DocumentTransApi {
            return ApiClient.instance.getRetrofit().create(
                DocumentTransApi::class.java
            )
        }
    }
}
