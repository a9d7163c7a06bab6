package com.raltevo.simple

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Fetches a translated document from the address that file_trans/query returned.
 */
interface DocumentService {
    @Streaming
    @GET
    suspend fun downloadDocument(@Url url: String): ResponseBody
}
