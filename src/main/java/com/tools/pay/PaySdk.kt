package com.tools.pay

import android.app.Activity
import android.content.Context
import com.alipay.sdk.app.PayTask
import com.base.subscribe.sp.UserInfoSp
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jy.nethelper.LogParams
import com.jy.nethelper.OkHttpClientHelper
import com.tools.pay.entity.Sku
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.entity.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.raltevo.simple.PayWxHolder
import com.raltevo.simple.WxLoginHolder
import com.raltevo.simple.logEvent
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.resume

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
    suspend fun get(path: String): com.google.gson.JsonElement? = call(Request.Builder().url(BASE_URL + path).build())

    /** POSTs JSON to a pay server path; the answer as get gives it. */
    suspend fun post(path: String, json: JsonObject): com.google.gson.JsonElement? =
        call(Request.Builder().url(BASE_URL + path).post(json.toString().toRequestBody("application/json".toMediaType())).build())

    private suspend fun call(request: Request): com.google.gson.JsonElement? = withContext(Dispatchers.IO) {
        val path = request.url.encodedPath
        client.newCall(request).execute().use { response ->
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
        return Gson().fromJson<List<Sku>>(result, object : TypeToken<List<Sku>>() {}.type)
    }

    private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     * Pays sku on its channel (1 Alipay, 0 WeChat Pay; Huawei IAP is not served) for the signed-in
     * user. onSuccess runs once the pay server has the order paid; onFailure gets -2 for a
     * cancelled payment and -1 for any other failure.
     */
    fun pay(
        activity: Activity,
        sku: Sku,
        onSuccess: ((Sku) -> Unit)? = null,
        onFailure: ((Sku, Int, String) -> Unit)? = null
    ) {
        MainScope().launch {
            val orderId = try {
                val order = JsonObject().apply {
                    addProperty("userId", payUserId())
                    addProperty("skuId", sku.id)
                }
                post("/pay/order", order)?.asJsonObject?.get("orderId")?.asString
            } catch (e: Exception) {
                null
            }
            if (orderId == null) {
                onFailure?.invoke(sku, -1, "no order")
                return@launch
            }
            val code = when (sku.payChannel) {
                1 -> withContext(Dispatchers.IO) {
                    val answer = PayTask(activity).payV2("out_trade_no=$orderId&total_amount=${sku.showPrice}", true)
                    when (answer["resultStatus"]) {
                        "9000" -> 0
                        "6001" -> -2
                        else -> -1
                    }
                }
                0 -> payWeChat(activity, orderId)
                else -> -1
            }
            val paid = code == 0 && try {
                get("/pay/order?orderId=$orderId")?.asJsonObject?.get("paid")?.asBoolean == true
            } catch (e: Exception) {
                false
            }
            if (paid) onSuccess?.invoke(sku) else onFailure?.invoke(sku, if (code == 0) -1 else code, "pay result $code")
        }
    }

    /** WeChat answers through RealWXEntryActivity; without the WeChat app nothing is sent (-1). */
    private suspend fun payWeChat(activity: Activity, orderId: String): Int {
        val api = PayWxHolder.api ?: WXAPIFactory.createWXAPI(activity.applicationContext, WECHAT_APP_ID)
            .also { PayWxHolder.api = it }
        val req = PayReq().apply {
            appId = WECHAT_APP_ID
            prepayId = orderId
            nonceStr = orderId
            timeStamp = (System.currentTimeMillis() / 1000).toString()
            packageValue = "Sign=WXPay"
        }
        return suspendCancellableCoroutine { continuation ->
            PayWxHolder.payCallback = PayWxHolder.PayCallback { code ->
                PayWxHolder.payCallback = null
                if (continuation.isActive) continuation.resume(code)
            }
            if (!api.sendReq(req)) {
                PayWxHolder.payCallback = null
                continuation.resume(-1)
            }
        }
    }

    private fun payUserId() = UserInfoSp.lazyHolder.value.getUserInfo()?.id ?: ""

    /** Whether the signed-in user has a subscription that still renews; null when unknown. */
    suspend fun isOnSubscribe(): Boolean? = try {
        get("/pay/subscribe/records?userId=${payUserId()}")?.asJsonArray?.any { it.asJsonObject.get("autoRenew").asBoolean }
    } catch (e: Exception) {
        null
    }

    /** Adds VIP days for a code; only the pay server decides, and it tells whether it did. */
    suspend fun addVipDay(code: String, key: String): Boolean = try {
        post("/pay/vip/add_day", JsonObject().apply {
            addProperty("userId", payUserId())
            addProperty("code", code)
            addProperty("key", key)
        })
        true
    } catch (e: Exception) {
        false
    }

    /** Drops what the pay SDK keeps of a payment in progress, and its session. */
    fun clearAll() {
        PayWxHolder.api = null
        PayWxHolder.payCallback = null
        OkHttpClientHelper.params.token = ""
    }

    /** Account cancellation: the signed-in account is deleted on the pay server. */
    suspend fun logout(): Boolean {
        post("/pay/user/cancel", JsonObject().apply { addProperty("token", OkHttpClientHelper.params.token) })
        clearAll()
        return true
    }

    /** Where the SDK's events go: the app's analytics. */
    val eventListener: (String) -> Unit = { it.logEvent() }

    /**
     * Signs in at the pay server (WeChat code, Huawei ID) and keeps the session's token in the
     * shared network params; returns the signed-in user.
     */
    suspend fun signIn(path: String, body: JsonObject): User {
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

    private fun time(millis: Long) =
        if (millis < 0) "永久" else java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(millis)

    private fun channel(payChannel: Int) = when (payChannel) {
        0 -> "微信支付"
        1 -> "支付宝"
        else -> "华为支付"
    }

    /** The signed-in user's paid orders, newest first; null when the server cannot be reached. */
    suspend fun querySubscribeRecords(): List<SubscribeRecord>? = try {
        get("/pay/subscribe/records?userId=${payUserId()}")?.asJsonArray?.map { it.asJsonObject }?.reversed()?.map {
            SubscribeRecord().apply {
                transactionId = it.get("orderId").asString
                appName = it.get("name").asString
                channelStr = channel(it.get("payChannel").asInt)
                payTimeStr = time(it.get("payTime").asLong)
                vipStartTimeStr = payTimeStr
                vipEndTimeStr = time(it.get("vipEndTime").asLong)
                autoRenew = it.get("autoRenew").asBoolean
            }
        }
    } catch (e: Exception) {
        null
    }

    /** Stops the renewal of a subscription; whether the server did. */
    suspend fun cancelSubscribe(orderId: String): Boolean = try {
        post("/pay/subscribe/cancel", JsonObject().apply {
            addProperty("userId", payUserId())
            addProperty("orderId", orderId)
        })?.asJsonObject?.get("cancelled")?.asInt == 1
    } catch (e: Exception) {
        false
    }
}
