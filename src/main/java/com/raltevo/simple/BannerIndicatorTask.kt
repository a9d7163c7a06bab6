/*
 * Runnable that toggles a banner indicator when run: type 0 shows it, and any other type hides it
 * through the static hideIndicator helper.
 */
package com.raltevo.simple

import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator

internal class BannerIndicatorTask : Runnable {
    private val type: Int
    private val indicator: BaseBannerIndicator

    constructor(indicator: BaseBannerIndicator, type: Int) {
        this.indicator = indicator
        this.type = type
    }

    override fun run() {
        when (type) {
            0 ->
                indicator.showIndicator()
            else ->
                BaseBannerIndicator.hideIndicator(indicator)
        }
    }
}
