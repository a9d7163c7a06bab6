/*
 * Link span for the phone-login dialogs that opens a web page through AppUtils.startPhoneLoginWeb
 * with a url and title bundle. The private constructor takes any Dialog, but the two public ones
 * allow only UserAgreementDialog or LoginWarnDialog, so onClick's when covers both. The title is
 * read from textRef at click time.
 */
package com.raltevo.simple

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.jywell.phonelogin.PhoneLoginHelper
import kotlin.jvm.internal.Ref

/**
 * 手机登录链接点击监听器
 * 根据对话框类型处理不同链接的点击
 */
class PhoneLoginLinkClickListener private constructor(
    color: Int,
    private val dialog: Dialog,
    private val textRef: Ref.ObjectRef<String>
) : DebouncedClickListener2(color) {

    constructor(color: Int, dialog: UserAgreementDialog, textRef: Ref.ObjectRef<String>) :
        this(color, dialog as Dialog, textRef)

    constructor(color: Int, dialog: LoginWarnDialog, textRef: Ref.ObjectRef<String>) :
        this(color, dialog as Dialog, textRef)

    override fun onClick(v: View) {
        when (dialog) {
            is UserAgreementDialog -> {
                try {
                    // Any exception here, including a failed String cast of the ref, is swallowed
                    // and the click does nothing.
                    val text = textRef.element as String
                    val bundle = Bundle().apply {
                        putString("url", PhoneLoginHelper.mProtocolParams.userAgreementUrl)
                        putString("title", text)
                    }
                    AppUtils.startPhoneLoginWeb(dialog.context, bundle)
                } catch (e: Exception) {
                    // 忽略异常
                }
            }
            is LoginWarnDialog -> {
                val text = textRef.element as String
                val bundle = Bundle().apply {
                    // The warning dialog opens the privacy policy instead of the user agreement.
                    putString("url", PhoneLoginHelper.mProtocolParams.privacyPolicyUrl)
                    putString("title", text)
                }
                AppUtils.startPhoneLoginWeb(dialog.context, bundle)
            }
        }
    }
}
