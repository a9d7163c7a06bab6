/*
 * Centred dialog with two buttons. tvOpenVip opens VipStatusActivity with source for VIP users,
 * otherwise MultipleProductActivity, then dismisses. tvBottomText just dismisses. Outside touches
 * don't close it.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity

class VipPromptDialog(
    context: FragmentActivity,
    val source: String
) : BaseCenterDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_free_finish_warn_layout)
        setCanceledOnTouchOutside(false)
        ClickUtils.click(500L, findViewById<View>(R.id.tvOpenVip)) {
            // VIP status is read at tap time, not when the dialog is built.
            if (UserRepository.isVip())
                VipStatusActivity.Launcher.start(
                    context, source
                )
            else MultipleProductActivity.Launcher.start(
                context
            )
            dismiss()
        }
        ClickUtils.click(500L, findViewById<View>(R.id.tvBottomText)) { dismiss() }
    }
}
