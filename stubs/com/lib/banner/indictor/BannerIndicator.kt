package com.lib.banner.indictor

import android.content.Context
import android.util.AttributeSet

/**
 * Stand-in for the banner library's dots indicator (the library is not served by any registry).
 */
class BannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseBannerIndicator(context, attrs) {
    var attached = false

    /** Brings the dots up to date once the pending layout has run. */
    fun refreshDots() {
        post { updateIndicator() }
    }
}
