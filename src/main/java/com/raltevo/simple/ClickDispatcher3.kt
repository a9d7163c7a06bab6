package com.raltevo.simple

import android.app.Dialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.module.product.SubFeatureFragment
import com.alvolor.android.menu.module.setting.SettingFragment
import com.alvolor.android.menu.module.simultaneous.SimulVoiceEntity
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

/**
 * One listener serving several screens; type picks the branch, and target must be the matching
 * class or the cast throws.
 */
class ClickDispatcher3(private val target: View.OnCreateContextMenuListener, private val type: Int) : View.OnClickListener {


    override fun onClick(view: View) {
        when (type) {
            0x0 -> MultProductFragment.handleClick(target as MultProductFragment, view)
            0x1 -> SubFeatureFragment.onNoticeClick(target as SubFeatureFragment, view)
            0x3 -> {
                val dialog: Dialog = target as LoadingDialog
                dialog.dismiss()
            }
            0x6 -> {
                val fragment: SettingFragment = target as SettingFragment
                val activity = fragment.activity
                // The fragment may be detached, in which case there is no activity to finish.
                if (activity != null) {
                    activity.finish()
                }
            }
            else -> {
                (target as SimultaneousTranslationFragment).deleteSelected()
            }
        }
    }
}
