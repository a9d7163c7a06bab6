/*
 * Routes clicks from many screens through one OnClickListener, choosing the action by the integer
 * type and casting the target to the class that action needs. A type paired with the wrong target
 * fails with a ClassCastException at click time. Actions cover product and notice clicks, closing
 * a dialog or screen, a hidden tap counter on the about screen, and deleting selected entries from
 * the simultaneous translation list.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.module.product.MultProductFragment
import com.base.subscribe.module.product.SubFeatureFragment
import com.alvolor.android.menu.module.EditResultActivity
import com.alvolor.android.menu.module.setting.AboutUsActivity
import com.alvolor.android.menu.module.setting.SettingFragment
import com.alvolor.android.menu.module.simultaneous.SimulVoiceEntity
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationFragment

class ClickDispatcher3(private val target: View.OnCreateContextMenuListener, private val type: Int) : View.OnClickListener {


    override fun onClick(view: View) {
        when (type) {
            0x0 -> MultProductFragment.handleClick(target as MultProductFragment, view)
            0x1 -> SubFeatureFragment.onNoticeClick(target as SubFeatureFragment, view)
            0x3 -> (target as LoadingDialog).dismiss()
            0x4 -> (target as EditResultActivity).finish()
            0x5 -> {
                val activity: AboutUsActivity = target as AboutUsActivity
                // With the counter starting from 0, the sixth tap brings it to 6, passes the check
                // and resets it, so each further six taps trigger again.
                activity.tapCount += 1
                if (activity.tapCount > 5) {
                    activity.tapCount = 0
                    if (!UserRepository.isVip()) {
                        // Non-VIP users get a coroutine in the activity's lifecycle scope; VIP
                        // users get a dialog saying they already are VIP.
                        CoroutineLauncher.launch(activity.lifecycleScope, null, 0, VipStatusCheckCoroutine(null), 3)
                    } else {
                        val titleDialog = SimpleTitleDialog()
                        titleDialog.setTitle(activity.getString(R.string.vip_already_vip))
                        val clickRouter = ClickRouter(activity, 8)
                        titleDialog.clickListener = clickRouter
                        titleDialog.showIn(activity)
                    }
                }
            }
            0x6 -> {
                val fragment: SettingFragment = target as SettingFragment
                val activity = fragment.activity
                // A fragment not attached to an activity has none, and then the click does
                // nothing.
                if (activity != null) {
                    activity.finish()
                }
            }
            else -> {
            // Every type other than 0, 1 and 3 to 6 lands here.
            val fragment: SimultaneousTranslationFragment = target as SimultaneousTranslationFragment
            val items = fragment.adapter.items
            // Walking backwards keeps the indexes of unvisited items stable while removing; for
            // [A, B, C] with A and C selected, i=2 removes C, i=1 keeps B, i=0 removes A, leaving
            // [B].
            for (i in items.size - 1 downTo 0) {
                if ((items.get(i) as SimulVoiceEntity).isSelect) {
                    items.removeAt(i)
                    fragment.adapter.notifyItemRemoved(i)
                    // Rebinds every remaining row so positions shown by the rows stay in step
                    // after each removal.
                    fragment.adapter.notifyItemRangeChanged(0, items.size)
                }
            }
            // The selection list is emptied after the loop so it no longer refers to removed
            // entries.
            fragment.selectedList.clear()
            TranslateReporter.reportSpeechProcess(fragment.logTag, "delete")
        }
        }
    }
}
