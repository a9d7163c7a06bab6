/*
 * When called as a no-argument function, posts a BannerRunnable built with argument 1 to the
 * indicator.
 */
package com.raltevo.simple

import com.lib.banner.indictor.BannerIndicator

class BannerIndicatorUpdater(private val indicator: BannerIndicator) : () -> Unit {
    override operator fun invoke() {
        indicator.post(BannerRunnable(indicator, 1))
    }
}
