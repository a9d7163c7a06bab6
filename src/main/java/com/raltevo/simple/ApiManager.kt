/*
 * Holds one lazily built Retrofit service for the document API.
 */
package com.raltevo.simple

object ApiManager {
    val mApi: DocumentService by lazy { ApiClient.instance.getRetrofit().create(DocumentService::class.java) }
}
