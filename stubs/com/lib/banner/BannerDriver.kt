package com.lib.banner

import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Stand-in for the banner library's driver (the library is not served by any registry): it turns
 * a ViewPager2 with a [BaseRecyclerAdapter] into a looping banner. The caller attaches it, gives it
 * a handler whose messages move to the next page, and registers [pageChangeCallback] and
 * [dataObserver]; the driver then sends a message every [loopInterval] ms while the owner is
 * resumed, pauses the loop while a finger drags, and moves back to the middle copy of the pages
 * whenever the pager comes to rest on an outer copy.
 */
class BannerDriver(val viewPager: ViewPager2) {
    var attached = false
    var pageLimit = 3
    var loopInterval = 3000L
    var autoLoop = true
    var handler: Handler? = null
    var pageChangeCallback: PageChangeCallback? = null
    var dataObserver: DataObserver? = null

    val adapter: BaseRecyclerAdapter?
        get() = viewPager.adapter as? BaseRecyclerAdapter

    init {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) recenter()
            }
        })
    }

    fun bindLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = startLoop()

            override fun onPause(owner: LifecycleOwner) = stopLoop()

            override fun onDestroy(owner: LifecycleOwner) {
                handler?.removeCallbacksAndMessages(null)
                pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
                dataObserver?.let { adapter?.unregisterAdapterDataObserver(it) }
            }
        })
    }

    fun startLoop() {
        if (pageLimit >= 1) viewPager.offscreenPageLimit = pageLimit
        stopLoop()
        if (autoLoop && (adapter?.getRealCount() ?: 0) > 1) {
            handler?.sendEmptyMessageDelayed(MSG_NEXT_PAGE, loopInterval)
        }
    }

    private fun stopLoop() {
        handler?.removeMessages(MSG_NEXT_PAGE)
    }

    private fun recenter() {
        val real = adapter?.getRealCount() ?: return
        val current = viewPager.currentItem
        if (real > 0 && (current < real || current >= 2 * real)) {
            viewPager.setCurrentItem(real + current % real, false)
        }
    }

    /** Restarts the banner from the middle copy when the pages change. */
    inner class DataObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            recenter()
            startLoop()
        }
    }

    /** Schedules the next page after each page change, and holds the loop while a finger drags. */
    class PageChangeCallback(private val adapter: BaseRecyclerAdapter, private val handler: Handler?) :
        ViewPager2.OnPageChangeCallback() {
        var loopInterval = 3000L
        var autoLoop = true

        /** The driver's page limit, kept in step by the caller. */
        var pageLimit = 3

        override fun onPageSelected(position: Int) = schedule()

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                handler?.removeMessages(MSG_NEXT_PAGE)
            } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                schedule()
            }
        }

        private fun schedule() {
            handler?.removeMessages(MSG_NEXT_PAGE)
            if (autoLoop && adapter.getRealCount() > 1) {
                handler?.sendEmptyMessageDelayed(MSG_NEXT_PAGE, loopInterval)
            }
        }
    }

    companion object {
        private const val MSG_NEXT_PAGE = 1
    }
}
