/*
 * Login screen that shows an agreement text with two tappable bracketed titles, wires the back,
 * agreement and login controls, and offers a companion function that sends a WeChat authorization
 * request. startWxLogin checks the network, stores a WxAuthHandler in the shared
 * WxLoginHolder.loginCallback, checks that WeChat is installed, and only then sends the request.
 * The reply arrives in RealWXEntryActivity.onResp, which reads that same holder. The loading
 * dialog is built lazily and dismissed in onDestroy.
 */
package com.alvolor.android.menu.login

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.alvolor.android.menu.R
import com.raltevo.simple.AgreementClickListener
import com.raltevo.simple.AppContext
import com.raltevo.simple.BackAction
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ClickUtils
import com.raltevo.simple.InsetsApplyListener
import com.raltevo.simple.LoadingDialog
import com.raltevo.simple.LoginBinding
import com.raltevo.simple.NetworkChecker
import com.raltevo.simple.ToastUtil
import com.raltevo.simple.WechatLoginAction
import com.raltevo.simple.WxAuthCallback
import com.raltevo.simple.WxAuthHandler
import com.raltevo.simple.WxLoginHolder

class WxLoginActivity : BaseBindingActivity<LoginBinding>(R.layout.activity_wx_login) {

    companion object {

        fun startWxLogin(activity: WxLoginActivity) {
            if (!NetworkChecker.isConnected(AppContext.context)){
                ToastUtil.show(R.string.ts_toast_network_error)
                return
            }
            // The handler is stored before the install check, so a missing-WeChat failure reaches
            // it; the as? cast yields null and skips the call when it is not a WxAuthCallback.
            WxLoginHolder.loginCallback = WxAuthHandler(activity)
            if (!WxLoginHolder.api().isWXAppInstalled) {
                ToastUtil.show(R.string.ts_toast_wechat_not_installed)
                (WxLoginHolder.loginCallback as? WxAuthCallback)?.onAuthFailed(7)
                return
            }
            // 发起授权
            val req = SendAuth.Req().apply {
                // Both fields are set on the request before sendReq; the response comes back
                // through RealWXEntryActivity.onResp.
                scope = "snsapi_userinfo"
                state = "easy_retouch_wx_lg"
            }
            WxLoginHolder.api().sendReq(req)
        }

        const val defaultCode: Int = 0
    }


    /**
     * Lazy, so the dialog is built on first access; dismissLoading from onDestroy builds it even
     * if it was never shown.
     */
    val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * Shows the same failure toast whatever errCode is passed.
     */
    val wxAuthCallback: WxAuthCallback = object : WxAuthCallback{
        override fun onAuthFailed(errCode: Int) {
            ToastUtil.show(R.string.ts_toast_login_failed)
        }
    }

    override fun setupViews() {
        binding?.rootLayout?.let { ViewCompat.setOnApplyWindowInsetsListener(it, InsetsApplyListener(this, it)) }
        // Each title is wrapped in 《》 before formatting, so the later search and the span cover
        // the brackets too: a title "P" yields the span text "《P》" of length 3.
        val privacy = "《${getString(R.string.ts_feedback_2)}》"
        val protocol = "《${getString(R.string.ts_setting_agreement_1)}》"
        val agreementString = getString(R.string.ts_login_agree_str, privacy, protocol)
        val spannableSt = SpannableString(agreementString)
        // The format string must contain both titles, otherwise indexOf returns -1 and setSpan
        // throws; if both titles are equal, both spans land on the first match.
        val privacyIndex = agreementString.indexOf(privacy)
        val protocolIndex = agreementString.indexOf(protocol)

        val privacyClick = object : NoUnderlineLinkSpan() {
            override fun onClick(widget: View) {
            }
        }
        val protocolClick = object : NoUnderlineLinkSpan() {
            override fun onClick(widget: View) {
            }
        }
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableSt.setSpan(privacyClick, privacyIndex, privacyIndex + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableSt.setSpan(protocolClick, protocolIndex, protocolIndex + protocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Replaces the default tap highlight behind a link with this color resource.
        binding?.agreementText?.setHighlightColor(ContextCompat.getColor(this@WxLoginActivity, R.color.trans))
        binding?.agreementText?.setText(spannableSt)
        // Without LinkMovementMethod, taps never reach the spans' onClick.
        binding?.agreementText?.setMovementMethod(LinkMovementMethod.getInstance())

        binding?.backButton?.let { ClickUtils.click(500L, it, BackAction(this@WxLoginActivity)) }
        binding?.agreementText?.setOnClickListener(AgreementClickListener(this@WxLoginActivity))
        binding?.loginButton?.let { ClickUtils.click(1000L, it, WechatLoginAction(this@WxLoginActivity)) }
    }
    /**
     * Left abstract so each use supplies onClick; only the drawing is shared.
     */
    abstract class NoUnderlineLinkSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            // super applies the default link style first, and the lines below then override its
            // color, underline and shadow.
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#FF009EFF")
            ds.isUnderlineText = false
            ds.clearShadowLayer()
        }
    }

    fun dismissLoading() {
        // The isShowing check means a dialog that is not on screen is left alone.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy, while the window is still attached.
        dismissLoading()
        super.onDestroy()
    }
}
