package com.raltevo.simple

import android.view.View
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.renewal.frag.AutoRenewalFrag
import com.jywell.phonelogin.login.HwLoginFrag
import com.jywell.phonelogin.page.fragment.PlNoSmsFrag
import com.jywell.phonelogin.page.fragment.PlVerifyInputFrag
import com.tools.pay.PayScreen
import com.tools.pay.ui.SubInfoActivity
import com.alvolor.android.menu.module.document.DocTransResultActivity
import com.alvolor.android.menu.module.document.DocumentTransFragment
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

// Routes a click to the handler selected by type, using listener as the owning screen
class ClickDispatcher(val listener: View.OnCreateContextMenuListener, val type: Int) : View.OnClickListener {
    /**
     * type picks the cast, so listener must be the class for that type or the click throws
     * ClassCastException; any type other than 0 to 11 is treated as LoginWarnDialog.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> ALiLoginActivity.onClickView(listener as ALiLoginActivity, view)

            1 -> AutoRenewalFrag.onClickView(listener as AutoRenewalFrag, view)

            2 -> HwLoginFrag.onClickView(listener as HwLoginFrag, view)

            3 -> PlNoSmsFrag.onClickView(listener as PlNoSmsFrag, view)

            4 -> PlVerifyInputFrag.onClickView(listener as PlVerifyInputFrag, view)

            5 -> PayScreen.onClickView(listener as PayScreen, view)

            6 -> SubInfoActivity.onClickView(listener as SubInfoActivity, view)

            7 -> {
                val dialog = listener as SimpleTitleDialog
                val i = SimpleTitleDialog.DEFAULT_VALUE
                // With no dialog attached this click does nothing.
                dialog.dialog?.dismiss()
            }

            9 -> {
                val activity = listener as DocTransResultActivity
                val i = DocTransResultActivity.STATE_IDLE
                activity.finish()
            }

            10 -> {
                val fragment = listener as DocumentTransFragment
                val i = DocumentTransFragment.STATE_IDLE
                // Any exception from the picker is swallowed, so a failed open leaves the click
                // with no visible effect.
                try {
                    fragment.showLanguagePicker(fragment.targetLanguage.language, true)
                } catch (e: Exception) {
                }
            }

            11 -> {
                val fragment = listener as SimultaneousTranslationFragment
                fragment.showLangDialog(fragment.targetLanguage?.language, false)
            }

            else -> {
                val ar = listener as LoginWarnDialog
                val i = LoginWarnDialog.DEFAULT_VALUE
                // The callback runs before dismiss, and the dialog is dismissed even when no
                // callback is set.
                ar.confirmCallback?.invoke()
                ar.dismiss()
            }
        }
    }
}
