package com.raltevo.simple

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import com.base.subscribe.base.SubBaseRenewalFragment
import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator
import com.tools.pay.PayHelper
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.camera.result.CameraResultActivity

/**
 * kind picks the action and how target is cast. Every kind other than 0 to 4 is handled as the
 * camera result page.
 */
class DeferredActionRunnable2(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> ContentLoadingProgressBar.b(target as ContentLoadingProgressBar)
            1 -> SubBaseRenewalFragment.runDeferred(target as SubBaseRenewalFragment)
            2 -> BaseBannerIndicator.runDeferred(target as BaseBannerIndicator)
            3 -> PayHelper.runDeferred(target as PayHelper)
            4 -> {
                val target = target as MainActivity
                target.refreshState(false)
            }
            else -> {
                // Hide the loading view of the camera result page
                val activity = target as CameraResultActivity
                // With no binding, hiding the loading view is skipped.
                val binding = activity.binding as ContentItemBinding?
                binding?.toolbar?.loadingView?.visibility = View.GONE
            }
        }
    }
}
