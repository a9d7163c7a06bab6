/*
 * Runs one of two deferred UI actions chosen by type. For type 0 it posts a BannerIndicatorTask
 * onto the banner indicator's message queue. For any other type it finishes the login activity
 * with no transition animation. The target must match the type, or the cast throws.
 */
package com.raltevo.simple

import android.view.KeyEvent
import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator
import com.jywell.phonelogin.page.PlNoteLoginActivity

class DelayedActionRunner(
    private val target: KeyEvent.Callback?,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val targetType = target as BaseBannerIndicator
                targetType.post(BannerIndicatorTask(targetType, 0))
            }
            else -> {
                val activity = target as PlNoteLoginActivity
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }
    }
}
