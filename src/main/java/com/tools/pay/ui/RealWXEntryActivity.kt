/*
 * Receives WeChat SDK callbacks for both payment and login by passing each incoming intent to the
 * pay and login APIs, with this activity as the handler. onResp routes by response type. Pay
 * results are logged and turned into 0, -2 or -1 for PayWxHolder.payCallback. Auth results either
 * start the code exchange in an app-wide coroutine scope or report a cancel or failure to
 * WxLoginHolder.loginCallback and clear it. After handling a response the activity finishes,
 * unless PaySdk.eventListener is null, in which case requireNonNull throws first.
 */
package com.tools.pay.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tools.pay.PaySdk
import com.tools.pay.R
import com.raltevo.simple.AppCoroutineScope
import com.raltevo.simple.ExchangeWxCode
import com.raltevo.simple.PayWxHolder
import com.raltevo.simple.WxFlags
import com.raltevo.simple.WxLoginHolder
import com.raltevo.simple.logEvent
import kotlinx.coroutines.launch

import java.util.Objects

class RealWXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each api is nullable, so a holder without an api is skipped; the intent goes to both so
        // that either flow reaches onResp.
        PayWxHolder.api?.handleIntent(intent, this)
        WxLoginHolder.api?.handleIntent(intent, this)
        // Throws NullPointerException when PaySdk.eventListener is unset.
        Objects.requireNonNull(PaySdk.eventListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the newest intent.
        setIntent(intent)
        PayWxHolder.api?.handleIntent(intent, this)
        WxLoginHolder.api?.handleIntent(intent, this)
        if (intent != null) {
            Objects.requireNonNull(PaySdk.eventListener)
        }
    }

    override fun onReq(baseReq: BaseReq?) {
        "WXEntryActivity onReq ${baseReq?.type}"
    }

    override fun onResp(baseResp: BaseResp?) {
        "WXEntryActivity onResp ${baseResp?.type}"
        if (baseResp != null) {
            // Response types other than SENDAUTH and PAY_BY_WX get no handling but still finish.
            if (baseResp.type != ConstantsAPI.COMMAND_SENDAUTH) {
                if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    // With no pay callback, nothing is logged or delivered.
                    val cb = PayWxHolder.payCallback
                    if (cb != null) {
                        // An errCode of -5, for example, logs "pay_wx_fail_-5" and delivers -1.
                        val code = when (baseResp.errCode) {
                            BaseResp.ErrCode.ERR_OK -> { "pay_wx_suc".logEvent(); 0 }
                            BaseResp.ErrCode.ERR_USER_CANCEL -> { "pay_wx_cancel".logEvent(); -2 }
                            else -> { "pay_wx_fail_${baseResp.errCode}".logEvent(); -1 }
                        }
                        cb.deliver(code)
                    }
                }
            } else {
                val errCode = baseResp.errCode
                val debug = WxFlags.enabled
                // A SENDAUTH response that is not a SendAuth.Resp gets no handling.
                if (baseResp is SendAuth.Resp) {
                    when (errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            val code = baseResp.code
                            // The exchange runs in an app-wide scope so it can continue after this
                            // activity finishes; loginCallback stays set on this path.
                            AppCoroutineScope.scope.launch {
                                ExchangeWxCode(code)
                            }
                        }
                        BaseResp.ErrCode.ERR_USER_CANCEL -> {
                            val cb = WxLoginHolder.loginCallback
                            cb?.onLoginResult(BaseResp.ErrCode.ERR_USER_CANCEL, PaySdk.context.getString(R.string.pay_sdk_login_cancel))
                            // The handler is cleared after it is notified, so a later response
                            // cannot reach it again.
                            WxLoginHolder.loginCallback = null
                        }
                        else -> {
                            val cb = WxLoginHolder.loginCallback
                            cb?.onLoginResult(errCode, PaySdk.context.getString(R.string.pay_sdk_login_fail))
                            WxLoginHolder.loginCallback = null
                        }
                    }
                }
            }
        }
        Objects.requireNonNull(PaySdk.eventListener)
        // Finishes after each response, so the activity does not stay on screen.
        finish()
    }
}
