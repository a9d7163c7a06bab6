/*
 * Animates a pager's dot indicator as pages scroll: the current dot narrows from its widened width
 * to the base size while the next dot widens, and differing dot colors cross-fade. lastPosition
 * and lastNextPosition persist between calls, so animateDot runs on each dot passed over when the
 * pager jumps.
 */
package com.raltevo.simple

import android.widget.ImageView

abstract class BannerPageScroller {
    var lastPosition = -1
    var lastNextPosition = -1

    abstract fun animateDot(position: Int)

    fun  onPageScrolled( positionOffset: Float, position: Int) {
        var positionOffset = positionOffset
        // Any subclass that is not an IndicatorPageScroller throws ClassCastException here.
        val indicator = (this as IndicatorPageScroller).indicator
        val count = indicator.dots.size
        if (position == count - 1) {
            positionOffset -= 0.0001f
        }
        // Wraps to the first dot: with 4 dots, position 3 gives 0. The zero check avoids a modulo
        // by zero.
        val nextItem = if (count == 0) 0 else (position + 1) % count
        if (position < 0) return
        val selectedView: ImageView = indicator.dots[position]
        // With widthFactor 3 and dotsSize 10, offset 0 gives 30, 0.5 gives 20 and 1 gives 10. The
        // next dot's width below mirrors this, so the two widths always sum to 40.
        val selectedImageWidth = (1 - positionOffset) * ((indicator.widthFactor - 1) * indicator.dotsSize) + indicator.dotsSize
        selectedView.layoutParams.width = selectedImageWidth.toInt()
        selectedView.requestLayout()
        if (indicator.isInBounds(indicator.dots, nextItem)) {
            val nextView: ImageView = indicator.dots[nextItem]
            val nextImageWidth  = (indicator.widthFactor - 1) * indicator.dotsSize * positionOffset + indicator.dotsSize

            nextView.layoutParams.width = nextImageWidth.toInt()
            nextView.requestLayout()
            val selectedDrawable  = selectedView.background as BannerGradientDrawable
            val nextDrawable  = nextView.background as BannerGradientDrawable
            //从 PositionSelected<->PositionNext
            if (indicator.selectedDotColor != indicator.dotsColor) {
                val colorSelected = indicator.argbEvaluator.evaluate(positionOffset, indicator.selectedDotColor, indicator.dotsColor) as Int
                val colorNext = indicator.argbEvaluator.evaluate(positionOffset, indicator.dotsColor, indicator.selectedDotColor) as Int
                nextDrawable.setColor(colorNext)
                //循环只需要设置component一侧
                if (indicator.loopEnabled) {
                    // With looping, a position at or before the pager's current position keeps the
                    // full selected color. pager must be non-null here.
                    if (position <= indicator.pager!!.currentPosition()) {
                        selectedDrawable.setColor(indicator.selectedDotColor)
                    } else {
                        selectedDrawable.setColor(colorSelected)
                    }
                } else {
                    selectedDrawable.setColor(colorSelected)

                }
            }
        }
        indicator.invalidate()
        val lesserPosition = lastPosition
        if (lesserPosition != -1) {
            // Catch-up for jumps: lastPosition 1 and position 4 animate dots 1, 2 and 3.
            if (position > lesserPosition) {
                for (i in lesserPosition until position) {
                    animateDot(i)
                }
            }
            if (nextItem < lastNextPosition) {
                if (nextItem == 0) {
                    for (i in 0 until lastNextPosition) {
                        animateDot(i)
                    }
                } else {
                    animateDot(lastNextPosition)
                    for (n in nextItem + 1..lastNextPosition) {
                        animateDot(n)
                    }
                }
            }
        }
        lastPosition = position
        lastNextPosition = nextItem
    }
}
