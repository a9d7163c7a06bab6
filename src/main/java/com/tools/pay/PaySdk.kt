package com.tools.pay

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jy.nethelper.LogParams
import com.jy.nethelper.OkHttpClientHelper
import com.raltevo.simple.WxLoginHolder
import com.raltevo.simple.logEvent
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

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

    /** Where the SDK's events go: the app's analytics. */
    val eventListener: (String) -> Unit = { it.logEvent() }

    /**
     * POSTs a JSON body to a pay server path and returns the answer's "result" when its "ret" is
     * 200; throws on a failed exchange or another ret.
     */
    suspend fun post(path: String, body: JSONObject): com.google.gson.JsonElement? = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(BASE_URL + path)
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        client.newCall(request).execute().use { response ->
            val text = response.body.string()
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code} for $path")
            val wrapper = Gson().fromJson(text, JsonObject::class.java)
            val ret = wrapper.get("ret")?.asInt
            if (ret != 200) throw IllegalStateException("ret $ret for $path")
            wrapper.get("result")?.takeUnless { it.isJsonNull }
        }
    }

    /**
     * Signs in at the pay server (WeChat code, Huawei ID) and keeps the session's token in the
     * shared network params; returns the signed-in user.
     */
    suspend fun signIn(path: String, body: JSONObject): User {
        val result = post(path, body)?.asJsonObject ?: throw IllegalStateException("no user for $path")
        OkHttpClientHelper.params.token = result.get("token").asString
        return Gson().fromJson(result, User::class.java)
    }

    /**
     * WeChat login: WeChat is asked for an authorisation (RealWXEntryActivity gets its answer,
     * ExchangeWxCode signs in with it); without WeChat on the phone the login fails at once.
     */
    fun loginWeChat(appId: String, listener: LoginListener) {
        listener.onStart()
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        api.registerApp(appId)
        WxLoginHolder.api = api
        if (!api.isWXAppInstalled) {
            listener.onError(-1, context.getString(R.string.pay_sdk_wechat_not_installed), "wechat not installed")
            return
        }
        WxLoginHolder.loginCallback = object : WxLoginHolder.LoginCallback {
            override fun onLoginResult(code: Int, message: String) = listener.onError(code, message, message)

            override fun onLoginSuccess(user: User) = listener.onSuccess(user)
        }
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "pay_sdk_wx_login"
        })
    }

    /** Account cancellation: the signed-in account is deleted on the pay server. */
    suspend fun logout() {
        post("/pay/user/cancel", JSONObject().put("token", OkHttpClientHelper.params.token))
    }

    /** Drops the SDK's session. */
    fun clearAll() {
        OkHttpClientHelper.params.token = ""
    }

    /** Whether the signed-in user has an auto-renewing subscription; false when that is not known. */
    suspend fun isOnSubscribe(): Boolean = try {
        val token = OkHttpClientHelper.params.token
        val id = get("/pay/user/info?token=$token")?.asJsonObject?.get("id")?.asString
        val records = id?.let { get("/pay/subscribe/records?userId=$it")?.asJsonArray }
        records?.any { it.asJsonObject.get("autoRenew")?.asBoolean == true } == true
    } catch (e: Exception) {
        false
    }
}
