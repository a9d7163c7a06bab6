package com.raltevo.simple

import com.alvolor.android.menu.bean.ContactUsInfoBean
import com.alvolor.android.menu.bean.TranslatorVipWrapper
import retrofit2.http.GET

/** The service calls beside translation: the contact info of the online service. */
interface TranslationApi {
    @GET("/api/contact_us/info")
    suspend fun getContactUsInfo(): NetworkResult<TranslatorVipWrapper<ContactUsInfoBean>>
}
