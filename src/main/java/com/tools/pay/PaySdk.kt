package com.tools.pay

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jy.nethelper.LogParams
import com.jy.nethelper.OkHttpClientHelper
import com.tools.pay.entity.Sku
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The pay SDK's entry: its server is reached through the app's network helper.
 */
object PaySdk {
    const val BASE_URL = "https://pay.example"

    lateinit var context: Context

    /** Called once the user has agreed to the privacy terms (TranslateApplication.initSdks). */
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    val client: OkHttpClient by lazy {
        OkHttpClientHelper.createBuilderWithCheckHost(emptySet(), 30, LogParams(3)).build()
    }

    /**
     * GETs a pay server path and returns the answer's "result" when its "ret" is 200; throws on a
     * failed exchange or another ret.
     */
    suspend fun get(path: String): com.google.gson.JsonElement? = withContext(Dispatchers.IO) {
        client.newCall(Request.Builder().url(BASE_URL + path).build()).execute().use { response ->
            val body = response.body.string()
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code} for $path")
            val wrapper = Gson().fromJson(body, JsonObject::class.java)
            val ret = wrapper.get("ret")?.asInt
            if (ret != 200) throw IllegalStateException("ret $ret for $path")
            wrapper.get("result")?.takeUnless { it.isJsonNull }
        }
    }

    /** The products the server offers on a purchase page ("page1" ... "page4"). */
    suspend fun querySkus(page: String): List<Sku>? {
        val result = get("/pay/sku/list?page=$page") ?: return null
        return Gson().fromJson(result, object : TypeToken<List<Sku>>() {}.type)
    }
}
