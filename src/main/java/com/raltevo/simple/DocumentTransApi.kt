package com.raltevo.simple

import com.alvolor.android.menu.bean.DocTransBean
import com.alvolor.android.menu.bean.DocTransQueryBean
import com.alvolor.android.menu.bean.DocUploadFileInfo
import com.alvolor.android.menu.bean.TranslatorVipWrapper
import okhttp3.MultipartBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 文件翻译
 */
interface DocumentTransApi {


    /**
     * 上传文件
     */
    @POST("file_trans/upload")
    @Multipart
    @Headers("MyNewBaseUrlName:xdplt")
    suspend fun uploadFile(@Part file: MultipartBody.Part): TranslatorVipWrapper<DocUploadFileInfo>

    /**
     * 文件翻译
     *
     */
    @POST("file_trans/translate")
    @FormUrlEncoded
    @Headers("MyNewBaseUrlName:xdplt")
    suspend fun translateDocument(
        @FieldMap params: MutableMap<String, String>,
    ): TranslatorVipWrapper<DocTransBean>

    /**
     * 查询翻译结果
     */
    @GET("file_trans/query")
    @Headers("MyNewBaseUrlName:xdplt")
    suspend fun queryTranslation(@Query("flowNumber") flowNumber: String,): TranslatorVipWrapper<DocTransQueryBean>

}
