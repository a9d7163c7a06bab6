package com.raltevo.simple

import android.view.View
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.web.WebClientActivity
import com.jywell.phonelogin.login.HwLoginFrag
import com.jywell.phonelogin.page.fragment.PlPhoneInputFrag
import com.tools.pay.ui.SubInfoActivity
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment
import com.xhroi.report.sdk.AppUpgradeActivity

/**
 * One click listener shared by many screens: mode picks the branch, and target must be the type
 * that branch casts to or the cast throws.
 */
class DispatchingClickListener(
    val target: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> ALiLoginActivity.onViewClick(target as ALiLoginActivity, v)
            1 -> WebClientActivity.onViewClick(target as WebClientActivity, v)
            2 -> HwLoginFrag.onViewClick(target as HwLoginFrag, v)
            3 -> PlPhoneInputFrag.onViewClick(target as PhoneInputBinding, v)
            4 -> SubInfoActivity.onViewClick(target as SubInfoActivity, v)
            // Runs the dialog's action, if it has one, before dismissing the dialog.
            5 -> {
                val dialog = target as CustomDialog
                dialog.clickAction?.invoke()
                dialog.dismiss()
            }
            6 -> (target as TextTranslationHistoryActivity).finish()
            9 -> {
                val fragment = target as VoiceTranslationFragment
                // A detached fragment has no activity, so nothing happens; any exception from
                // finishing is swallowed.
                try {
                    fragment.activity?.finish()
                } catch (e: Exception) {
                }
            }
            // Dismisses first, then notifies the listener, which may be null.
            10 -> {
                val popup = target as VoiceTranslatePopup
                popup.dismiss()
                popup.listener?.onClose()
            }
            11 -> (target as AppUpgradeActivity).finish()
            else -> {
                val dialog = target as UserAgreementDialog
                dialog.clickAction?.invoke()
                dialog.dismiss()
            }
        }
    }
}
