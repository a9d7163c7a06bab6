/*
 * Routes a view click to one of four screens, chosen by kind. The target is cast to that screen's
 * type, so a wrong pairing throws ClassCastException.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.base.subscribe.module.product.SingleProductFragment
import com.alvolor.android.menu.module.collect.HomeCollectActivity
import com.alvolor.android.menu.module.setting.ComplaintsReportActivity
import com.alvolor.android.menu.module.setting.SettingFragment
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * kind selects the cast and handler. Values other than 1, 5 and 6 fall through to the last branch.
 */
class LoginAndSubClickRouter(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {

            1 -> (target as SingleProductFragment).onPayClick(v)

            5 -> {
                val self = target as ComplaintsReportActivity
                // Removes the image at position 1, whatever view was clicked.
                self.removeImage(1)
            }
            6 -> {
                val self = target as SettingFragment
                self.activity?.apply {
                    // Nothing opens if the fragment has no activity.
                    startActivity(Intent(this, HomeCollectActivity::class.java))
                }
            }

            else -> {
                val self = target as SimultaneousTranslationFragment
                self.activity?.finish()
            }
        }
    }
}
