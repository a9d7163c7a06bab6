package com.jywell.phonelogin

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.jy.nethelper.LogParams
import com.jy.nethelper.OkHttpClientHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Stand-in for the phone-login SDK (one-key login with the SIM's number, WeChat and Huawei buttons
 * on its page; not served by any registry). It has no login page and no carrier: a login ends the
 * way a test's own call to [setNextResult] says; with none set it fails as the SDK does on a device
 * without a SIM card. A button the page hides cannot be pressed: that login ends as a cancel.
 * A one-key login signs the SIM's number in at the server (POST /api/v1/user/login, as the SDK
 * does) and leaves the session's token in the shared network params (OkHttpClientHelper.params),
 * where the pay SDK reads the signed-in user from. Results reach the callback on the main thread.
 */
object PhoneLoginHelper {
    /** How the next login ends; a test sets it. */
    enum class LoginResult { ONE_KEY_SUCCESS, WECHAT_BUTTON, HUAWEI_BUTTON, CANCEL }

    private const val TYPE_ONE_KEY = "one_key_login"
    private const val BASE_URL = "https://passport.example"
    private var callback: PhoneLoginCallback? = null
    private var nextResult: LoginResult? = null
    private var simNumber: String? = null
    private var huaweiBtnShow = Pair(false, false)
    private var weChatBtnShow = Pair(true, true)

    /** The app hands itself in when it starts its SDKs. */
    lateinit var application: Application

    /** The last resumed activity, kept by the SDK's TopActivityTracker. */
    var topActivity: WeakReference<Activity>? = null

    /** [simNumber] is the number that a one-key success signs in with. */
    @JvmStatic
    @JvmOverloads
    fun setNextResult(result: LoginResult?, simNumber: String? = null) {
        nextResult = result
        this.simNumber = simNumber
    }

    /** Each pair: shown on the one-key page, shown on the SMS page; null keeps the setting. */
    fun setBottomBtnShow(
        huaweiBtnShow: Pair<Boolean, Boolean>? = null,
        weChatBtnShow: Pair<Boolean, Boolean>? = null,
        phoneBtnShow: Pair<Boolean, Boolean>? = null,
        oneKeyBtnShow: Pair<Boolean, Boolean>? = null
    ) {
        huaweiBtnShow?.let { this.huaweiBtnShow = it }
        weChatBtnShow?.let { this.weChatBtnShow = it }
    }

    /** The privacy dialog belongs to the page that the stand-in does not have. */
    fun setShowPrivateDialogForHuawei(show: Boolean) {
    }

    fun setLoginCallBack(callback: PhoneLoginCallback?) {
        this.callback = callback
    }

    fun startOneKeyLogin(activity: Activity) {
        val result = nextResult
        val number = simNumber
        nextResult = null
        if (result == LoginResult.ONE_KEY_SUCCESS && number != null) {
            Thread { signIn(number) }.start()
            return
        }
        Handler(Looper.getMainLooper()).post {
            val cb = callback
            when {
                result == LoginResult.WECHAT_BUTTON && weChatBtnShow.first -> cb?.onWeChatLogin("wechat_login")
                result == LoginResult.HUAWEI_BUTTON && huaweiBtnShow.first -> cb?.onHuaweiLogin("huawei_login")
                result == null || result == LoginResult.ONE_KEY_SUCCESS ->
                    cb?.onLoginFailed(TYPE_ONE_KEY, "-2", "no_sim", "No SIM card: one-key login is unavailable")
                else -> cb?.onCancel(TYPE_ONE_KEY)
            }
        }
    }

    /** One-key sign-in at the server; its answer's code decides the callback, as in the SDK. */
    private fun signIn(number: String) {
        val answer = try {
            val body = JSONObject().put("phoneNumber", number).toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            val request = Request.Builder()
                .url("$BASE_URL/api/v1/user/login?pkg=${OkHttpClientHelper.params.packageName}&os=android&type=8")
                .post(body).build()
            OkHttpClientHelper.createBuilderWithCheckHost(emptySet(), 30, LogParams(3)).build()
                .newCall(request).execute().use { JSONObject(it.body.string()) }
        } catch (e: Exception) {
            null
        }
        val message = answer?.optJSONObject("message")
        val result = answer?.optJSONObject("result")
        if (message?.optInt("code") == 200 && result != null) {
            OkHttpClientHelper.params.token = result.getString("token")
        }
        Handler(Looper.getMainLooper()).post {
            when {
                message == null -> callback?.onLoginFailed(TYPE_ONE_KEY, "-1", "-1", "net_err")
                message.optInt("code") == 200 && result != null -> callback?.onLoginSuccess(TYPE_ONE_KEY)
                else -> callback?.onLoginFailed(TYPE_ONE_KEY, message.optInt("code").toString(),
                    message.optString("messageInfo"), "")
            }
        }
    }

    /** The SDK's page closes; the stand-in has none. */
    fun closeLoginPage() {
    }
}
