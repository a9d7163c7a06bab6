/*
 * Holds shared sentinel symbols and boxed boolean constants, plus two helpers: one maps a
 * LinearLayoutManager's orientation, reverse flag and layout direction to a ScrollDirection, and
 * the other unwraps a Wrapper's value. It also acts as a ComponentFactory.
 */
package com.raltevo.simple

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.JvmField

object CoroutineUtils : ComponentFactory {
    @JvmField
    val completingAlready = Symbol("COMPLETING_ALREADY")

    @JvmField
    val completingWaitingChildren = Symbol("COMPLETING_WAITING_CHILDREN")
    @JvmField
    val completingRetry = Symbol("COMPLETING_RETRY")
    @JvmField
    val tooLateToCancel = Symbol("TOO_LATE_TO_CANCEL")
    @JvmField
    val sealedSymbol = Symbol("SEALED")

    @JvmField
    val falseValue = BoxedBoolean(false)
    @JvmField
    val trueValue = BoxedBoolean(true)

    @JvmStatic
    fun getDirection(layout: LinearLayoutManager): ScrollDirection {
        val isVertical = layout.orientation == LinearLayoutManager.VERTICAL
        val isReverse = layout.reverseLayout
        val isRtl = layout.layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL

        // Only horizontal layouts swap sides when reversed
        val rightToLeft = if (isVertical) isRtl else isRtl xor isReverse
        // Example: a horizontal RTL layout with reverseLayout true gives true xor true = false, so
        // LEFT_TO_RIGHT, while a vertical RTL layout stays RIGHT_TO_LEFT.
        val side = if (rightToLeft) {
            ScrollDirection.LayoutSide.RIGHT_TO_LEFT
        } else {
            ScrollDirection.LayoutSide.LEFT_TO_RIGHT
        }

        // A horizontal reversed layout still reports TOP_TO_BOTTOM.
        val vertical = if (isVertical && isReverse) {
            ScrollDirection.LayoutVertical.BOTTOM_TO_TOP
        } else {
            ScrollDirection.LayoutVertical.TOP_TO_BOTTOM
        }

        return ScrollDirection(side, vertical)
    }


    @JvmStatic
    fun unwrap(state: Any?): Any? = if (state is Wrapper) state.value ?: state else state


    /**
     * The container is ignored, and each call builds a new LanguageIdentifierFactory.
     */
    override fun create(container: ComponentContainer): Any = LanguageIdentifierFactory()
}
