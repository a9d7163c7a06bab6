/*
 * Runnable that performs one of three UI actions on target, chosen by action: updating a banner
 * indicator, calling setTab4Selected(false) on the main activity, or moving a webpage translation
 * screen's left view. Any other action does nothing.
 */
package com.raltevo.simple

import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.webpage.WebpageTransActivity
import com.lib.banner.indictor.BaseBannerIndicator

class RunnableDispatcher(val target: Any, val action: Int) : Runnable {
    override fun run() {
        // action picks the cast, so target must match it.
        when (action) {
            0 -> {
                val banner = target as BaseBannerIndicator
                banner.updateIndicator()
            }

            1 -> {
                val mainActivity = target as MainActivity
                mainActivity.setTab4Selected(false)
            }

            2 -> {
                val activity = target as WebpageTransActivity
                // Aligns the left view's center with the on-screen center of the right view
                val binding = activity.binding as EditBindingBase?
                val leftPanelWidth = binding?.leftView?.width ?: 0
                val rightPanelWidth = binding?.rightView?.width ?: 0

                val rightLocation = IntArray(2)
                binding?.rightView?.getLocationOnScreen(rightLocation)

                // Worked example: rightView at screen x 300 with width 200 gives a center of 400,
                // so a leftView of width 100 gets translationX 350.
                val rightPanelCenterX = rightLocation[0] + rightPanelWidth / 2.0f
                val leftPanelNewLeftEdge = rightPanelCenterX - leftPanelWidth / 2.0f

                binding?.leftView?.translationX = leftPanelNewLeftEdge
            }
        }
    }
}
