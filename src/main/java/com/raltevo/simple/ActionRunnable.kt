/*
 * Runs one of three deferred UI jobs picked by an integer code, casting the untyped target to the
 * class that job needs. Code 0 closes a product fragment, code 1 syncs a banner indicator with its
 * pager, and code 2 opens voice translation and schedules a follow-up. Other codes do nothing.
 */
package com.raltevo.simple

import android.content.Intent
import com.base.subscribe.module.product.MultProductFragment
import com.lib.banner.indictor.BaseBannerIndicator
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.voice.VoiceTranslationActivity

/**
 * A target whose class differs from the one the action expects throws ClassCastException when run.
 */
class ActionRunnable(private val target: Any?, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                (target as MultProductFragment).closeActivityDelay()
            }
            1 -> {
                val host = target as BaseBannerIndicator
                // Add or remove indicator views until they match the page count
                if (host.indicatorViews.size < host.pager!!.count) {
                    for (i in 0 until (host.pager!!.count - host.indicatorViews.size)) {
                        // The loop index is passed, so 3 views and 5 pages call addIndicator(0)
                        // and then addIndicator(1).
                        host.addIndicator(i)
                    }
                } else if (host.indicatorViews.size > host.pager!!.count) {
                    for (i in 0 until (host.indicatorViews.size - host.pager!!.count)) {
                        host.removeIndicator()
                    }
                }
                host.refreshIndicators()
                host.indicatorViews.forEach { it.layoutParams.width = host.itemWidth.toInt() }
                if (host.pager!!.isBound()) {
                    // Listeners are cleared before the new one is added, and the new one gets the
                    // current position at once instead of waiting for a scroll.
                    host.pager!!.clearPageListeners()
                    val listener = host.pageListener()
                    host.pager!!.addPageListener(listener)
                    listener.onPageScrolled(0.0f, host.pager!!.currentPosition())
                }
            }
            2 -> {
                val main = target as MainActivity
                main.startActivity(Intent(main, VoiceTranslationActivity::class.java))
                HandlerUtils.postDelayed(500, RunnableDispatcher(main, 1))
            }
        }
    }
}
