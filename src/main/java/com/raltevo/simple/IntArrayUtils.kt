/*
 * Small int helpers: slicing a fixed one-to-ten array, comparison and decrement that treat 0 as
 * missing and throw NullPointerException for it, reading an element as UInt, and restoring a
 * canvas to a save count.
 */
package com.raltevo.simple

import android.graphics.Canvas

internal object IntArrayUtils {
    val ONE_TO_TEN = intArrayOf(1, 2, 3, 4,5,6,7,8,9,10)

    /**
     * n must be in 0..10; copyFirstN(3) gives [1, 2, 3].
     */
    fun copyFirstN(n:Int) = ONE_TO_TEN.copyOfRange(0,n)

    // 0 stands for a missing value
    fun isOrdinalEqual(ordinal: Int, other: Int): Boolean {
        if (ordinal == 0) {
            throw NullPointerException()
        }
        return ordinal == other
    }

    fun Int.minusOne(): Int {
        if (this == 0) {
            throw NullPointerException()
        }
        return this - 1
    }

    fun <T> withUIntElement(ints: IntArray, index: Int, block: (UInt) -> T) = block(ints[index].toUInt())
    fun restoreCanvasState(case: Int, canvas: Canvas, save: Int, or: Int) {
        canvas.restoreToCount(save)
    }
}
