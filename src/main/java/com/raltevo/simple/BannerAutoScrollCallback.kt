/*
 * Handler callback that moves the banner's pager forward one page, with animation, for each
 * message it handles.
 */
package com.raltevo.simple

import android.os.Handler
import android.os.Message
import com.lib.banner.BannerDriver
import com.lib.banner.BaseRecyclerAdapter

class BannerAutoScrollCallback(
    private val banner: BannerDriver,
    private val adapter: BaseRecyclerAdapter
) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        val nextIndex = banner.viewPager.currentItem + 1
        // There is no wrap-around; with 5 items and the current item at 4, nextIndex 5 fails this
        // check and the pager stays.
        if (nextIndex < adapter.itemCount) {
            banner.viewPager.setCurrentItem(nextIndex, true)
        }
        // Returning true tells the Handler the message was handled.
        return true
    }
}
