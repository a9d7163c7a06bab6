package com.raltevo.simple

import com.alvolor.android.menu.bean.TranslatorVipWrapper
import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The app server's calls outside translation: the device's open id and the usage statistics; and
 * the download of a translated document from the address that file_trans/query returned.
 */
interface DocumentService {
    @GET("api/device/open_id")
    @Headers("MyNewBaseUrlName:xdplt")
    suspend fun fetchOpenId(): TranslatorVipWrapper<String>

    @POST("api/statistic/report")
    @FormUrlEncoded
    @Headers("MyNewBaseUrlName:xdplt")
    suspend fun reportTranslate(@FieldMap tTTranslateStatistic: MutableMap<String, String>): TranslatorVipWrapper<Any>

    @Streaming
    @GET
    suspend fun downloadDocument(@Url url: String): ResponseBody
}
