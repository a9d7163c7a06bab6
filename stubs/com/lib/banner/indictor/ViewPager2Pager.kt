package com.lib.banner.indictor

import androidx.viewpager2.widget.ViewPager2
import com.lib.banner.BaseRecyclerAdapter

/**
 * Stand-in for the banner library's ViewPager2 bridge for the dots (the library is not served by
 * any registry): it reports the real pages of the looping adapter.
 */
class ViewPager2Pager(private val viewPager: ViewPager2, private val adapter: BaseRecyclerAdapter) :
    BaseBannerIndicator.Pager {
    private val callbacks = ArrayList<ViewPager2.OnPageChangeCallback>()

    override val count: Int
        get() = adapter.getRealCount()

    override fun isBound(): Boolean = viewPager.adapter === adapter

    override fun addPageListener(listener: BaseBannerIndicator.PageListener) {
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                listener.onPageScrolled(positionOffset, adapter.getRealPosition(position))
            }
        }
        callbacks.add(callback)
        viewPager.registerOnPageChangeCallback(callback)
    }

    override fun clearPageListeners() {
        callbacks.forEach { viewPager.unregisterOnPageChangeCallback(it) }
        callbacks.clear()
    }

    override fun currentPosition(): Int = adapter.getRealPosition(viewPager.currentItem)
}
