package com.raltevo.simple

import android.graphics.drawable.Drawable

class DrawableDividerProvider(private val drawable: Drawable) : DividerProvider {

    /**
     * Returns the same drawable for every divider and grid.
     */
    override fun getDrawable(divider: Divider, grid: Grid): Drawable {
        return this.drawable
    }
}
