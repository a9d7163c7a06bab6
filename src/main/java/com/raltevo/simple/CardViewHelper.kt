/*
 * Works out shadow-aware minimum sizes and padding for a card whose background is a
 * RoundRectDrawable. setupCardBackground builds that drawable from the given colours and sizes and
 * passes it to pg.c. It then calls updateCardPadding, which reads the drawable back through
 * getRoundRectDrawable to size and pad the card. The size formulas come from the drawable's
 * shadowSize, cornerRadius and insetSize.
 */
package com.raltevo.simple

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.RectF
import com.meetsl.scardview.SCardView
import kotlin.math.max

open class CardViewHelper {

    init {
        RectF()
    }

    /**
     * With shadowSize 4, cornerRadius 8 and insetSize 2: content = max(4, 3 + 10) * 2 = 26, and
     * the result is (6 + 2) * 2 + 26 = 42.
     */
    fun getMinHeight(cardView: SCardView.a): Float {
        val drawable = getRoundRectDrawable(cardView)
        val shadowSize = drawable.shadowSize
        val cornerRadius = drawable.cornerRadius
        val insetSize = drawable.insetSize
        val content = max(shadowSize, shadowSize * 1.5f / 2f + (cornerRadius + insetSize)) * 2f
        return (drawable.shadowSize * 1.5f + insetSize) * 2f + content
    }

    fun setupCardBackground(pg: SCardView.a, context: Context, backgroundColor: ColorStateList?, radius: Float, shadowSize: Float, maxShadowSize: Float, startColor: Int, centerColor: Int, endColor: Int) {
        val newDrawable = RoundRectDrawable(
            pg,
            context.getResources(),
            backgroundColor, radius, shadowSize, maxShadowSize,
            startColor, centerColor, endColor
        )
        val contentSize = pg.b()
        newDrawable.contentWidth = contentSize
        // invalidateSelf forces a redraw, so the new contentWidth is used.
        newDrawable.invalidateSelf()
        pg.c(newDrawable)
        // Runs last, so padding and minimum size are read from the drawable as it stands after
        // pg.c.
        updateCardPadding(pg)
    }

    fun updateCardPadding(cardView: SCardView.a) {
        val pd1 = Rect()
        getRoundRectDrawable(cardView).getPadding(pd1)
        val drawable = getRoundRectDrawable(cardView)
        val shadowSize = drawable.shadowSize
        val cornerRadius = drawable.cornerRadius
        val insetSize = drawable.insetSize
        // Uses half the shadow here, where getMinHeight uses 0.75 of it. With 4, 8 and 2 the
        // content is max(4, 12) * 2 = 24, so the width is 12 + 24 = 36.
        val content = max(shadowSize, shadowSize / 2f + (cornerRadius + insetSize)) * 2f
        val width = (drawable.shadowSize + insetSize) * 2f + content
        val height = getMinHeight(cardView)
        // ceil rounds fractional sizes up, so the card is never smaller than computed; for
        // example, 41.2 becomes 42.
        cardView.d(Math.ceil(width.toDouble()).toInt(), Math.ceil(height.toDouble()).toInt())
        cardView.e(pd1.left, pd1.top, pd1.right, pd1.bottom)
    }

    companion object {
        @JvmStatic
        fun getRoundRectDrawable(cardView: CardDelegate): RoundRectDrawable {
            // A null background throws TypeCastException. A background of any other class fails
            // the cast below with ClassCastException.
            val cardBackground = cardView.cardBackground
                ?: throw TypeCastException("null cannot be cast to non-null type com.meetsl.scardview.SRoundRectDrawableWithShadow")
            return cardBackground as RoundRectDrawable
        }
    }
}
