/*
 * Returns the same drawable for every divider and grid and ignores both arguments.
 */
package com.raltevo.simple

import android.graphics.drawable.Drawable

class DrawableDividerProvider(private val drawable: Drawable) {

    fun getDrawable(divider: Divider, grid: Grid): Drawable {
        return this.drawable
    }
}
