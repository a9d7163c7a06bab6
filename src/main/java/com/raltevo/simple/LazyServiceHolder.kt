package com.raltevo.simple

/**
 * Holds the lazily created translation API service.
 */
object LazyServiceHolder {
    /**
     * Built once on first access; later reads reuse the same service.
     */
    val service: TranslationApi by lazy {
        ApiClient.instance.getRetrofit().create(TranslationApi::class.java)
    }
}
