package com.raltevo.simple

import com.lib.banner.indictor.BannerIndicator

/**
 * Redraws a banner's dots once its pages change.
 */
class BannerRunnable(private val indicator: BannerIndicator, private val action: Int) : Runnable {
    override fun run() {
        if (action == 1) indicator.refreshDots()
    }
}
