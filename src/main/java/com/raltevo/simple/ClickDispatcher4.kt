package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.module.login.LoginAlterDialog
import com.base.subscribe.module.product.dialog.ForeverVipBuySuccessDialog
import com.jywell.phonelogin.page.fragment.PlNoSmsFrag
import com.jywell.phonelogin.web.PhoneLoginWebClientActivity
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import com.alvolor.android.menu.module.setting.SettingFragment
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * One listener serves several screens. The action picks the branch and target is cast to that
 * branch's type, so a mismatched pair throws ClassCastException.
 */
class ClickDispatcher4(
    val target: View.OnCreateContextMenuListener,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.action) {
            0 -> {
                LoginAlterDialog.onActionClick(this.target as LoginAlterDialog, v)
            }
            1 -> {
                ForeverVipBuySuccessDialog.onActionClick(this.target as ForeverVipBuySuccessDialog, v)
            }
            2 -> {
                PlNoSmsFrag.onActionClick(this.target as PlNoSmsFrag, v)
            }
            3 -> {
                (this.target as PhoneLoginWebClientActivity).finish()
            }
            4 -> {
                // The confirm callback runs before the dialog is dismissed.
                val dialog = this.target as ComplaintDialog
                dialog.callback?.onConfirm()
                dialog.dismiss()
            }
            5 -> {
                (this.target as DocumentTranslationHistoryActivity).finish()
            }
            7 -> {
                val fragment = this.target as SettingFragment
                UserRepository.handleAccountAction(SettingAccountCallback(fragment))
            }
            else -> {
                (this.target as SimultaneousTranslationFragment).toggleSpeaking()
            }
        }
    }
}
