package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.R
import com.alvolor.android.menu.module.setting.AboutUsActivity

/**
 * The about screen's hidden tap target (moved out of ClickDispatcher3, its type 5).
 */
class AboutUsTapListener(private val activity: AboutUsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Counts taps; on the sixth tap (counter 6 > 5) it resets to 0 and the action
        // runs.
        activity.pendingPage += 1
        if (activity.pendingPage > 5) {
            activity.pendingPage = 0
            // Non-VIP users start a status check; VIP users see an already-VIP dialog.
            if (!UserRepository.isVip()) {
                CoroutineLauncher.launch(activity.lifecycleScope, null, 0, { vipStatusCheckCoroutine() }, 3)
            } else {
                val titleDialog = SimpleTitleDialog()
                titleDialog.setTitle(activity.getString(R.string.vip_already_vip))
                titleDialog.clickListener = TestVipClearListener(activity)
                titleDialog.showIn(activity)
            }
        }
    }
}
