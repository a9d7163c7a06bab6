package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.camera.result.CameraResultActivity

/**
 * kind picks the action and how target is cast. Every kind other than 4 is handled as the
 * camera result page.
 */
class DeferredActionRunnable2(
    val target: Any?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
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
