package com.lib.banner.indictor

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * Stand-in for the banner library's dots indicator base (the library is not served by any
 * registry): one round dot per real page of its [pager], the dot of the shown page in full colour.
 */
abstract class BaseBannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The pages the dots follow. */
    interface Pager {
        val count: Int

        fun isBound(): Boolean

        fun addPageListener(listener: PageListener)

        fun clearPageListeners()

        fun currentPosition(): Int
    }

    fun interface PageListener {
        /** [position] is the real page at the left of the view, [offset] how far the next one is in. */
        fun onPageScrolled(offset: Float, position: Int)
    }

    var pager: Pager? = null
    val indicatorViews = ArrayList<View>()
    val itemWidth: Float = 6 * resources.displayMetrics.density
    private var selected = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun addIndicator(index: Int) {
        val dot = View(context)
        dot.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(DOT_COLOR)
        }
        val params = LayoutParams(itemWidth.toInt(), itemWidth.toInt())
        params.marginStart = (itemWidth / 2).toInt()
        params.marginEnd = (itemWidth / 2).toInt()
        addView(dot, params)
        indicatorViews.add(dot)
    }

    fun removeIndicator() {
        if (indicatorViews.isEmpty()) return
        removeView(indicatorViews.removeAt(indicatorViews.size - 1))
    }

    /** Shows the selected page's dot opaque and the others faint. */
    fun refreshIndicators() {
        indicatorViews.forEachIndexed { i, dot ->
            dot.animate().alpha(if (i == selected) 1f else 0.35f).setDuration(DEFAULT_VALUE)
        }
    }

    /** Follows the page the pager shows now. */
    fun refreshIndicator() {
        pager?.let { selected = it.currentPosition() }
        refreshIndicators()
    }

    fun pageListener(): PageListener = PageListener { offset, position ->
        val count = pager?.count ?: 0
        if (count > 0) {
            selected = (if (offset < 0.5f) position else position + 1) % count
            refreshIndicators()
        }
    }

    /** One dot per page, the dots' look, and a listener on the pager. */
    fun updateIndicator() {
        val pager = pager ?: return
        while (indicatorViews.size < pager.count) addIndicator(indicatorViews.size)
        while (indicatorViews.size > pager.count) removeIndicator()
        refreshIndicators()
        indicatorViews.forEach { it.layoutParams.width = itemWidth.toInt() }
        if (pager.isBound()) {
            pager.clearPageListeners()
            val listener = pageListener()
            pager.addPageListener(listener)
            listener.onPageScrolled(0f, pager.currentPosition())
        }
    }

    companion object {
        /** How long, in ms, a dot takes to change. */
        const val DEFAULT_VALUE = 200L
        private const val DOT_COLOR = 0xFF3D7BFF.toInt()
    }
}
